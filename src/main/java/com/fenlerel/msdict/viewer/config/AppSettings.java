package com.fenlerel.msdict.viewer.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The product's fixed settings, read from assets/config.properties, and the user's choices,
 * kept in the default SharedPreferences.
 */
public class AppSettings {
	private final Properties config = new Properties();
	private final SharedPreferences prefs;

	private AppSettings(Context context) {
		try (InputStream in = context.getAssets().open("config.properties")) {
			config.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("config.properties is missing", e);
		}
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static AppSettings getInstance(Context context) {
		return new AppSettings(context);
	}

	private int getInt(String key) {
		return Integer.parseInt(config.getProperty(key));
	}

	public int getSerialHigh() {
		return getInt("serial_high");
	}

	public int getSerialMid() {
		return getInt("serial_mid");
	}

	public int getSerialLow() {
		return getInt("serial_low");
	}

	public boolean isLicensingEnabled() {
		return Boolean.parseBoolean(config.getProperty("licensing"));
	}

	public boolean isBillingEnabled() {
		return Boolean.parseBoolean(config.getProperty("billing"));
	}

	public int getTrialDays() {
		return getInt("trial_days");
	}

	public String getServerUrl() {
		return config.getProperty("server_url");
	}

	public Dictionary[] getDictionaries() {
		List<Dictionary> dictionaries = new ArrayList<>();
		for (int i = 1; config.containsKey("dictionary" + i + "_file"); i++)
			dictionaries.add(new Dictionary(config.getProperty("dictionary" + i + "_title"),
					config.getProperty("dictionary" + i + "_file")));
		return dictionaries.toArray(new Dictionary[0]);
	}

	public boolean isWordOfDayEnabled() {
		return prefs.getBoolean("word_day", false);
	}

	public float getFontSize() {
		return Float.parseFloat(prefs.getString("font_size", "18"));
	}

	/** The saved serial key, or null when none is saved. */
	public SerialKey getSerialKey() {
		String key = prefs.getString("serial_key", null);
		return key == null ? null : SerialKey.parse(key);
	}

	void setSerialKey(SerialKey key) {
		prefs.edit().putString("serial_key", key.getHigh() + ":" + key.getMid()).apply();
	}
}
