package com.fenlerel.msdict.viewer;

import android.content.Context;
import android.widget.EditText;

import com.fenlerel.msdict.viewer.config.AppSettings;
import com.fenlerel.msdict.viewer.config.Dictionary;
import com.fenlerel.msdict.viewer.views.ArticleView;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/** Looks words up in the current dictionary and shows their articles, keeping a history. */
public class SearchController {
	private final Context context;
	private final ArticleView articleView;
	private final EditText searchField;
	/** The words searched, each with its dictionary, the newest first. */
	private final Deque<Map.Entry<Dictionary, String>> history = new ArrayDeque<>();
	private Dictionary dictionary;

	public SearchController(Context context, ArticleView articleView, EditText searchField) {
		this.context = context;
		this.articleView = articleView;
		this.searchField = searchField;
		setDictionary(0);
	}

	public void setDictionary(int index) {
		dictionary = AppSettings.getInstance(context).getDictionaries()[index];
	}

	public void search(String word) {
		word = word.trim();
		if (word.isEmpty())
			return;
		history.push(new SimpleEntry<>(dictionary, word));
		show(word);
	}

	public boolean canGoBack() {
		return history.size() > 1;
	}

	public void goBack() {
		if (!canGoBack())
			return;
		history.pop();
		dictionary = history.peek().getKey();
		String word = history.peek().getValue();
		if (searchField != null)
			searchField.setText(word);
		show(word);
	}

	private void show(String word) {
		String article = dictionary.getArticle(context, word);
		articleView.setText(article != null ? article : context.getString(StringRes.not_found, word));
	}
}
