/* Stand-in for Vuforia's video background config: where the camera image shows on the screen. */
package com.qualcomm.vuforia;

public class VideoBackgroundConfig {
	private Vec2I size = new Vec2I(0, 0);

	public Vec2I getSize() {
		return size;
	}

	public void setSize(Vec2I size) {
		this.size = size;
	}

	/** The stand-in centres the image: no offset. */
	public Vec2I getPosition() {
		return new Vec2I(0, 0);
	}
}
