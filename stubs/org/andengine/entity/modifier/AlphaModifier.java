/* Stand-in for AndEngine's AlphaModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends DurationEntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha, IEntityModifierListener pListener) {
		super(pDuration, pFromAlpha, pToAlpha, 0, 0, pListener);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pAlpha, float pUnused) {
		pItem.setAlpha(pAlpha);
	}
}
