/* Stand-in for AndEngine's ScaleModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends DurationEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, pFromScale, pToScale, pFromScale, pToScale, null);
	}

	public ScaleModifier(float pDuration, float pFromScale, float pToScale, IEaseFunction pEaseFunction) {
		// The ease function is ignored here, so scaling stays linear, unlike AndEngine, which
		// applies it.
		this(pDuration, pFromScale, pToScale);
	}

	public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY,
			IEaseFunction pEaseFunction) {
		super(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, null);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pScaleX, float pScaleY) {
		pItem.setScale(pScaleX, pScaleY);
	}
}
