/* Stand-in for Vuforia's pair of ints. */
package com.qualcomm.vuforia;

public class Vec2I {
	private final int[] data;

	public Vec2I(int x, int y) {
		data = new int[] { x, y };
	}

	public int[] getData() {
		return data;
	}
}
