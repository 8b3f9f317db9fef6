/*
 * Stand-in for Vuforia's text tracker: while it and the camera are started it recognises each
 * word of the text in front of the stand-in camera.
 */
package com.qualcomm.vuforia;

import java.util.ArrayList;
import java.util.List;

public class TextTracker extends Tracker {
	private final WordList wordList = new WordList();

	public static int getClassType() {
		return 1;
	}

	public WordList getWordList() {
		return wordList;
	}

	/**
	 * This stub ignores both regions and always returns true; Vuforia's sets where text is
	 * searched.
	 */
	public boolean setRegionOfInterest(RectangleInt detectionROI, RectangleInt trackingROI, int upDirection) {
		return true;
	}

	List<WordResult> recognise() {
		List<WordResult> results = new ArrayList<>();
		if (started && wordList.loaded && CameraDevice.getInstance().isStarted())
			for (String word : CameraDevice.getInstance().getText().split("\\W+"))
				if (!word.isEmpty())
					results.add(new WordResult(new Word(word)));
		return results;
	}
}
