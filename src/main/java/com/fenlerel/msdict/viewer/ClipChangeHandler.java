package com.fenlerel.msdict.viewer;

import android.content.ClipData;
import android.content.ClipboardManager;

/** Searches text that is copied while the small app runs. */
class ClipChangeHandler implements ClipboardManager.OnPrimaryClipChangedListener {
	private final SearchSmallApp app;

	ClipChangeHandler(SearchSmallApp app) {
		this.app = app;
	}

	@Override
	public void onPrimaryClipChanged() {
		ClipData clip = ((ClipboardManager) app.getSystemService(SearchSmallApp.CLIPBOARD_SERVICE)).getPrimaryClip();
		if (clip != null && clip.getItemCount() > 0)
			EditorActionHandler.search(app, clip.getItemAt(0).coerceToText(app).toString());
	}
}
