package com.daltenix.scene;

import com.daltenix.base.BaseScene;
import com.daltenix.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the developer logo while the menu resources load.
 */
public class SplashScene extends BaseScene
{
	private Sprite splash;

	@Override
	public void createScene()
	{
		splash = new Sprite(240, 400, resourcesManager.devlogo, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed()
	{
		// The splash ends by itself; back does nothing here.
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
	}
}
