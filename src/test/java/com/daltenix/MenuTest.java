/*
 * Checks the splash and the main menu through the harness: the splash giving way to the menu, the
 * difficulty choice that starts a run, the tutorial pages, settings, sharing, the credits window,
 * and leaving the app. Buttons are hit by camera coordinates. Windows are checked through the menu
 * scene's private flags and its child scene.
 */
package com.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.daltenix.scene.AnimatedButtonSpriteMenuItem;
import com.daltenix.scene.GameScene;
import com.daltenix.scene.MainMenuScene;
import com.daltenix.scene.SplashScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Jobs 1 to 7: the splash and the main menu. */
public class MenuTest extends GameHarness {
	@Test
	public void launchShowsSplashThenMenuWithMusicAndBanner() {
		// Half a second in, the splash timer has not fired; by 2.1 s the menu is up.
		idle(0.5);
		assertTrue(scene() instanceof SplashScene);
		assertEquals(1, sprites(scene(), res.devlogo).size());
		idle(1.6);
		assertTrue(scene() instanceof MainMenuScene);
		assertEquals(1, sprites(scene(), res.balloon_region).size());
		assertEquals(2, sprites(scene(), res.menu_cloud_region).size());
		// Menu music starts at full volume and is playing a second later.
		assertEquals(1f, player(res.menumusic).getLeftVolume(), 0);
		idle(1);
		assertEquals(State.STARTED, player(res.menumusic).getState());
		// The menu shows the banner and logs one ad request.
		assertEquals(View.VISIBLE, ((View) get(activity, "adView")).getVisibility());
		assertEquals(1, logged("AdView"));
		assertEquals(0, logged("AndEngine"));
	}

	@Test
	public void difficultyIsStoredAndStartsTheGame() {
		menu();
		tap(240, 400);
		assertTrue(get(scene(), "difficultywindowDisplayed"));
		tap(240, MEDIUM);
		assertEquals(2, prefs().getInt("DIFFICULTY", 0));
		// Choosing a difficulty ends the menu music before the scene switch.
		assertEquals(State.END, player(res.menumusic).getState());
		idle(0.1);
		assertTrue(scene() instanceof GameScene);
		// Medium gives the run a speed of 14.
		assertEquals(14f, (float) get(scene(), "velocity"), 0);
	}

	@Test
	public void flySchoolPagesStopAtEitherEndAndClose() {
		menu();
		// (237, 155) opens the fly school; (440, 400) is next and (30, 400) is previous.
		tap(237, 155);
		final MainMenuScene menu = (MainMenuScene) scene();
		assertTrue(get(menu, "tutorialsceneDisplayed"));
		tap(440, 400);
		tap(440, 400);
		assertEquals(2, (int) get(menu, "index"));
		assertTrue(((Sprite) get(menu, "tut3")).isVisible());
		// A click lasts 500 ms under the harness, so after 0.6 s it has completed; a next tap on
		// the last page must not play it again.
		idle(0.6);
		tap(440, 400);
		assertEquals(2, (int) get(menu, "index"));
		assertEquals(State.PLAYBACK_COMPLETED, player(res.click).getState());
		tap(30, 400);
		tap(30, 400);
		// Three previous taps from page 2 stop at page 0.
		tap(30, 400);
		assertEquals(0, (int) get(menu, "index"));
		assertTrue(((Sprite) get(menu, "tut1")).isVisible());
		// (430, 750) closes the fly school, and the menu's own child scene returns.
		tap(430, 750);
		assertFalse(get(menu, "tutorialsceneDisplayed"));
		assertSame(get(menu, "menuChildScene"), menu.getChildScene());
		tap(237, 155);
		// The back key closes the fly school too.
		back();
		assertFalse(get(menu, "tutorialsceneDisplayed"));
		assertSame(get(menu, "menuChildScene"), menu.getChildScene());
	}

