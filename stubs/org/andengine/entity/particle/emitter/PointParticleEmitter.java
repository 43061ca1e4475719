/* Stand-in for AndEngine's PointParticleEmitter (no registry serves AndEngine): where particles would start. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}
}
