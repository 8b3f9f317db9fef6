package com.fenlerel.msdict.viewer;

final class DrawableRes {
	static final int ic_menu_back = R.drawable.ic_menu_back;
}
