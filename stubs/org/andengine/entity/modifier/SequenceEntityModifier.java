/* Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentModifierIndex;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float secondsUsed = 0;
		while (mCurrentModifierIndex < mModifiers.length && secondsUsed < pSecondsElapsed) {
			IEntityModifier current = mModifiers[mCurrentModifierIndex];
			secondsUsed += current.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (!current.isFinished()) {
				break;
			}
			mCurrentModifierIndex++;
		}
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return mCurrentModifierIndex == mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrentModifierIndex = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
