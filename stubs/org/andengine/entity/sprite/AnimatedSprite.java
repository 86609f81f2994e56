/* Stand-in for AndEngine's AnimatedSprite: steps through its frames by their durations, looping. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private long[] mFrameDurations;
	private int[] mFrames;
	private long mAnimationDuration;
	private float mAnimationMilliseconds;
	private int mCurrentTileIndex;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(long[] pFrameDurations, int[] pFrames) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mAnimationDuration = 0;
		for (long duration : pFrameDurations) {
			mAnimationDuration += duration;
		}
		mAnimationMilliseconds = 0;
		mCurrentTileIndex = pFrames[0];
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mFrames == null) {
			return;
		}
		mAnimationMilliseconds = (mAnimationMilliseconds + pSecondsElapsed * 1000) % mAnimationDuration;
		long frameEnd = 0;
		for (int i = 0; i < mFrames.length; i++) {
			frameEnd += mFrameDurations[i];
			if (mAnimationMilliseconds < frameEnd) {
				mCurrentTileIndex = mFrames[i];
				return;
			}
		}
	}
}
