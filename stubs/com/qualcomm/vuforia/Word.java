/* Stand-in for Vuforia's recognised word. */
package com.qualcomm.vuforia;

public class Word {
	private final String text;

	Word(String text) {
		this.text = text;
	}

	public String getStringU() {
		return text;
	}
}
