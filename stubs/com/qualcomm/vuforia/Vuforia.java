/* Stand-in for Vuforia's library entry: the stand-in renderer draws no alpha. */
package com.qualcomm.vuforia;

public class Vuforia {
	public static boolean requiresAlpha() {
		return false;
	}
}
