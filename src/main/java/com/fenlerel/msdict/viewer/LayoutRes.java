package com.fenlerel.msdict.viewer;

final class LayoutRes {
	static final int activity_main = R.layout.activity_main;
	static final int search_small_app = R.layout.search_small_app;
	static final int camera_overlay_textreco = R.layout.camera_overlay_textreco;
}
