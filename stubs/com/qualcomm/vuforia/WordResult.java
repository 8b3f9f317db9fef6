/* Stand-in for Vuforia's word result of a frame. */
package com.qualcomm.vuforia;

public class WordResult {
	private final Word word;

	WordResult(Word word) {
		this.word = word;
	}

	public Word getTrackable() {
		return word;
	}
}
