package com.fenlerel.msdict.viewer;

final class IdRes {
	static final int searchbar = R.id.searchbar;
	static final int search_view = R.id.search_view;
	static final int container = R.id.container;
	static final int article = R.id.article;
	static final int search_field = R.id.search_field;
	static final int dictionary1 = R.id.dictionary1;
	static final int dictionary2 = R.id.dictionary2;
	static final int loading_indicator = R.id.loading_indicator;
	static final int loupeLayout = R.id.loupeLayout;
	static final int topMargin = R.id.topMargin;
	static final int leftMargin = R.id.leftMargin;
	static final int rightMargin = R.id.rightMargin;
	static final int loupe = R.id.loupe;
	static final int wordList = R.id.wordList;
}
