/* Stand-in for AndEngine's AccelerationParticleInitializer (no registry serves AndEngine): a particle setting, drawing only. */
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	public AccelerationParticleInitializer(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
	}
}
