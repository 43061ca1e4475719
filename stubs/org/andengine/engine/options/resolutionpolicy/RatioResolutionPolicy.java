/* Stand-in for AndEngine's RatioResolutionPolicy (no registry serves AndEngine): sizes the game's view to the camera's ratio. */
package org.andengine.engine.options.resolutionpolicy;

import android.view.View.MeasureSpec;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}

	/** The largest width and height with the ratio that fit in the given measure specs. */
	public int[] measure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		final int width = MeasureSpec.getSize(pWidthMeasureSpec);
		final int height = MeasureSpec.getSize(pHeightMeasureSpec);
		if (width > height * this.mRatio) {
			return new int[] { Math.round(height * this.mRatio), height };
		}
		return new int[] { width, Math.round(width / this.mRatio) };
	}
}
