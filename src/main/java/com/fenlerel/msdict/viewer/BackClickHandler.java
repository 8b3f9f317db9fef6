package com.fenlerel.msdict.viewer;

import android.view.View;

/** Goes back in the small app's history; the button stays enabled only while it can. */
class BackClickHandler implements View.OnClickListener {
	private final SearchSmallApp app;

	BackClickHandler(SearchSmallApp app) {
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		app._controller.goBack();
		app._btnBack.setEnabled(app._controller.canGoBack());
	}
}
