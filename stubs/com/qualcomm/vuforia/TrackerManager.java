/* Stand-in for Vuforia's tracker manager; it knows the text tracker only. */
package com.qualcomm.vuforia;

import java.util.HashMap;
import java.util.Map;

public class TrackerManager {
	private static final TrackerManager instance = new TrackerManager();
	private final Map<Integer, Tracker> trackers = new HashMap<>();

	public static TrackerManager getInstance() {
		return instance;
	}

	/**
	 * Any type but the text tracker's gives null here, while Vuforia's also makes other trackers.
	 */
	public Tracker initTracker(int type) {
		if (type != TextTracker.getClassType() || trackers.containsKey(type))
			return null;
		Tracker tracker = new TextTracker();
		trackers.put(type, tracker);
		return tracker;
	}

	public Tracker getTracker(int type) {
		return trackers.get(type);
	}

	public boolean deinitTracker(int type) {
		return trackers.remove(type) != null;
	}
}
