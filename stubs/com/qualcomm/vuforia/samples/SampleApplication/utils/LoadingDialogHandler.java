/* Stand-in for the Vuforia sample framework's loading indicator handler: shows or hides its container. */
package com.qualcomm.vuforia.samples.SampleApplication.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public final class LoadingDialogHandler extends Handler {
	public static final int HIDE_LOADING_DIALOG = 0;
	public static final int SHOW_LOADING_DIALOG = 1;

	public View mLoadingDialogContainer;

	public LoadingDialogHandler(Activity activity) {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		mLoadingDialogContainer.setVisibility(msg.what == SHOW_LOADING_DIALOG ? View.VISIBLE : View.GONE);
	}
}
