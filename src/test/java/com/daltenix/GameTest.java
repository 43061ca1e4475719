/*
 * Plays whole runs through the harness and checks what a player would see: the countdown and first
 * lift, scoring rings, the fuel bar, the hazards that end a run, the game-over window's buttons
 * and the pause window. Most tests start a run on easy, take off, then either fly toward a chosen
 * height or wait for a crash. Run state is read from GameScene's private fields by name, so
 * renaming one of those fields breaks these tests.
 */
package com.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.daltenix.scene.AnimatedButtonSpriteMenuItem;
import com.daltenix.scene.GameScene;
import com.daltenix.scene.MainMenuScene;

import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Jobs 8 to 13: a run, its course, fuel, hazards, the game-over and pause windows. */
public class GameTest extends GameHarness {
	private static String text(final Object pScene, final String pField) {
		// Returns the current string of a Text field.
		return ((Text) get(pScene, pField)).getText().toString();
	}

	private static Sprite plane(final GameScene pGame) {
		return get(pGame, "plane");
	}

	private static Body body(final GameScene pGame) {
		return get(pGame, "planebody");
	}

	/** Waits for the crash's game-over window and its buttons. */
	private static void crashed(final GameScene pGame) {
		// Polls up to 300 times at 50 ms, 15 s in all, until the game-over flag is set.
		for (int i = 0; i < 300 && !(boolean) get(pGame, "gameOverDisplayed"); i++) {
			idle(0.05);
		}
		assertTrue(get(pGame, "gameOverDisplayed"));
		// Extra time so the window's buttons are in place before a tap.
		idle(0.6);
	}

	@Test
	public void runCountsDownAfterTheFirstTapThenTapsLiftThePlane() {
		final int adRequests;
		final GameScene game = startRun(EASY);
		assertEquals(1, prefs().getInt("GAMECOUNT", 0));
		// Starting the run must leave no entry under the engine's log tag.
		assertEquals(0, logged("AndEngine"));
		assertSame(get(game, "gameHUD"), res.camera.getHUD());
		assertEquals("0:00:00", text(game, "time"));
		assertSame(game, ((Entity) get(game, "tap")).getParent());
		// Ad requests so far; the end of the test expects exactly one more.
		adRequests = logged("AdView");
		// Handler count before the first tap; once the countdown ends, the count must be back to
		// this value.
		final int handlers = ((List<?>) get(res.engine, "mUpdateHandlers")).size();
		tap(240, 600);
		assertNull(((Entity) get(game, "tap")).getParent());
		assertEquals(1, sprites(game, res.countdown).size());
		idle(2.9);
		// At 2.9 s the plane is still held by a static body; by 3.1 s the body is dynamic.
		assertEquals(BodyDef.BodyType.StaticBody, body(game).getType());
		idle(0.2);
		assertEquals(BodyDef.BodyType.DynamicBody, body(game).getType());
		assertEquals(handlers, ((List<?>) get(res.engine, "mUpdateHandlers")).size());
		assertTrue(((Entity) get(game, "hand")).isVisible());
		final float y = plane(game).getY();
		idle(0.3);
		// Camera y grows upward, so a smaller y means the plane fell.
		assertTrue(plane(game).getY() < y);
		tap(240, 600);
		assertTrue(body(game).getLinearVelocity().y > 0);
		// Waits up to 100 steps of 10 ms for one new ad request entry.
		for (int i = 0; i < 100 && logged("AdView") == adRequests; i++) {
			idle(0.01);
		}
		assertEquals(adRequests + 1, logged("AdView"));
	}

