package com.fenlerel.msdict.viewer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenlerel.msdict.viewer.config.AppSettings;

/** Shows an article at the text size chosen in the settings. */
public class ArticleView extends TextView {
	public ArticleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		updateTextSize();
	}

	public void updateTextSize() {
		setTextSize(AppSettings.getInstance(getContext()).getFontSize());
	}
}
