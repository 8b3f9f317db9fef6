package com.fenlerel.msdict.viewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.Toast;

import com.fenlerel.msdict.viewer.config.LicenseManager;

/** Asks for a code and redeems it at the licence server, off the UI thread. */
class RedeemClickListener implements Preference.OnPreferenceClickListener {
	private final SettingsFragment fragment;

	RedeemClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		final Activity activity = fragment.getActivity();
		final EditText codeField = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle(StringRes.redeem_code).setView(codeField)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					String code = codeField.getText().toString().trim();
					if (!code.isEmpty())
						new Thread(() -> {
							boolean granted = LicenseManager.getInstance(activity).redeem(code);
							activity.runOnUiThread(() -> Toast.makeText(activity,
									granted ? StringRes.redeem_ok : StringRes.redeem_refused,
									Toast.LENGTH_LONG).show());
						}).start();
				})
				.setNegativeButton(android.R.string.cancel, null).show();
		return true;
	}
}
