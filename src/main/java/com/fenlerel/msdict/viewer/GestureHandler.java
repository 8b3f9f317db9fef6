package com.fenlerel.msdict.viewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.qualcomm.vuforia.CameraDevice;

/** A tap on the camera view focuses the camera. */
class GestureHandler extends GestureDetector.SimpleOnGestureListener {
	GestureHandler(TextReco activity) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return CameraDevice.getInstance().setFocusMode(CameraDevice.FOCUS_MODE.FOCUS_MODE_TRIGGERAUTO);
	}
}
