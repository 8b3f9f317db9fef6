package com.fenlerel.msdict.viewer;

import android.app.AlertDialog;

/** Shows an error in an alert whose button closes the activity. */
class ShowErrorTask implements Runnable {
	private final TextReco activity;
	private final String message;

	ShowErrorTask(TextReco activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (activity.alertDialog != null)
			activity.alertDialog.dismiss();
		activity.alertDialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish()).create();
		activity.alertDialog.show();
	}
}
