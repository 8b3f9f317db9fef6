package com.fenlerel.msdict.viewer.config;

/** The high and mid parts of a serial that the licence server granted. */
public class SerialKey {
	private final int high;
	private final int mid;

	public SerialKey(int high, int mid) {
		this.high = high;
		this.mid = mid;
	}

	/** Reads "high:mid", the form the licence server answers and AppSettings saves. */
	static SerialKey parse(String text) {
		String[] parts = text.trim().split(":");
		return new SerialKey(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
	}

	public int getHigh() {
		return high;
	}

	public int getMid() {
		return mid;
	}
}
