package com.fenlerel.msdict.viewer;

import android.content.Intent;
import android.preference.Preference;

/** Starts the download of the dictionary data and takes the download entry off the screen. */
class DownloadClickListener implements Preference.OnPreferenceClickListener {
	private final SettingsFragment fragment;

	DownloadClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		fragment.getActivity().startService(new Intent(fragment.getActivity(), DownloadService.class));
		fragment.getPreferenceScreen().removePreference(preference);
		return true;
	}
}
