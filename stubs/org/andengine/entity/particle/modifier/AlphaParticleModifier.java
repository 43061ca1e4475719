/* Stand-in for AndEngine's AlphaParticleModifier (no registry serves AndEngine): a particle setting, drawing only. */
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
