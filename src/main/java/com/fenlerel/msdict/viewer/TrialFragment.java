package com.fenlerel.msdict.viewer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenlerel.msdict.viewer.config.LicenseManager;

/** Tells how many trial days are left, or that the trial is over; closing it ends BuyActivity. */
public class TrialFragment extends DialogFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// BuyActivity adds it to a container; it still shows as a dialog
		setShowsDialog(true);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		int days = LicenseManager.getInstance(getActivity()).getTrialDaysLeft();
		return new AlertDialog.Builder(getActivity()).setTitle(StringRes.app_name)
				.setMessage(days > 0 ? getString(StringRes.trial_days_left, days) : getString(StringRes.trial_over))
				.setPositiveButton(android.R.string.ok, null).create();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (getActivity() != null)
			getActivity().finish();
	}
}
