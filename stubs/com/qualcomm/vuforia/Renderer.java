/*
 * Stand-in for Vuforia's renderer. It draws nothing: a frame's begin() returns the state with
 * the words that the text tracker recognises.
 */
package com.qualcomm.vuforia;

import java.util.ArrayList;

public class Renderer {
	private static final Renderer instance = new Renderer();
	private final VideoBackgroundConfig videoBackgroundConfig = new VideoBackgroundConfig();

	public static Renderer getInstance() {
		return instance;
	}

	public VideoBackgroundConfig getVideoBackgroundConfig() {
		return videoBackgroundConfig;
	}

	public State begin() {
		TextTracker tracker = (TextTracker) TrackerManager.getInstance().getTracker(TextTracker.getClassType());
		return new State(tracker != null ? tracker.recognise() : new ArrayList<>());
	}

	/**
	 * Empty in this stub; Vuforia's end() closes the frame that begin() opened.
	 */
	public void end() {
	}
}
