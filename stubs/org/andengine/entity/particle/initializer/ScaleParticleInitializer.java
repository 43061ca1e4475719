/* Stand-in for AndEngine's ScaleParticleInitializer (no registry serves AndEngine): a particle setting, drawing only. */
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> implements IParticleInitializer<T> {
	public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
	}
}
