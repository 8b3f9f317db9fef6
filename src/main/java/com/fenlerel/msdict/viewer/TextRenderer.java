package com.fenlerel.msdict.viewer;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.qualcomm.vuforia.Renderer;
import com.qualcomm.vuforia.State;
import com.qualcomm.vuforia.samples.SampleApplication.SampleApplicationSession;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Draws the camera frames and hands the words that Vuforia recognised in each to TextReco. */
class TextRenderer implements GLSurfaceView.Renderer {
	private final TextReco activity;
	boolean isActive = false;
	float loupeCenterX, loupeCenterY, loupeWidth, loupeHeight;
	private int viewportX, viewportY, viewportWidth, viewportHeight;

	TextRenderer(TextReco activity, SampleApplicationSession session) {
		this.activity = activity;
	}

	void setLoupe(float centerX, float centerY, float width, float height) {
		loupeCenterX = centerX;
		loupeCenterY = centerY;
		loupeWidth = width;
		loupeHeight = height;
	}

	void setViewport(int x, int y, int width, int height) {
		viewportX = x;
		viewportY = y;
		viewportWidth = width;
		viewportHeight = height;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (!isActive)
			return;
		GLES20.glViewport(viewportX, viewportY, viewportWidth, viewportHeight);
		State state = Renderer.getInstance().begin();
		List<String> words = new ArrayList<>();
		for (int i = 0; i < state.getNumTrackableResults(); i++)
			words.add(state.getTrackableResult(i).getTrackable().getStringU());
		Renderer.getInstance().end();
		activity.showWords(words);
	}
}
