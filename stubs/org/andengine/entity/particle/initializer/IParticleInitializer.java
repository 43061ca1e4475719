/* Stand-in for AndEngine's IParticleInitializer (no registry serves AndEngine). */
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