	@Test
	public void passingARingScoresAndItsTriggerBuildsTheNextObstacle() {
		final GameScene game = startRun(EASY);
		takeOff();
		final float ringY = sprites(game, res.redring).get(0).getY();
		// Holding the first red ring's height for 3.2 s passes it, which scores 2 on easy.
		fly(game, 3.2, () -> ringY);
		assertEquals("Score:2", text(game, "gamescore"));
		boolean next = false;
		for (final Sprite ring : sprites(game, res.redring)) {
			// A red ring beyond x 1350 can only be the next obstacle, built by the passed ring's
			// trigger.
			next |= ring.getX() > 1350;
		}
		assertTrue(next);
		assertTrue((int) get(game, "distance") > 0);
		assertFalse("0:00:00".equals(text(game, "time")));
	}

	@Test
	public void fuelDrainsWarnsForcesAFuelRingRefillsAndEmptyTankOnlyPushesDown() {
		final GameScene game = startRun(EASY);
		takeOff();
		final Rectangle bar = get(game, "progressbar");
		fly(game, 1, () -> 400);
		// One second of flight must leave the bar narrower than 253.
		assertTrue(bar.getWidth() < 253);
		// Width 20 falls in the red band, which turns on the warning and its looping sound.
		bar.setWidth(20);
		fly(game, 0.4, () -> 400);
		assertEquals(Color.RED, bar.getColor());
		assertTrue(get(game, "lowfueldisplayed"));
		assertEquals(State.STARTED, player(get(game, "fuellow")).getState());
		// Past the first ring the next obstacle is the forced fuel ring.
		fly(game, 4.5, () -> sprites(game, res.fuelring).isEmpty() || plane(game).getX() < 850 ? 400
				: sprites(game, res.fuelring).get(0).getY());
		// Passing the fuel ring refills the bar to over 240 and stops the warning sound.
		assertTrue(bar.getWidth() > 240);
		assertFalse(get(game, "lowfueldisplayed"));
		assertEquals(State.END, player(get(game, "fuellow")).getState());
		// Width 1 empties the tank: touches are turned off, and a touch leaves the plane sinking
		// at -3.
		bar.setWidth(1);
		fly(game, 0.4, () -> 400);
		assertFalse(get(game, "touchenabled"));
		touch(MotionEvent.ACTION_DOWN, 240, 600);
		assertEquals(-3, body(game).getLinearVelocity().y, 0.01);
	}

	@Test
	public void leavingTheBandExplodesAndTheGameOverWindowFollows() {
		final GameScene game = startRun(EASY);
		takeOff();
		// With no taps the plane leaves the band; 1.4 s after take-off it has exploded and been
		// detached.
		idle(1.4);
		assertNull(plane(game).getParent());
		assertEquals(1, sprites(game, res.explosionsprite).size());
		assertFalse(get(game, "gameOverDisplayed"));
		// The window appears 0.7 s later as the scene's child scene.
		idle(0.7);
		assertTrue(get(game, "gameOverDisplayed"));
		assertSame(get(game, "gameoverwindow"), game.getChildScene());
	}

	@Test
	public void rimsWallsEaglesAndFireSticksCrashThePlane() {
		GameScene game = startRun(EASY);
		// Each hazard gets its own run; after each crash, fly again starts the next run.
		for (int hazard = 0; hazard < 4; hazard++) {
			takeOff();
			final float x = plane(game).getX();
			final float targetY;
			final float farEdgeX;
			if (hazard == 0) {
				// Hazard 0 is the first red ring's rim, so the target is set below the ring's
				// centre.
				targetY = sprites(game, res.redring).get(0).getY() - 94;
				farEdgeX = 810;
			} else if (hazard == 1) {
				// The other hazards are built ahead of the plane's x, so they lie in its path.
				game.createwalldown(x + 900);
				targetY = 400;
				farEdgeX = x + 925;
			} else if (hazard == 2) {
				game.createeagle(x + 400);
				targetY = sprites(game, res.eagle).get(0).getY();
				farEdgeX = x + 405;
			} else {
				game.createrotatingfire(x + 500);
				targetY = sprites(game, res.firestick).get(0).getParent().getY();
				farEdgeX = x + 680;
			}
			fly(game, 6, () -> targetY);
			assertNull(plane(game).getParent());
			// The crash must come before the hazard's far edge and above y 0, so it was this
			// hazard that ended the run.
			assertTrue(plane(game).getX() - 55 < farEdgeX);
			assertTrue(plane(game).getY() > 0);
			crashed(game);
			// (345, 300) is fly again.
			tap(345, 300);
			idle(0.1);
			assertNotSame(game, scene());
			game = (GameScene) scene();
		}
	}

