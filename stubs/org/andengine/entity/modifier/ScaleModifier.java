/* Stand-in for AndEngine's ScaleModifier (no registry serves AndEngine): scales linearly over its duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Scales linearly only. AndEngine's version also takes an ease function and modifier listeners,
 * and this stub has neither.
 */
public class ScaleModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromScale;
	private final float mToScale;
	private float mSecondsElapsed;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this.mDuration = pDuration;
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		final float progress = this.mDuration == 0 ? 1 : this.mSecondsElapsed / this.mDuration;
		pEntity.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * progress);
		return this.mSecondsElapsed >= this.mDuration;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}
}
