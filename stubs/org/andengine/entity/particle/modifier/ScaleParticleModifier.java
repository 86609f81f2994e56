/* Stand-in for AndEngine's ScaleParticleModifier: keeps its times and scales. */
package org.andengine.entity.particle.modifier;

public class ScaleParticleModifier<T> {
	private final float mFromTime, mToTime, mFromScale, mToScale;

	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromScale = pFromScale;
		mToScale = pToScale;
	}
}
