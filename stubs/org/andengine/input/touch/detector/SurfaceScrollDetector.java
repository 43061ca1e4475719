/* Stand-in for AndEngine's SurfaceScrollDetector (no registry serves AndEngine): a ScrollDetector for the whole surface. */
package org.andengine.input.touch.detector;

public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}
}
