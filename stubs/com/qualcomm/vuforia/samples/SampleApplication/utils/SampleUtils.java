/* Stand-in for the Vuforia sample framework's utilities: maps the screen to the camera image. */
package com.qualcomm.vuforia.samples.SampleApplication.utils;

public class SampleUtils {
	/**
	 * Maps a screen rectangle (centre and size) to the camera image, which fills the screen
	 * scaled and, on a portrait screen, turned by 90 degrees clockwise.
	 */
	public static void screenCoordToCameraCoord(int screenX, int screenY, int screenDX, int screenDY,
			int screenWidth, int screenHeight, int cameraWidth, int cameraHeight,
			int[] cameraX, int[] cameraY, int[] cameraDX, int[] cameraDY) {
		boolean portrait = screenWidth < screenHeight;
		int videoWidth = portrait ? cameraHeight : cameraWidth;
		int videoHeight = portrait ? cameraWidth : cameraHeight;
		float scale = Math.max((float) screenWidth / videoWidth, (float) screenHeight / videoHeight);
		// the point in the shown image, in camera pixels
		float x = (screenX - screenWidth / 2f) / scale + videoWidth / 2f;
		float y = (screenY - screenHeight / 2f) / scale + videoHeight / 2f;
		if (portrait) {
			cameraX[0] = Math.round(y);
			cameraY[0] = Math.round(cameraHeight - x);
			cameraDX[0] = Math.round(screenDY / scale);
			cameraDY[0] = Math.round(screenDX / scale);
		} else {
			cameraX[0] = Math.round(x);
			cameraY[0] = Math.round(y);
			cameraDX[0] = Math.round(screenDX / scale);
			cameraDY[0] = Math.round(screenDY / scale);
		}
	}
}
