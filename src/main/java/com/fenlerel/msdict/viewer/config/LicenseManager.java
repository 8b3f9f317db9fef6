package com.fenlerel.msdict.viewer.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** The trial, the saved serial key and the redemption of codes at the licence server. */
public class LicenseManager {
	private static final long DAY = 24L * 60 * 60 * 1000;
	private final Context context;

	private LicenseManager(Context context) {
		this.context = context;
	}

	public static LicenseManager getInstance(Context context) {
		return new LicenseManager(context);
	}

	/** The trial days of the config less the whole days since the first start. */
	public int getTrialDaysLeft() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		long now = System.currentTimeMillis();
		long firstStart = prefs.getLong("first_start", 0);
		if (firstStart == 0) {
			firstStart = now;
			prefs.edit().putLong("first_start", firstStart).apply();
		}
		int trialDays = AppSettings.getInstance(context).getTrialDays();
		return Math.min(trialDays, trialDays - (int) ((now - firstStart) / DAY));
	}

	/** True only when a serial key with this high and mid is saved. */
	public boolean isLicensed(int high, int mid) {
		SerialKey key = AppSettings.getInstance(context).getSerialKey();
		return key != null && key.getHigh() == high && key.getMid() == mid;
	}

	/**
	 * Asks the licence server for the serial key of the code and saves it when the server
	 * grants it (answer 200 with "high:mid"). Returns whether it was granted.
	 */
	public boolean redeem(String code) {
		AppSettings settings = AppSettings.getInstance(context);
		try {
			URL url = new URL(settings.getServerUrl() + "/redeem?serial=" + settings.getSerialHigh()
					+ "-" + settings.getSerialMid() + "-" + settings.getSerialLow()
					+ "&code=" + URLEncoder.encode(code, "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
					return false;
				settings.setSerialKey(SerialKey.parse(
						new BufferedReader(new InputStreamReader(connection.getInputStream())).readLine()));
				return true;
			} finally {
				connection.disconnect();
			}
		} catch (IOException | RuntimeException e) {
			return false;
		}
	}
}
