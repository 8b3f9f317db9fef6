/*
 * Stand-in for the Vuforia sample framework's GL view. There is no GL here: it keeps its
 * renderer, starts no GL thread, and draws a frame on the caller's thread on requestRender.
 */
package com.qualcomm.vuforia.samples.SampleApplication.utils;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class SampleApplicationGLView extends GLSurfaceView {
	private Renderer renderer;

	public SampleApplicationGLView(Context context) {
		super(context);
	}

	/**
	 * Empty here; the Vuforia sample's init sets the EGL context and config.
	 */
	public void init(boolean translucent, int depth, int stencil) {
	}

	@Override
	public void setRenderer(Renderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void requestRender() {
		renderer.onDrawFrame(null);
	}
}
