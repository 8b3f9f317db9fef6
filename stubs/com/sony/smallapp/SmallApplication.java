/*
 * Stand-in for the Sony small-app host's SmallApplication. There is no host here, so the
 * stand-in does its part itself: start() attaches the context, makes the window and calls
 * onCreate; a configuration change the small app cannot take restarts it; stop() ends it.
 */
package com.sony.smallapp;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;

public abstract class SmallApplication extends ContextWrapper {
	private SmallAppWindow window;

	public SmallApplication() {
		super(null);
	}

	public void start(Context host, int width, int height) {
		if (getBaseContext() == null)
			attachBaseContext(host);
		window = new SmallAppWindow(width, height);
		onCreate();
	}

	public void stop() {
		onDestroy();
	}

	public void configurationChanged(Configuration newConfig) {
		if (!onSmallAppConfigurationChanged(newConfig)) {
			SmallAppWindow.Attributes attrs = window.getAttributes();
			stop();
			start(getBaseContext(), attrs.width, attrs.height);
		}
	}

	protected void onCreate() {
	}

	protected void onDestroy() {
	}

	protected boolean onSmallAppConfigurationChanged(Configuration newConfig) {
		return true;
	}

	public SmallAppWindow getWindow() {
		return window;
	}

	public void setContentView(int layoutId) {
		window.setContentView(LayoutInflater.from(this).inflate(layoutId, null));
	}

	public View findViewById(int id) {
		return window.getContentView().findViewById(id);
	}
}
