package com.daltenix.manager;

import com.daltenix.base.BaseScene;
import com.daltenix.scene.GameScene;
import com.daltenix.scene.MainMenuScene;
import com.daltenix.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Switches between the splash, menu and game scenes. The scenes stop or release music right after
 * asking for a switch, so every switch asked by a scene runs on a later engine update.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
	}

	private BaseScene splashScene;
	private BaseScene gameScene;
	private BaseScene currentScene;

	public void setScene(BaseScene scene)
	{
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	/** Replaces the splash with the menu and frees the splash. */
	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		setScene(new MainMenuScene());
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	/** From the menu: menu textures out, game resources in, a new run. */
	public void loadGameScene(final Engine mEngine)
	{
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				ResourcesManager.getInstance().unloadMenuResources();
				ResourcesManager.getInstance().loadGameResources();
				gameScene = new GameScene();
				setScene(gameScene);
			}
		});
	}

	/** Restart and fly again: the old run is disposed and a new one starts with fresh game music. */
	public void loadGameScenefromgame(final Engine mEngine)
	{
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				gameScene.disposeScene();
				ResourcesManager.getInstance().loadGameAudio();
				gameScene = new GameScene();
				setScene(gameScene);
			}
		});
	}

	/** From the game back to the menu. */
	public void loadMenuScene(final Engine mEngine)
	{
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				gameScene.disposeScene();
				ResourcesManager.getInstance().unloadGameResources();
				ResourcesManager.getInstance().loadMenuResources();
				setScene(new MainMenuScene());
			}
		});
	}

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}
}
