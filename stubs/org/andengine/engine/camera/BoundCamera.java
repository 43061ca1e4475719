/* Stand-in for AndEngine's BoundCamera (no registry serves AndEngine): a camera whose view can be kept inside bounds. */
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		this.mBoundsXMin = pBoundsXMin;
		this.mBoundsYMin = pBoundsYMin;
		this.mBoundsXMax = pBoundsXMax;
		this.mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (!this.mBoundsEnabled) {
			super.setCenter(pCenterX, pCenterY);
			return;
		}
		final float halfWidth = this.getWidth() / 2;
		final float halfHeight = this.getHeight() / 2;
		// If the bounds are narrower or lower than the view, the outer max wins here and the
		// view's low edge sits on the bound, whereas AndEngine's BoundCamera centres the view on
		// the bounds in that case.
		super.setCenter(Math.max(this.mBoundsXMin + halfWidth, Math.min(this.mBoundsXMax - halfWidth, pCenterX)),
				Math.max(this.mBoundsYMin + halfHeight, Math.min(this.mBoundsYMax - halfHeight, pCenterY)));
	}
}
