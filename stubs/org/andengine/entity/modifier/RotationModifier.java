/* Stand-in for AndEngine's RotationModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends DurationEntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, pFromRotation, pToRotation, 0, 0, null);
	}

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation, IEaseFunction pEaseFunction) {
		// The ease function is ignored here, so the turn stays linear, unlike AndEngine, which
		// applies it.
		this(pDuration, pFromRotation, pToRotation);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pRotation, float pUnused) {
		pItem.setRotation(pRotation);
	}
}
