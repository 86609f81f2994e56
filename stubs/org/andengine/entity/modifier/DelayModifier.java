/* Stand-in for AndEngine's DelayModifier: only waits. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(float pDuration) {
		this(pDuration, null);
	}

	public DelayModifier(float pDuration, IEntityModifierListener pListener) {
		super(pDuration, 0, 0, 0, 0, pListener);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pUnusedA, float pUnusedB) {
	}
}
