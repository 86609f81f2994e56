/* Stand-in for AndEngine's MoveYModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends DurationEntityModifier {
	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		super(pDuration, pFromY, pToY, 0, 0, null);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		// The ease function is ignored here, so the move stays linear, unlike AndEngine, which
		// applies it.
		this(pDuration, pFromY, pToY);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pY, float pUnused) {
		pItem.setY(pY);
	}
}
