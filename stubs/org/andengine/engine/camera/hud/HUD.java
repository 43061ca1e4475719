/* Stand-in for AndEngine's HUD (no registry serves AndEngine): a camera scene that the camera updates and passes touches to. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
