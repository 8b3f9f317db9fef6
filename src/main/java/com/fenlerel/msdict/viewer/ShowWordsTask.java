package com.fenlerel.msdict.viewer;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Fills the word list with the recognised words, one a line, sized to fit. */
class ShowWordsTask implements Runnable {
	private final TextReco activity;
	private final List<String> words;

	ShowWordsTask(TextReco activity, List<String> words) {
		this.activity = activity;
		this.words = words;
	}

	@Override
	public void run() {
		Set<String> shown = new HashSet<>(words);
		if (shown.equals(activity.words))
			return;
		activity.words = shown;
		RelativeLayout wordList = (RelativeLayout) activity.findViewById(IdRes.wordList);
		wordList.removeAllViews();
		ViewGroup.LayoutParams area = wordList.getLayoutParams();
		// text size, line height and the number of lines that fit
		int[] size = activity.computeTextSize(area.height, words.size(), area.width, 32, 12);
		for (int i = 0; i < Math.min(size[2], words.size()); i++) {
			TextView word = new TextView(activity);
			word.setText(words.get(i));
			word.setTextColor(Color.WHITE);
			word.setGravity(Gravity.CENTER);
			word.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size[0]);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, size[1]);
			params.topMargin = i * size[1];
			wordList.addView(word, params);
		}
	}
}
