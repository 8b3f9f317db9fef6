package com.fenlerel.msdict.viewer.config;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * A dictionary of the config. Its data file, once downloaded into the app's files dir, holds
 * one entry a line: headword TAB article, in UTF-8.
 */
public class Dictionary {
	private final String title;
	private final String file;

	Dictionary(String title, String file) {
		this.title = title;
		this.file = file;
	}

	public String getTitle() {
		return title;
	}

	public String getFile() {
		return file;
	}

	/** The article of the word, or null when the word or the data file is not there. */
	public String getArticle(Context context, String word) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				new FileInputStream(new File(context.getFilesDir(), file)), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				int tab = line.indexOf('\t');
				if (tab > 0 && line.substring(0, tab).equalsIgnoreCase(word))
					return line.substring(tab + 1);
			}
		} catch (IOException e) {
			// no data yet
		}
		return null;
	}
}
