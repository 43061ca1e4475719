/* Stand-in for AndEngine's CameraScene (no registry serves AndEngine): a scene laid out in camera coordinates. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {
	private Camera mCamera;

	public CameraScene() {
	}

	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public void setCamera(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	/** Turns scene coordinates into camera coordinates: less the camera's lower-left corner. */
	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		return this.mCamera != null && super.onSceneTouchEvent(new TouchEvent(pSceneTouchEvent.getAction(),
				pSceneTouchEvent.getX() - this.mCamera.getXMin(), pSceneTouchEvent.getY() - this.mCamera.getYMin()));
	}
}
