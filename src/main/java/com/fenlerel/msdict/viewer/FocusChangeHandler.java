package com.fenlerel.msdict.viewer;

import android.view.View;

/** Shows the dictionary buttons while the small app's search field has the focus. */
class FocusChangeHandler implements View.OnFocusChangeListener {
	private final SearchSmallApp app;

	FocusChangeHandler(SearchSmallApp app) {
		this.app = app;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int visibility = hasFocus ? View.VISIBLE : View.GONE;
		app.findViewById(IdRes.dictionary1).setVisibility(visibility);
		app.findViewById(IdRes.dictionary2).setVisibility(visibility);
	}
}
