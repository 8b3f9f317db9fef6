/* Stand-in for Vuforia's tracker: it only knows whether it is started. */
package com.qualcomm.vuforia;

public abstract class Tracker {
	boolean started;

	public boolean start() {
		return started = true;
	}

	public void stop() {
		started = false;
	}
}
