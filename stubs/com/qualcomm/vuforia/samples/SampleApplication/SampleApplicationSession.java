/*
 * Stand-in for the Vuforia sample framework's session: it runs the AR life cycle on the
 * stand-in camera and calls the control's do... methods in the order of a real start and stop.
 */
package com.qualcomm.vuforia.samples.SampleApplication;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.qualcomm.vuforia.CameraDevice;
import com.qualcomm.vuforia.Renderer;
import com.qualcomm.vuforia.Vec2I;
import com.qualcomm.vuforia.VideoMode;

public class SampleApplicationSession {
	private final SampleApplicationControl control;
	private Activity activity;
	private boolean started;
	private int camera;

	public SampleApplicationSession(SampleApplicationControl control) {
		this.control = control;
	}

	/** Initializes the trackers after the caller returns and reports to onInitARDone. */
	public void initAR(Activity activity, int screenOrientation) {
		this.activity = activity;
		activity.setRequestedOrientation(screenOrientation);
		// This stub runs both steps in one main-looper post; the Vuforia sample first initializes
		// Vuforia in a background task and loads the trackers' data in another.
		new Handler(Looper.getMainLooper()).post(() -> {
			SampleApplicationException error = null;
			if (!control.doInitTrackers())
				error = new SampleApplicationException("Failed to initialize the trackers");
			else if (!control.doLoadTrackersData())
				error = new SampleApplicationException("Failed to load the trackers' data");
			control.onInitARDone(error);
		});
	}

	public void startAR(int camera) throws SampleApplicationException {
		this.camera = camera;
		CameraDevice cameraDevice = CameraDevice.getInstance();
		if (!cameraDevice.init(camera))
			throw new SampleApplicationException("Unable to open the camera " + camera);
		configureVideoBackground();
		if (!cameraDevice.start())
			throw new SampleApplicationException("Unable to start the camera " + camera);
		started = true;
		control.doStartTrackers();
	}

	public void stopAR() throws SampleApplicationException {
		if (started)
			stopCamera();
		started = false;
		boolean unloaded = control.doUnloadTrackersData();
		if (!control.doDeinitTrackers() || !unloaded)
			throw new SampleApplicationException("Failed to unload or deinitialize the trackers");
	}

	public void resumeAR() throws SampleApplicationException {
		if (started)
			startAR(camera);
	}

	public void pauseAR() throws SampleApplicationException {
		if (started)
			stopCamera();
	}

	public void onConfigurationChanged() {
		if (started)
			configureVideoBackground();
	}

	private void stopCamera() {
		control.doStopTrackers();
		CameraDevice.getInstance().stop();
		CameraDevice.getInstance().deinit();
	}

	/** Scales the camera image to fill the screen; on a portrait screen it stands turned. */
	private void configureVideoBackground() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		VideoMode mode = CameraDevice.getInstance().getVideoMode(CameraDevice.MODE.MODE_DEFAULT);
		boolean portrait = metrics.widthPixels < metrics.heightPixels;
		int videoWidth = portrait ? mode.getHeight() : mode.getWidth();
		int videoHeight = portrait ? mode.getWidth() : mode.getHeight();
		float scale = Math.max((float) metrics.widthPixels / videoWidth, (float) metrics.heightPixels / videoHeight);
		Renderer.getInstance().getVideoBackgroundConfig()
				.setSize(new Vec2I(Math.round(videoWidth * scale), Math.round(videoHeight * scale)));
	}
}