	@Test
	public void stormDisablesLiftingAndItsTriggerSpawnsNothing() {
		final GameScene game = startRun(EASY);
		takeOff();
		game.createstorm(plane(game).getX() + 400);
		final float stormY = sprites(game, res.storm).get(0).getY();
		// Aims at the storm until touches are turned off, then at y 0 so no more taps are tried.
		fly(game, 3, () -> get(game, "touchenabled") ? stormY : 0);
		assertFalse(get(game, "touchenabled"));
		assertTrue(((AnimatedSprite) plane(game)).getCurrentTileIndex() >= 2);
		// Game music is muted while the storm holds the plane.
		assertEquals(0f, player(res.gamemusic).getLeftVolume(), 0);
		// The plane passes the storm's trigger between x 610 and 690, and the child count must not
		// rise there.
		while (plane(game).getX() < 610 && plane(game).getParent() != null) {
			idle(0.016);
		}
		final int children = game.getChildCount();
		while (plane(game).getX() < 690 && plane(game).getParent() != null) {
			idle(0.016);
		}
		assertTrue(game.getChildCount() <= children);
		touch(MotionEvent.ACTION_DOWN, 240, 600);
		// After the storm, a touch still only leaves the plane sinking at -3.
		assertEquals(-3, body(game).getLinearVelocity().y, 0.01);
	}

