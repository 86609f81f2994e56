/*
 * Stand-in for AndEngine's duration modifiers: two values go linearly from their start to their end over the
 * duration; the start values are set when it starts and the end values when it ends.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration, mFromValueA, mToValueA, mFromValueB, mToValueB;
	private final IEntityModifierListener mModifierListener;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected DurationEntityModifier(float pDuration, float pFromValueA, float pToValueA, float pFromValueB,
			float pToValueB, IEntityModifierListener pModifierListener) {
		mDuration = pDuration;
		mFromValueA = pFromValueA;
		mToValueA = pToValueA;
		mFromValueB = pFromValueB;
		mToValueB = pToValueB;
		mModifierListener = pModifierListener;
	}

	protected abstract void onSetValues(IEntity pItem, float pValueA, float pValueB);

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onSetValues(pItem, mFromValueA, mFromValueB);
			if (mModifierListener != null) {
				mModifierListener.onModifierStarted(this, pItem);
			}
		}
		float secondsLeft = mDuration - mSecondsElapsed;
		float secondsUsed = Math.min(pSecondsElapsed, secondsLeft);
		mSecondsElapsed = pSecondsElapsed >= secondsLeft ? mDuration : mSecondsElapsed + pSecondsElapsed;
		float percentage = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
		onSetValues(pItem, mFromValueA + (mToValueA - mFromValueA) * percentage,
				mFromValueB + (mToValueB - mFromValueB) * percentage);
		if (mSecondsElapsed == mDuration) {
			mFinished = true;
			if (mModifierListener != null) {
				mModifierListener.onModifierFinished(this, pItem);
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = mFinished = false;
	}
}
