package com.fenlerel.msdict.viewer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Searches the small app's field: on the field's editor action, and on a dictionary button
 * in that button's dictionary.
 */
class EditorActionHandler implements TextView.OnEditorActionListener, View.OnClickListener {
	private final SearchSmallApp app;

	EditorActionHandler(SearchSmallApp app) {
		this.app = app;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		search(app, v.getText().toString());
		return true;
	}

	@Override
	public void onClick(View v) {
		app._controller.setDictionary(v.getId() == IdRes.dictionary1 ? 0 : 1);
		search(app, ((TextView) app.findViewById(IdRes.search_field)).getText().toString());
	}

	/** Searches the word, or tells the user that searching is disabled. */
	static void search(SearchSmallApp app, String word) {
		if (app.isDisabled()) {
			Toast.makeText(app, StringRes.search_disabled, Toast.LENGTH_LONG).show();
			return;
		}
		app._controller.search(word);
		app._btnBack.setEnabled(app._controller.canGoBack());
	}
}
