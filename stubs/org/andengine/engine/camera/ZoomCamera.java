/* Stand-in for AndEngine's ZoomCamera: a Camera at zoom 1. */
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
