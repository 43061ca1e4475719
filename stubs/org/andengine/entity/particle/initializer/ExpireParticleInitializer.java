/* Stand-in for AndEngine's ExpireParticleInitializer (no registry serves AndEngine): a particle setting, drawing only. */
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	public ExpireParticleInitializer(final float pLifeTime) {
	}
}
