package com.fenlerel.msdict.common;

import android.content.Context;

/** Holds the product's serial number once it is set up. */
public final class SerialNumberStore {
	private static String serialNumber;

	private SerialNumberStore() {
	}

	public static void init(Context context, short low, short high, short mid, short version) {
		serialNumber = String.format("%04X-%04X-%04X-%04X", high, mid, low, version);
	}

	public static String getSerialNumber() {
		return serialNumber;
	}
}
