/* Stand-in for AndEngine's ExpireParticleInitializer: keeps the particles' lifetime. */
package org.andengine.entity.particle.modifier;

public class ExpireParticleInitializer<T> {
	private float mLifeTime;

	public ExpireParticleInitializer(float pLifeTime) {
		mLifeTime = pLifeTime;
	}

	public void setLifeTime(float pLifeTime) {
		mLifeTime = pLifeTime;
	}
}
