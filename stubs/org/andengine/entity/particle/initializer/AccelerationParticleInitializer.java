/* Stand-in for AndEngine's AccelerationParticleInitializer: keeps its ranges. */
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> {
	private final float mMinAccelerationX, mMaxAccelerationX, mMinAccelerationY, mMaxAccelerationY;

	public AccelerationParticleInitializer(float pMinAccelerationX, float pMaxAccelerationX,
			float pMinAccelerationY, float pMaxAccelerationY) {
		mMinAccelerationX = pMinAccelerationX;
		mMaxAccelerationX = pMaxAccelerationX;
		mMinAccelerationY = pMinAccelerationY;
		mMaxAccelerationY = pMaxAccelerationY;
	}
}
