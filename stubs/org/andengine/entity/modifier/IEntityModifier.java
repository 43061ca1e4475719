/* Stand-in for AndEngine's IEntityModifier (no registry serves AndEngine). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	/** Applies the modifier for this step; returns true once it has finished. */
	boolean onUpdate(float pSecondsElapsed, Entity pEntity);

	void reset();
}
