/* Stand-in for AndEngine's MoveXModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends DurationEntityModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		super(pDuration, pFromX, pToX, 0, 0, null);
	}

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
		// The ease function is ignored here, so the move stays linear, unlike AndEngine, which
		// applies it.
		this(pDuration, pFromX, pToX);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pX, float pUnused) {
		pItem.setX(pX);
	}
}
