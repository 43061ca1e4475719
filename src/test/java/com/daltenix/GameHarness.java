/*
 * Base of the game's Robolectric tests. Each test starts from a freshly launched activity and
 * drives it the way a player would: touches on the game's view, the back key, and time moved
 * forward on the main looper. The tests read and write the scenes' private fields by reflection.
 * Every step that must let the engine react ends with a short idle. The higher steps build on each
 * other: menu waits out the splash, startRun goes from the menu to a new run, takeOff gets the
 * plane flying, and fly keeps it near a chosen height.
 */
package com.daltenix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.daltenix.base.BaseScene;
import com.daltenix.main.CrazyWingsActivity;
import com.daltenix.manager.ResourcesManager;
import com.daltenix.manager.SceneManager;
import com.daltenix.scene.GameScene;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.DoubleSupplier;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Plays the game as a player does: the activity launched by Robolectric, touches on its view, the back key. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	/**
	 * Camera heights of the easy, medium and hard buttons in the difficulty window; startRun taps
	 * one of them at x 240.
	 */
	protected static final float EASY = 500, MEDIUM = 350, HARD = 200;

	protected CrazyWingsActivity activity;
	protected final ResourcesManager res = ResourcesManager.getInstance();

	@Before
	public void launch() {
		// Every media source gets a 500 ms duration and no preparation delay, so sounds can
		// prepare and finish while the clock moves.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// setup drives the activity through create, start and resume, so the engine, resources,
		// splash scene and splash timer exist before a test runs.
		activity = Robolectric.buildActivity(CrazyWingsActivity.class).setup().get();
	}

	/** Lets the splash give way to the main menu. */
	protected void menu() {
		// 2.1 s is just past the activity's 2-second splash timer.
		idle(2.1);
	}

	protected static void idle(final double pSeconds) {
		// Rounds to whole milliseconds (0.016 s becomes 16 ms) and runs everything posted to the
		// main looper up to then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** A touch at camera coordinates (480x800, y up) on the game's view. */
	protected void touch(final int pAction, final float pX, final float pY) {
		// Content view, then the activity's FrameLayout, then its first child, the render surface
		// added before the banner.
		final View view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// Camera y points up but view y points down, so y is flipped: on a 480x800 view, camera
		// (240, 600) lands at pixel (240, 200).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction, pX / 480 * view.getWidth(), (1 - pY / 800) * view.getHeight(), 0));
	}

	protected void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
		// Gives the engine time to handle the touch before the test checks its effect.
		idle(0.05);
	}

	protected void back() {
		// The activity acts on the down event by calling the current scene's onBackKeyPressed.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.05);
	}

	protected SharedPreferences prefs() {
		return activity.getSharedPreferences("com.daltenix.crazywings", Context.MODE_PRIVATE);
	}

	protected static int logged(final String pTag) {
		return ShadowLog.getLogsForTag(pTag).size();
	}

	protected static ShadowMediaPlayer player(final Music pMusic) {
		// Reads the Music's private MediaPlayer so its shadow can report state and volume.
		return shadowOf((MediaPlayer) get(pMusic, "mMediaPlayer"));
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(final Object pObject, final String pField) {
		try {
			return (T) field(pObject, pField).get(pObject);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static void set(final Object pObject, final String pField, final Object pValue) {
		try {
			field(pObject, pField).set(pObject, pValue);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(final Object pObject, final String pField) throws NoSuchFieldException {
		// Walks up from the runtime class, so fields declared in BaseScene or engine superclasses
		// are found; the nearest declaration wins.
		for (Class<?> type = pObject.getClass(); type != null; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(pField);
				field.setAccessible(true);
				return field;
			} catch (final NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(pField);
	}

	/** The sprites below the entity (children first level and deeper) that show the region. */
	protected static List<Sprite> sprites(final Entity pParent, final ITextureRegion pRegion) {
		final List<Sprite> found = new ArrayList<Sprite>();
		for (int i = 0; i < pParent.getChildCount(); i++) {
			final Entity child = pParent.getChildByIndex(i);
			// Regions are compared by identity, so only sprites showing that exact region object
			// count.
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == pRegion) {
				found.add((Sprite) child);
			}
			// Recurses into every child, sprite or not, so nested sprites are found depth-first.
			found.addAll(sprites(child, pRegion));
		}
		return found;
	}

	/** From the menu: play, then the difficulty button at that height; returns the new run. */
	protected GameScene startRun(final float pDifficultyButtonY) {
		menu();
		tap(240, 400);
		tap(240, pDifficultyButtonY);
		// The switch to the run is queued for a later engine update, so the clock must move before
		// scene() returns it.
		idle(0.1);
		return (GameScene) scene();
	}

	/** The first tap, then the 3-2-1 countdown. */
	protected void takeOff() {
		tap(240, 600);
		// 3.1 s covers the three-second countdown, after which the body turns dynamic.
		idle(3.1);
	}

	/** Taps whenever the falling plane is 25 below the target height (sooner when far below), for the given seconds or until it crashes. */
	protected void fly(final GameScene pGame, final double pSeconds, final DoubleSupplier pTargetY) {
		// One tick is 16 ms, so 3.2 s gives 200 ticks.
		for (int tick = 0; tick < pSeconds / 0.016; tick++) {
			final Sprite plane = get(pGame, "plane");
			final Body body = get(pGame, "planebody");
			if (plane.getParent() == null) {
				return;
			}
			final double below = pTargetY.getAsDouble() - plane.getY();
			// Taps only on a dynamic body more than 25 below the target, while still rising at up
			// to 6 when over 100 below, otherwise only once it has stopped rising: 150 below at
			// speed 4 taps, 50 below at speed 4 waits.
			if (body.getType() == BodyDef.BodyType.DynamicBody && below > 25 && body.getLinearVelocity().y <= (below > 100 ? 6 : 0)) {
				touch(MotionEvent.ACTION_DOWN, 240, 600);
				touch(MotionEvent.ACTION_UP, 240, 600);
			}
			idle(0.016);
		}
	}
}
