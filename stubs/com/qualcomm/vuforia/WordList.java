/* Stand-in for Vuforia's word list: no list is read; it only knows whether one is loaded, and a
 * text tracker without one recognises nothing. */
package com.qualcomm.vuforia;

public class WordList {
	boolean loaded;

	public boolean loadWordList(String path, int storageType) {
		return loaded = true;
	}

	public boolean unloadAllLists() {
		loaded = false;
		return true;
	}
}