	@Test
	public void gameOverStoresTheBestAndItsButtonsShareRateFlyAgainAndLeave() {
		GameScene game = startRun(EASY);
		takeOff();
		final float ringY = sprites(game, res.redring).get(0).getY();
		fly(game, 3, () -> ringY);
		crashed(game);
		// A score of 2 beats the empty best, so it is stored.
		assertEquals(2, prefs().getInt("HIGHSCORE", 0));
		final MenuScene window = get(game, "gameoverwindow");
		final StringBuilder texts = new StringBuilder();
		for (int i = 0; i < window.getChildCount(); i++) {
			if (window.getChildByIndex(i) instanceof Text) {
				texts.append(((Text) window.getChildByIndex(i)).getText()).append(' ');
			}
		}
		// The window's texts in order: score, best, and distance in metres.
		assertTrue(texts.toString(), texts.toString().matches("2 2 -\\d+m- "));

		final ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "ShareActivity";
		// Registers one handler for plain-text send intents, so the share button targets that
		// package.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
		tap(350, 160);
		// The started intent carries the share intent in EXTRA_INTENT.
		final Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.facebook.katana", share.getPackage());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I have a score of 2!!"));
		// With activity checks on, an intent nothing can handle is not started, so rate starts
		// nothing and the window stays.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(240, 120);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(get(game, "gameOverDisplayed"));
		shadowOf(activity.getApplication()).checkActivities(false);
		// With checks off, rate opens the store page.
		tap(240, 120);
		assertEquals("market://details?id=com.example.skyflyer", shadowOf(activity).getNextStartedActivity().getDataString());

		final Music music = res.gamemusic, count = res.count1;
		// Fly again releases the old run's music and countdown sound and raises the stored count
		// to 2.
		tap(345, 300);
		idle(0.1);
		assertNotSame(game, scene());
		assertEquals(State.END, player(music).getState());
		assertEquals(State.END, player(count).getState());
		game = (GameScene) scene();
		assertEquals(2, prefs().getInt("GAMECOUNT", 0));
		takeOff();
		crashed(game);
		// (120, 300) is the menu button; it logs one video ad and ends the game music.
		tap(120, 300);
		assertEquals(1, logged("VunglePub"));
		assertEquals(State.END, player(res.gamemusic).getState());
		idle(0.1);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void backKeyOnTheGameOverWindowPlaysAnAdAndReturnsToTheMenu() {
		final GameScene game = startRun(EASY);
		takeOff();
		crashed(game);
		back();
		assertEquals(1, logged("VunglePub"));
		idle(0.1);
		assertTrue(scene() instanceof MainMenuScene);
		// Going back to the menu leaves no HUD on the camera.
		assertNull(res.camera.getHUD());
	}

	@Test
	public void passingTheStoredBestInALaterRunLetsBalloonsRise() {
		// A stored best of 1 and one earlier game, so a score of 2 beats the best.
		prefs().edit().putInt("HIGHSCORE", 1).putInt("GAMECOUNT", 1).commit();
		final GameScene game = startRun(EASY);
		takeOff();
		final float ringY = sprites(game, res.redring).get(0).getY();
		fly(game, 3, () -> ringY);
		assertEquals(10, sprites(game, res.balloon).size());
	}

	@Test
	public void pauseFreezesThePlaneHidesTheHudAndResumes() {
		final GameScene game = startRun(EASY);
		takeOff();
		back();
		// Back during a run opens the pause window and hides the HUD.
		assertTrue(get(game, "pausewindowDisplayed"));
		assertFalse(res.camera.getHUD().isVisible());
		final float x = plane(game).getX(), y = plane(game).getY();
		final String time = text(game, "time");
		// A paused second moves neither the plane nor the clock.
		idle(1);
		assertEquals(x, plane(game).getX(), 0);
		assertEquals(y, plane(game).getY(), 0);
		assertEquals(time, text(game, "time"));
		back();
		assertFalse(get(game, "pausewindowDisplayed"));
		assertTrue(res.camera.getHUD().isVisible());
		idle(0.2);
		assertTrue(plane(game).getX() > x);
		// Back closes the pause window instead of leaving the activity.
		assertFalse(activity.isFinishing());

		back();
		// (190, 760) and (310, 760) toggle music and sound from the pause window; each is stored
		// as 0 and shown as tile 0.
		tap(190, 760);
		assertEquals(0, prefs().getInt("MUSIC", -1));
		assertEquals(0, ((AnimatedButtonSpriteMenuItem) get(game, "pausemusic")).getCurrentTileIndex());
		assertEquals(0f, player(res.gamemusic).getLeftVolume(), 0);
		tap(310, 760);
		assertEquals(0, prefs().getInt("SOUND", -1));
		assertEquals(0, ((AnimatedButtonSpriteMenuItem) get(game, "pausesound")).getCurrentTileIndex());
		assertFalse(get(game, "soundcheck"));
		// (246, 420) resumes the run.
		tap(246, 420);
		assertFalse(get(game, "pausewindowDisplayed"));
		assertTrue(res.camera.getHUD().isVisible());
	}

	@Test
	public void pauseRestartStartsANewRun() {
		final GameScene game = startRun(EASY);
		takeOff();
		back();
		// (244, 330) is restart; a second stored run plays no video ad.
		tap(244, 330);
		idle(0.1);
		assertNotSame(game, scene());
		assertTrue(scene() instanceof GameScene);
		assertEquals(2, prefs().getInt("GAMECOUNT", 0));
		assertEquals(0, logged("VunglePub"));
	}

	@Test
	public void pauseMainMenuPlaysAnAdAndReturnsToTheMenu() {
		// The pause window also opens before take-off.
		startRun(EASY);
		back();
		// (240, 220) is the main menu button.
		tap(240, 220);
		assertEquals(1, logged("VunglePub"));
		idle(0.1);
		assertTrue(scene() instanceof MainMenuScene);
	}
}
