/* Stand-in for Vuforia's integer rectangle. */
package com.qualcomm.vuforia;

public class RectangleInt {
	/**
	 * This stub keeps none of the edges, unlike Vuforia's, which holds them.
	 */
	public RectangleInt(int left, int top, int right, int bottom) {
	}
}
