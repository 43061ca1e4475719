/* Stand-in for AndEngine's EngineOptions (no registry serves AndEngine): what the activity asks of the engine. */
package org.andengine.engine.options;

import android.app.Activity;
import android.view.WindowManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final RatioResolutionPolicy mResolutionPolicy;
	private final Camera mCamera;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
		this.mResolutionPolicy = pResolutionPolicy;
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public RatioResolutionPolicy getResolutionPolicy() {
		return this.mResolutionPolicy;
	}

	/** Applies the orientation and full screen to the activity's window. */
	public void applyTo(final Activity pActivity) {
		pActivity.setRequestedOrientation(this.mScreenOrientation.mActivityInfoOrientation);
		if (this.mFullscreen) {
			pActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
