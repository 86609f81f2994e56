/* Stand-in for AndEngine's LoopEntityModifier: runs its modifier again and again. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		mModifier = pModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float secondsUsed = 0;
		while (secondsUsed < pSecondsElapsed) {
			float used = mModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			secondsUsed += used;
			if (mModifier.isFinished()) {
				mModifier.reset();
			}
			if (used <= 0) {
				break;
			}
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mModifier.reset();
	}
}
