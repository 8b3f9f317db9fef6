package com.fenlerel.msdict.viewer.config;

/** The high and mid parts of a serial that the licence server granted. */
public class SerialKey {
	private final int high;
	private final int mid;

	public SerialKey(int high, int mid) {
		this.high = high;
		this.mid = mid;
	}

	public int getHigh() {
		return high;
	}

	public int getMid() {
		return mid;
	}
}
