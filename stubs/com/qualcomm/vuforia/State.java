/* Stand-in for Vuforia's state of a frame: the word results that the text tracker recognised. */
package com.qualcomm.vuforia;

import java.util.List;

public class State {
	private final List<WordResult> results;

	State(List<WordResult> results) {
		this.results = results;
	}

	public int getNumTrackableResults() {
		return results.size();
	}

	public WordResult getTrackableResult(int index) {
		return results.get(index);
	}
}
