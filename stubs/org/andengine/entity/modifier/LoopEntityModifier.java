/* Stand-in for AndEngine's LoopEntityModifier (no registry serves AndEngine): repeats its modifier forever. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Unlike AndEngine, seconds left over from a finished round are dropped rather than carried into
 * the next round.
 */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if (this.mEntityModifier.onUpdate(pSecondsElapsed, pEntity)) {
			this.mEntityModifier.reset();
		}
		return false;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
