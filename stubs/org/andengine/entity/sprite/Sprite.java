/*
 * Stand-in for AndEngine's Sprite: a rectangle with a texture region. contains and collidesWith use its rectangle
 * on screen, its parents' positions and scales applied (rotation ignored); a rectangle scaled to nothing takes no
 * touch and meets nothing.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
	private final ITextureRegion mTextureRegion;

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureRegion = pTextureRegion;
	}

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion,
				pVertexBufferObjectManager);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/** Left, top, right and bottom on screen; null when scaled to nothing. */
	private float[] getSceneRectangle() {
		float[] a = convertLocalToSceneCoordinates(0, 0);
		float[] b = convertLocalToSceneCoordinates(mWidth, mHeight);
		if (a[0] == b[0] || a[1] == b[1]) {
			return null;
		}
		return new float[] { Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]) };
	}

	@Override
	public boolean contains(float pX, float pY) {
		float[] r = getSceneRectangle();
		return r != null && pX >= r[0] && pX <= r[2] && pY >= r[1] && pY <= r[3];
	}

	public boolean collidesWith(Sprite pOther) {
		float[] a = getSceneRectangle();
		float[] b = pOther.getSceneRectangle();
		return a != null && b != null && a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
