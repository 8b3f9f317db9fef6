/* Stand-in for the Sony small-app host's window: it keeps its size, header and content views. */
package com.sony.smallapp;

import android.view.View;

public class SmallAppWindow {
	public static class Attributes {
		public int width;
		public int height;
		public int minWidth;
		public int minHeight;
	}

	private Attributes attributes = new Attributes();
	private View headerView;
	private View contentView;

	SmallAppWindow(int width, int height) {
		attributes.width = width;
		attributes.height = height;
	}

	public Attributes getAttributes() {
		return attributes;
	}

	public void setAttributes(Attributes attrs) {
		attributes = attrs;
	}

	public void setHeaderView(View view) {
		headerView = view;
	}

	View getContentView() {
		return contentView;
	}

	void setContentView(View view) {
		contentView = view;
	}
}