	@Test
	public void settingsToggleAndStoreMusicAndSound() {
		menu();
		// (50, 105) opens settings; (50, 190) toggles music and (50, 270) toggles sound.
		tap(50, 105);
		final MainMenuScene menu = (MainMenuScene) scene();
		tap(50, 190);
		assertEquals(0, prefs().getInt("MUSIC", -1));
		assertEquals(0, ((AnimatedButtonSpriteMenuItem) get(menu, "music")).getCurrentTileIndex());
		// Muting sets the volume to 0 at once.
		assertEquals(0f, player(res.menumusic).getLeftVolume(), 0);
		tap(50, 270);
		assertEquals(0, prefs().getInt("SOUND", -1));
		assertEquals(0, ((AnimatedButtonSpriteMenuItem) get(menu, "sound")).getCurrentTileIndex());
		assertEquals(0f, player(res.click).getLeftVolume(), 0);
		// A second tap turns music back on, stores 1 and restores full volume.
		tap(50, 190);
		assertEquals(1, prefs().getInt("MUSIC", -1));
		assertEquals(1, ((AnimatedButtonSpriteMenuItem) get(menu, "music")).getCurrentTileIndex());
		assertEquals(1f, player(res.menumusic).getLeftVolume(), 0);
	}

	@Test
	public void shareOpensTheChooserWithTheMessage() {
		menu();
		// (420, 105) is share.
		tap(420, 105);
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Download Crazy Wings"));
	}

	@Test
	public void balloonOpensCreditsThatScrollByThemselvesAndByHand() {
		menu();
		final Sprite balloon = sprites(scene(), res.balloon_region).get(0);
		// Waits until the drifting balloon reaches x 60 before tapping it.
		while (balloon.getX() < 60) {
			idle(0.1);
		}
		tap(balloon.getX(), balloon.getY());
		final MainMenuScene menu = (MainMenuScene) scene();
		assertTrue(get(menu, "creditsscenedisplayed"));
		final Text credits = get(menu, "creditsText");
		float y = credits.getY();
		idle(0.5);
		// The credits scroll upward on their own.
		assertTrue(credits.getY() > y);
		touch(MotionEvent.ACTION_DOWN, 240, 300);
		y = credits.getY();
		idle(0.5);
		// A held finger stops the scroll.
		assertEquals(y, credits.getY(), 0);
		touch(MotionEvent.ACTION_MOVE, 240, 340);
		// Dragging 40 up moves the text by exactly 40.
		assertEquals(y + 40, credits.getY(), 0.01);
		touch(MotionEvent.ACTION_UP, 240, 340);
		idle(0.5);
		// After release the scroll resumes.
		assertNotEquals(y + 40, credits.getY(), 0.01);
		tap(450, 750);
		assertFalse(get(menu, "creditsscenedisplayed"));
		assertSame(get(menu, "menuChildScene"), menu.getChildScene());
	}

	@Test
	public void backKeyClosesWindowsThenAsksToExit() {
		menu();
		final MainMenuScene menu = (MainMenuScene) scene();
		tap(240, 400);
		// The first back closes the difficulty window; the next opens the exit window.
		back();
		assertFalse(get(menu, "difficultywindowDisplayed"));
		back();
		assertTrue(get(menu, "exitwindowDisplayed"));
		// (325, 300) cancels the exit.
		tap(325, 300);
		assertFalse(get(menu, "exitwindowDisplayed"));
		assertFalse(activity.isFinishing());
		back();
		// One back opens the exit window and a second leaves: the activity finishes and the menu
		// music is released.
		back();
		assertTrue(activity.isFinishing());
		assertEquals(State.END, player(res.menumusic).getState());
	}

	@Test
	public void redButtonQuits() {
		menu();
		back();
		// (175, 300) is the red quit button.
		tap(175, 300);
		assertTrue(activity.isFinishing());
		assertEquals(State.END, player(res.menumusic).getState());
	}
}
