/* Stand-in for AndEngine's IParticleModifier (no registry serves AndEngine). */
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
