/*
 * Calls GameScene's course, clock and fuel logic more directly than the play tests do. It sets
 * private counters by reflection to reach states a short flight would not. It checks the rules the
 * play tests rely on: which obstacles the course tables draw, speed and score per difficulty, the
 * fuel bar's colour bands, the clock format, the stored best, and when a video ad plays.
 */
package com.daltenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.daltenix.scene.GameScene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;
import org.junit.Test;

/** The rules the jobs rest on: the course tables, difficulty, fuel bands, clock, best score, video ads. */
public class RulesTest extends GameHarness {
	@Test
	public void orderDrawsFromTheBandOfThePlayTimeAndAForcedFuelRingSkipsTheTables() {
		final GameScene game = startRun(EASY);
		set(game, "mastercounter", 50);
		// With the play counter at 50, twenty obstacles placed 1000 apart from x 3000 must all be
		// red rings.
		for (int i = 0; i < 20; i++) {
			game.order(3000 + 1000 * i);
		}
		assertTrue(sprites(game, res.redring).size() >= 42);
		assertEquals(0, sprites(game, res.bluering).size() + sprites(game, res.bonusring).size()
				+ sprites(game, res.fuelring).size() + sprites(game, res.storm).size());
		set(game, "mastercounter", 1500);
		// At 1500 the draw gives a storm.
		game.order(30000);
		assertEquals(1, sprites(game, res.storm).size());
		set(game, "fuelstatus", 0);
		set(game, "order", 7);
		// Fuel status 0 with order 7 makes this call place a fuel ring instead of drawing from the
		// tables, so the storm count stays at 1.
		game.order(31000);
		assertEquals(1, sprites(game, res.storm).size());
		assertEquals(2, sprites(game, res.fuelring).size());
	}

	@Test
	public void aPassedSinkingFireStickIsRemovedWithItsBodiesDestroyedOnce() {
		final GameScene game = startRun(EASY);
		takeOff();
		final World world = get(get(game, "physicsWorld"), "mWorld");
		final int bodies = world.getBodyCount();
		game.createrotatingfiredown(((Sprite) get(game, "plane")).getX() + 100);
		// A sinking fire stick adds two physics bodies.
		assertEquals(bodies + 2, world.getBodyCount());
		fly(game, 1.5, () -> 300);
		assertEquals("Score:6", ((Text) get(game, "gamescore")).getText().toString());
		// Once the stick is passed, both bodies are destroyed and the count returns exactly to
		// where it was, not below.
		assertEquals(bodies, world.getBodyCount());
		assertTrue(sprites(game, res.firestick).isEmpty());
	}

	@Test
	public void difficultySetsTheSpeedAndTheScoreMultiplier() {
		final float[] buttons = { EASY, MEDIUM, HARD };
		final float[] speeds = { 8.3f, 14, 20 };
		// Each difficulty gives its own speed and scores a passed wall at twice the difficulty: 2,
		// 4 and 6.
		for (int difficulty = 1; difficulty <= 3; difficulty++) {
			final GameScene game = startRun(buttons[difficulty - 1]);
			takeOff();
			game.createwalldown(((Sprite) get(game, "plane")).getX() + 60);
			idle(0.3);
			assertEquals("Score:" + 2 * difficulty, ((Text) get(game, "gamescore")).getText().toString());
			assertEquals(speeds[difficulty - 1], ((Body) get(game, "planebody")).getLinearVelocity().x, 0.01);
			back();
			// Main menu from the pause window, so the next loop starts from the menu.
			tap(240, 220);
		}
	}

	@Test
	public void fuelBarBandsColourItAndForceFuelRings() {
		final GameScene game = startRun(EASY);
		final Rectangle bar = get(game, "progressbar");
		bar.setWidth(200);
		// The width holds before take-off, so each width set here is read as is.
		idle(0.4);
		assertEquals(Color.GREEN, bar.getColor());
		// Width 200 is green with fuel status 1.
		assertEquals(1, (int) get(game, "fuelstatus"));
		bar.setWidth(100);
		idle(0.4);
		assertEquals(Color.YELLOW, bar.getColor());
		// 100 is yellow and sets status 0 with order 7, asking for a fuel ring; a fuel ring count
		// of 1 then brings status back to 1.
		assertEquals(0, (int) get(game, "fuelstatus"));
		assertEquals(7, (int) get(game, "order"));
		set(game, "fuelringcount", 1);
		idle(0.4);
		assertEquals(1, (int) get(game, "fuelstatus"));
		bar.setWidth(60);
		idle(0.4);
		assertEquals(Color.YELLOW, bar.getColor());
		bar.setWidth(40);
		idle(0.4);
		// 40 is red and raises the warning; 20 asks for a fuel ring again, and a count of 3
		// answers it without refilling the bar.
		assertEquals(Color.RED, bar.getColor());
		assertEquals(1, (int) get(game, "fuelstatus"));
		assertTrue(get(game, "lowfueldisplayed"));
		bar.setWidth(20);
		idle(0.4);
		assertEquals(0, (int) get(game, "fuelstatus"));
		set(game, "fuelringcount", 3);
		idle(0.4);
		assertEquals(1, (int) get(game, "fuelstatus"));
		assertEquals(20, bar.getWidth(), 0);
	}

	@Test
	public void clockShowsMinutesPaddedSecondsAndTenthsAndDistanceIs80mASecond() {
		final GameScene game = startRun(EASY);
		final Text time = get(game, "time");
		set(game, "mastercounter", 754);
		// The counter is in tenths of a second: 754 is 75.4 s, shown as 1:15:04, and 75 whole
		// seconds at 80 m a second gives 6000.
		game.displaygametime();
		assertEquals("1:15:04", time.getText().toString());
		assertEquals(6000, (int) get(game, "distance"));
		set(game, "mastercounter", 59);
		game.displaygametime();
		// 59 is 5.9 s: seconds are padded to two digits, with the tenths after the second colon.
		assertEquals("0:05:09", time.getText().toString());
	}

	@Test
	public void theBestIsKeptWhenARunDoesNotBeatIt() {
		prefs().edit().putInt("HIGHSCORE", 100).commit();
		final GameScene game = startRun(EASY);
		takeOff();
		idle(2.5);
		assertTrue(get(game, "gameOverDisplayed"));
		// A run that scores below the stored 100 leaves the best unchanged.
		assertEquals(100, prefs().getInt("HIGHSCORE", 0));
	}

	@Test
	public void aVideoAdPlaysBeforeEveryFifthStoredRun() {
		prefs().edit().putInt("GAMECOUNT", 4).commit();
		startRun(EASY);
		// The first run raises the stored count from 4 to 5 with no ad; the first restart plays
		// one and makes the count 6; the next restart plays none.
		assertEquals(0, logged("VunglePub"));
		back();
		tap(244, 330);
		idle(0.1);
		assertEquals(1, logged("VunglePub"));
		assertEquals(6, prefs().getInt("GAMECOUNT", 0));
		back();
		tap(244, 330);
		idle(0.1);
		assertEquals(1, logged("VunglePub"));
	}
}
