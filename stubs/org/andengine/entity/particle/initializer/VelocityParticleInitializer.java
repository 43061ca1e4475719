/* Stand-in for AndEngine's VelocityParticleInitializer (no registry serves AndEngine): a particle setting, drawing only. */
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	public VelocityParticleInitializer(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
	}
}
