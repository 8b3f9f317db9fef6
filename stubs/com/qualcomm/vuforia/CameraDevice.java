/*
 * Stand-in for Vuforia's camera. There is no camera here: it holds the text that is in front
 * of it, set by a run with setText, which a started text tracker reads.
 */
package com.qualcomm.vuforia;

public class CameraDevice {
	public static final class CAMERA_DIRECTION {
		public static final int CAMERA_DIRECTION_DEFAULT = 0;
	}

	public static final class MODE {
		public static final int MODE_DEFAULT = -1;
	}

	public static final class FOCUS_MODE {
		public static final int FOCUS_MODE_TRIGGERAUTO = 1;
	}

	private static final CameraDevice instance = new CameraDevice();
	private boolean initialized;
	private boolean started;
	private String text = "";

	public static CameraDevice getInstance() {
		return instance;
	}

	public void setText(String text) {
		this.text = text;
	}

	String getText() {
		return text;
	}

	public boolean init(int direction) {
		if (initialized)
			return false;
		return initialized = true;
	}

	public boolean deinit() {
		boolean wasInitialized = initialized;
		initialized = started = false;
		return wasInitialized;
	}

	public boolean start() {
		if (!initialized || started)
			return false;
		return started = true;
	}

	public boolean stop() {
		boolean wasStarted = started;
		started = false;
		return wasStarted;
	}

	boolean isStarted() {
		return started;
	}

	/**
	 * getVideoMode ignores the mode and always gives 1280 by 720 in this stub, whereas Vuforia
	 * returns the camera's own mode.
	 */
	public VideoMode getVideoMode(int mode) {
		return new VideoMode(1280, 720);
	}

	/** Only a started camera can focus. */
	public boolean setFocusMode(int mode) {
		return started;
	}
}
