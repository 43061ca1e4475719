/* Stand-in for AndEngine's ScrollDetector (no registry serves AndEngine): reports how far a touch moves between events. */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}

	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mEnabled = true;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	public void setEnabled(final boolean pEnabled) {
		this.mEnabled = pEnabled;
	}

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if (!this.mEnabled) {
			return false;
		}
		final float distanceX = pTouchEvent.getX() - this.mLastX;
		final float distanceY = pTouchEvent.getY() - this.mLastY;
		this.mLastX = pTouchEvent.getX();
		this.mLastY = pTouchEvent.getY();
		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			// This stub starts the scroll on the press, with zero distance, while AndEngine starts
			// it only once the touch has moved past a trigger distance.
			this.mScrollDetectorListener.onScrollStarted(this, 0, 0, 0);
			return true;
		case TouchEvent.ACTION_MOVE:
			this.mScrollDetectorListener.onScroll(this, 0, distanceX, distanceY);
			return true;
		case TouchEvent.ACTION_UP:
			this.mScrollDetectorListener.onScrollFinished(this, 0, distanceX, distanceY);
			return true;
		default:
			return false;
		}
	}
}
