/*
 * Runs one round of a side-scrolling flight game: a physics-driven plane flies right at a fixed
 * speed, taps push it up, and obstacles are built ahead of it one at a time. Most obstacles carry
 * a tall invisible trigger that calls order() to build the next one about 500 units further on, so
 * the course grows only as the plane advances; other invisible rectangles kill the plane, award
 * points or remove the obstacle behind it. The update handlers read the flags firsttouch,
 * pausewindowDisplayed and gameOverDisplayed to gate movement, timers and fuel use. A draining
 * fuel bar steers order() toward fuel rings, and a crash leads through destroyplane() to the
 * game-over menu, which saves the high score in shared preferences.
 */
package com.daltenix.scene;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.AsyncTask;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.daltenix.base.BaseScene;
import com.daltenix.main.CrazyWingsActivity;
import com.daltenix.manager.SceneManager;
import com.vungle.publisher.VunglePub;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

/**
 * Acts as its own touch listener and as the click listener for both the pause menu and the
 * game-over menu; the shared onMenuItemClicked tells them apart only by the item IDs declared
 * below.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener,
		MenuScene.IOnMenuItemClickListener {

	// Animated Sprites
	Sprite touchrect;
	/**
	 * The player's sprite. The obstacles' collision checks all call plane.collidesWith, so it must
	 * exist before the scene's first update after createScene.
	 */
	AnimatedSprite plane;
	/**
	 * Blinking low-fuel warning on the HUD, built by lowfuel(); it is attached when
	 * lowfueldisplayed is set, together with the looping fuellow sound.
	 */
	AnimatedSprite lowfuel;
	AnimatedSprite tap;
	AnimatedSprite hand;
	AnimatedSprite tapfly;
	Sprite pausewindowsprite;
	private Sprite progress;
	/**
	 * Box2D body behind plane. It starts static, so gravity and tap velocities have no effect,
	 * until count()'s three-second timer makes it dynamic; pausestate() deactivates it and
	 * unpausestate() reactivates it.
	 */
	Body planebody;
	private PhysicsWorld physicsWorld;
	private Rectangle progressbar;
	Text time;
	Music fuellow;

	// Particle System

	BatchedPseudoSpriteParticleSystem blacksmokeparticleSystem;
	BatchedPseudoSpriteParticleSystem whitesmokeparticleSystem;
	// Scenes

	MenuScene pausewindow;
	private MenuScene gameoverwindow;

	// Positions
	int ringx = 1000;
	int ringcount = 0;
	int gem = 0;
	boolean adrequestsent = false;
	/**
	 * Forward speed in Box2D units per second, chosen from the difficulty in createScene and
	 * reapplied on every physics update by the plane's connector, so collisions and taps never
	 * change the forward speed.
	 */
	float velocity;
	/**
	 * True from the first tap until the fuel runs out or a storm strikes. While true a tap sets an
	 * upward speed; once false a tap forces a downward one, so the plane can no longer climb. The
	 * storm's spawn trigger also reads it.
	 */
	boolean touchenabled = false;
	/**
	 * Rounds started, including this one, once createScene has incremented the stored value; it
	 * gates ads, the hand hint and the high-score celebration.
	 */
	int gamecount;
	/**
	 * Set when the three-second countdown ends; the game clock and the fuel drain wait for it.
	 */
	boolean countdisplayed = false;
	/**
	 * Shown on the game-over window; recomputed by displaygametime() as 80 for each whole second
	 * of play.
	 */
	int distance;
	/**
	 * Tenths of a second of active play, counted by count()'s 0.1 s timer only after the countdown
	 * and while not paused. It drives the clock, the distance and, through order(), the difficulty
	 * stage.
	 */
	private int mastercounter = 0;
	/**
	 * Guards lowfuel() so the warning and its looping sound are created once; cleared when a fuel
	 * ring is passed or the tank empties, after fuellow is stopped and released.
	 */
	boolean lowfueldisplayed = false;
	/**
	 * True until the first tap; the plane's forward motion, the moving rings and the clock wait
	 * for it to clear.
	 */
	boolean firsttouch = true;
	/**
	 * Set in creategameoverwindow(). It halts clouds, walls and moving rings, makes destroyplane()
	 * build the window only once, and turns the back key into a return to the menu.
	 */
	public boolean gameOverDisplayed = false;
	/**
	 * True while the pause menu is up; the back key and the resume item clear it.
	 */
	boolean pausewindowDisplayed = false;
	/**
	 * Limits the new-high-score celebration to once per round.
	 */
	boolean highscoredisplayed = false;
	/**
	 * Keeps the tutorial hand from being built twice and tells count()'s tick timer that hand
	 * exists and can be removed.
	 */
	boolean handdisplayed = false;
	boolean countstarted = false;

	// Audio

	Music countmusic;
	/**
	 * Copy of the sound setting made by setsoundvolume(). Each one-shot sound here reads it when
	 * created to pick volume 1 or 0, so a change affects only sounds started afterwards.
	 */
	boolean soundcheck;

	// Menu Items

	private IMenuItem twitem;
	private IMenuItem fbitem;
	private IMenuItem resumepauseitem;
	private IMenuItem restartpauseitem;
	private IMenuItem mainmenupauseitem;
	private IMenuItem newgameitem;
	private IMenuItem rate;
	private IMenuItem mainmenu;

	/**
	 * IDs passed to each SpriteMenuItem and matched in onMenuItemClicked: 0 to 2, 7 and 8 belong
	 * to the pause menu; 3 to 5, 9 and 10 to the game-over menu.
	 */
	private final int MENU_RESUMEITEM = 0;
	private final int MENU_RESTARTITEM = 1;
	private final int MENU_MAINMENUPAUSEITEM = 2;
	private final int MENU_FBITEM = 3;
	private final int MENU_TWITEM = 4;
	private final int MENU_NEWGAMEITEM = 5;
	private final int MENU_MAINMENUITEM = 6;
	private final int MENU_PAUSEMUSIC = 7;
	private final int MENU_PAUSESOUND = 8;
	private final int MENU_RATE = 9;
	private final int MENU_MAINMENUBUTTON = 10;

	/**
	 * Two-tile toggles on the pause menu: tile 0 shows the setting off and tile 1 on, as set by
	 * setmusicbuttons() and setsoundbuttons(). They exist only after createpausewindow() has run.
	 */
	AnimatedButtonSpriteMenuItem pausemusic;
	AnimatedButtonSpriteMenuItem pausesound;

	/**
	 * Create Scene
	 * 
	 * 
	 */

	@Override
	public void createScene() {
		// The ad test uses the stored count from before this round: stored values 5, 10, 15 and so
		// on pass, so an ad plays at the start of the sixth round, the eleventh, and every fifth
		// after that.
		gamecount = getgamecount(activity);
		if (gamecount >= 2 && (gamecount % 5 == 0)) {
			vunglePub = VunglePub.getInstance();
			vunglePub.playAd();
		}
		// Stored at once, so a round that ends by crash, restart or a return to the menu still
		// counts; from here on the field includes this round.
		gamecount++;
		setgamecount(activity, gamecount);
		// velocity is the plane's forward speed. A stored difficulty outside 1 to 3 leaves it and
		// scoremultiplier at 0: the plane does not move forward and every score adds 0.
		if (getdifficulty(activity) == 1) {
			velocity = 8.3f;
			scoremultiplier = 1;
		} else if (getdifficulty(activity) == 2) {
			velocity = 14f;
			scoremultiplier = 2;
		}
		if (getdifficulty(activity) == 3) {
			velocity = 20f;
			scoremultiplier = 3;
		}
		// Order matters: the world must exist before createplane() builds the plane body, the HUD
		// before the clouds, fuel bar and drifting cloud attach to gameHUD, and the plane before
		// whitesmokeparticle() attaches to it. createring(800) seeds the course; its trigger at
		// 900 calls order(1400), and the chain continues from there.
		createPhysics();
		createbackground();
		startline();
		createHUD();
		createmovingcloud1(400);
		createmovingcloud2(400 * 3 - 2);
		createplane(100, 400);
		createring(800);
		whitesmokeparticle();
		createprogressbar(30);
		tap();
		createcloud(550, 1f);
		// The camera chases tugboat, a child of the plane, so the view scrolls with the flight;
		// the bounds keep y between 0 and 800 while the very large x bound allows a long run.
		camera.setBounds(0, 0, 1000000000, 800);
		camera.setBoundsEnabled(true);
		// setsoundvolume() sets soundcheck, which count() and every obstacle sound read, so it has
		// to run before the first tap can create any sound.
		setmusicvolume();
		setsoundvolume();
		// Read once per round; addringcountToScore compares against it and creategameoverwindow
		// raises it.
		highscore = gethighscore(activity);

		/**
		 * Touch Enabled on the whole screen
		 */
		setOnSceneTouchListener(this);
	}

	/**
	 * Back Key Pressed
	 * 
	 * 
	 */
	@Override
	public void onBackKeyPressed() {
		// Three outcomes: during play the back key opens the pause menu, while paused it closes
		// the menu exactly as the resume item does, and after game over it leaves for the main
		// menu.
		if (!pausewindowDisplayed && !gameOverDisplayed) {
			resourcesManager.click.play();
			createpausewindow();
			// Called after createpausewindow() because the toggle items exist only then; this
			// makes them show the stored music and sound settings.
			setsoundbuttons();
			setmusicbuttons();
		}

		else if (pausewindowDisplayed) {
			resourcesManager.click.play();
			// The menu scene stays set as the child scene; its backdrop is hidden and each item is
			// shrunk to scale 0 at once by a 0-second modifier from 1 to 0.
			pausewindowsprite.setVisible(false);
			pausewindowsprite.registerEntityModifier(new ScaleModifier(0.0f,
					1.0f, 0.0f));
			resumepauseitem.registerEntityModifier(new ScaleModifier(0.0f,
					1.0f, 0.0f));
			restartpauseitem.registerEntityModifier(new ScaleModifier(0.0f,
					1.0f, 0.0f));
			mainmenupauseitem.registerEntityModifier(new ScaleModifier(0.0f,
					1.0f, 0.0f));
			pausemusic
					.registerEntityModifier(new ScaleModifier(0.0f, 1.0f, 0.0f));
			pausesound
					.registerEntityModifier(new ScaleModifier(0.0f, 1.0f, 0.0f));
			pausewindowDisplayed = false;
			unpausestate();

		}

		if (gameOverDisplayed && !pausewindowDisplayed) {
			// Game music is released rather than stopped because the menu scene is loaded next; an
			// ad is requested before the switch.
			resourcesManager.gamemusic.release();
			resourcesManager.click.play();
			vunglePub = VunglePub.getInstance();
			vunglePub.playAd();
			SceneManager.getInstance().loadMenuScene(engine);
		}

	}

	// ===========================================================
	// Method Getting Current SceneType
	// ===========================================================

	/**
	 * getSceneType
	 * 
	 * 
	 */
	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	/**
	 * disposeScene()
	 * 
	 * 
	 */
	@Override
	public void disposeScene() {
		// Detaches this round's HUD and camera target and recentres the camera on 240,400, so the
		// next scene does not open where the plane was.
		camera.setHUD(null);
		camera.setChaseEntity(null);
		camera.setCenter(240, 400);

	}

	/**
	 * 
	 * onSceneTouchEvent()
	 * 
	 * 
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		// Only presses count. The first press, unless paused, starts the countdown and removes the
		// tap hint instead of moving the plane. Later presses set the vertical speed to 8 upward,
		// or to 3 downward once touchenabled is cleared; before count()'s timer makes the body
		// dynamic these have no effect, since a Box2D static body does not move.
		if (pSceneTouchEvent.isActionDown()) {

			if (firsttouch && !pausewindowDisplayed) {
				touchenabled = true;
				count();
				tap.detachSelf();
				firsttouch = false;
			} else if (touchenabled) {

				planebody.setLinearVelocity(velocity, 8f);

			} else if (!touchenabled) {
				planebody.setLinearVelocity(velocity, -3f);
			}

			return false;

		}

		return false;

	}

	/**
	 * 
	 * createPhysics()
	 * 
	 * 
	 */

	private void createPhysics() {
		// Sixty fixed steps per second, gravity 17 downward (y grows upward here, as the plane's
		// +8 climb shows) and sleeping disabled. The world is a scene update handler, so it steps
		// with the scene.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -17.0f),
				false);
		physicsWorld.setContactListener(contactListener());
		registerUpdateHandler(physicsWorld);
	}

	/**
	 * 
	 * Creating the contact listener
	 */
	private ContactListener contactListener() {
		final ContactListener contactListener = new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				final Fixture fixtureA = contact.getFixtureA();
				final Fixture fixtureB = contact.getFixtureB();

				// Only wall bodies carry "wall" and the plane "plane"; the bodies of the fire
				// obstacles have no user data, hence the null test before equals. A wall touching
				// the plane in either fixture order kills it. beginContact runs inside the world
				// step, which is why destroyplane() defers body removal to the update thread.
				if (fixtureA.getBody().getUserData() != null
						&& fixtureB.getBody().getUserData() != null) {
					if ((fixtureA.getBody().getUserData().equals("wall") && fixtureB
							.getBody().getUserData().equals("plane"))
							|| (fixtureA.getBody().getUserData()
									.equals("plane") && fixtureB.getBody()
									.getUserData().equals("wall"))) {
						destroyplane();
					}
				}
			}

			@Override
			public void endContact(Contact contact) {

				Fixture fixtureA = contact.getFixtureA();
				Fixture fixtureB = contact.getFixtureB();

				if (fixtureA.getBody().getUserData() != null
						&& fixtureB.getBody().getUserData() != null) {
					if (fixtureB.getBody().getUserData().equals("player")) {

					}
				}

			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}
		};
		return contactListener;
	}

	/**
	 * Creating the Background
	 * 
	 * 
	 */
	public void createbackground() {
		// A sprite background centred on 240,400; as a scene background it is drawn fixed on
		// screen and does not scroll with the camera.
		Sprite Background = new Sprite(240, 400, resourcesManager.bluesky_region,
				vbom);
		SpriteBackground bluesky = new SpriteBackground(Background);
		setBackground(bluesky);
	}

	/**
	 * Function creating the moving Plane
	 * 
	 * @param float x,float y : position of the Plane
	 * 
	 */
	public void createplane(float x, float y) {

		// Invisible 30×30 child the camera chases. Its coordinates are local to the plane, so with
		// createplane(100, 400) it sits at 180,20 in the plane's own space, and the plane appears
		// left of the view's centre.
		Rectangle tugboat = new Rectangle(x + 80, y - 380, 30, 30, vbom);
		tugboat.setColor(Color.TRANSPARENT);
		plane = new AnimatedSprite(x, y, resourcesManager.plane, vbom);
		final long PLANE_ANIMATE[] = { 60, 60, 60 };
		// Loops frames 0 to 2 at 60 ms each; a storm strike or an empty tank switches the plane to
		// frames 2 to 4.
		plane.animate(PLANE_ANIMATE, 0, 2, true);
		final FixtureDef planebodyfix = PhysicsFactory.createFixtureDef(5, 0.0f,
				0.5f);
		// Static at first so the plane hangs in place through the tap hint and the countdown;
		// count()'s timer switches it to dynamic.
		planebody = PhysicsFactory.createBoxBody(physicsWorld, plane,
				BodyDef.BodyType.StaticBody, planebodyfix);
		plane.setScale(1.1f);
		planebody.setUserData("plane");
		planebody.setFixedRotation(true);
		plane.setZIndex(2);
		sortChildren();
		// Copies the body's position but not its rotation to the sprite; with setFixedRotation the
		// plane never tilts.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(plane,
				planebody, true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				// Once flying and not paused, the horizontal speed is reset to velocity on every
				// step while the vertical speed is kept, so gravity and taps act only vertically.
				// Leaving y -50 to 850 counts as a crash; after destroyplane() has removed this
				// connector the check no longer runs.
				if (!firsttouch && !pausewindowDisplayed) {
					planebody
							.setLinearVelocity(velocity,
									planebody.getLinearVelocity().y);
					plane.setZIndex(2);
					sortChildren();
					if (plane.getY() <= -50 || plane.getY() >= 850) {
						destroyplane();
					}

				}

			}
		});
		camera.setChaseEntity(tugboat);
		camera.setCenter(240, 400);
		attachChild(plane);
		plane.attachChild(tugboat);

	}

	/**
	 * Function creating ring
	 * 
	 * @param float x : position of the ring
	 * 
	 */

	public void createring(float x) {

		// Array and Random for the ring positions
		float ringy[] = { 200, 400, 600, 400 };
		// Picks y 200, 400 or 600; 400 is twice as likely as either of the others because it
		// appears twice in the table.
		final int ringypos = new Random().nextInt(ringy.length);
		final float y = ringy[ringypos];

		// Creating the Red ring
		final AnimatedSprite redring1 = new AnimatedSprite(x - 23, y,
				resourcesManager.redring, vbom);
		// The ring is drawn as a back half at z 1 and a front half at z 3 around the plane's z 2,
		// so the plane seems to fly through it; tiles 0 and 1 are the plain halves.
		redring1.setZIndex(1);
		sortChildren();
		redring1.setCurrentTileIndex(0);

		final AnimatedSprite redring2 = new AnimatedSprite(x + 30, y,
				resourcesManager.redring, vbom);
		redring2.setCurrentTileIndex(1);
		redring2.setZIndex(3);
		sortChildren();

		// 10×10 sensors on the ring's rims, 94 above and below its centre; touching either is a
		// crash.
		final Rectangle upperrect = new Rectangle(x, y + 94, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};

		upperrect.setColor(Color.TRANSPARENT);

		// Lower rectangles
		final Rectangle lowerrect = new Rectangle(x, y - 94, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		lowerrect.setColor(Color.TRANSPARENT);

		// Score Rectangle
		final Rectangle scorerect = new Rectangle(x + 40, y, 10, 140, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					// A new Music is created for each pass and stops and releases itself when
					// finished, so overlapping coin sounds never share a player; a load failure is
					// only printed and the points still count.
					try {
						final Music coinmusic = MusicFactory.createMusicFromAsset(
								engine.getMusicManager(), activity, "coin.wav");
						if (soundcheck)
							coinmusic.setVolume(1.0f);
						else
							coinmusic.setVolume(0f);
						coinmusic.play();
						coinmusic
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(
											MediaPlayer mediaPlayer) {
										coinmusic.stop();
										coinmusic.release();
									}
								});
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}
					// Worth 2 × scoremultiplier. Tiles 2 and 3 show the ring as passed.
					addringcountToScore(2);
					scorecountscore(2, y);
					redring1.setCurrentTileIndex(2);
					redring2.setCurrentTileIndex(3);
					// Turns off this rectangle's own updates, so the award happens once even
					// though the plane overlaps it for several frames.
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);

		// Ring Creater rectangle
		final Rectangle ringcreaterect = new Rectangle(x + 100, y, 10, 1600,
				vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					redring1.setCurrentTileIndex(0);
					redring2.setCurrentTileIndex(1);
					order(getX() + 500);
					setIgnoreUpdate(true);

				}

			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);
		// A further 100 on, this removes all parts of the ring; the removal is posted with
		// runOnUpdateThread so it runs between updates rather than while the scene is iterating
		// its children.
		final Rectangle ringdestroyrectangle = new Rectangle(x + 200, y, 10,
				1600, vbom);
		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							redring1.detachSelf();
							redring2.detachSelf();
							upperrect.detachSelf();
							lowerrect.detachSelf();
							scorerect.detachSelf();
							ringcreaterect.detachSelf();
							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);

		// attaching
		attachChild(redring1);
		attachChild(redring2);
		attachChild(upperrect);
		attachChild(lowerrect);
		attachChild(scorerect);
		attachChild(ringcreaterect);
		attachChild(ringdestroyrectangle);

	}

	/**
	 * Creates one ring for the createdoublering() function
	 * 
	 * @param float x : position of the x coordinate
	 * @param float y : position of the y coordinate
	 */

	public void createdoubleringframe(float x, final float y) {
		// Same as createring but at a given height and without spawning: its trigger at x+80 only
		// restores the tiles, so callers group several frames and add one spawner of their own.
		// Halves sit at -24 and +29, rims at ±94.
		final AnimatedSprite redring1 = new AnimatedSprite(x - 24, y,
				resourcesManager.redring, vbom);
		redring1.setZIndex(1);
		sortChildren();
		redring1.setCurrentTileIndex(0);

		final AnimatedSprite redring2 = new AnimatedSprite(x + 29, y,
				resourcesManager.redring, vbom);
		redring2.setCurrentTileIndex(1);
		redring2.setZIndex(3);
		sortChildren();

		final Rectangle upperrect = new Rectangle(x, y - 94, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		upperrect.setColor(Color.TRANSPARENT);

		// Lower rectangles
		final Rectangle lowerrect = new Rectangle(x, y + 94, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		lowerrect.setColor(Color.TRANSPARENT);

		// Score Rectangle
		final Rectangle scorerect = new Rectangle(x + 40, y, 10, 140, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					try {
						final Music coinmusic = MusicFactory.createMusicFromAsset(
								engine.getMusicManager(), activity, "coin.wav");
						if (soundcheck)
							coinmusic.setVolume(1.0f);
						else
							coinmusic.setVolume(0f);
						coinmusic.play();
						coinmusic
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(
											MediaPlayer mediaPlayer) {
										coinmusic.stop();
										coinmusic.release();
									}
								});
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}
					// Each frame scores 2 × scoremultiplier on its own, so callers that line up
					// frames multiply the award.
					addringcountToScore(2);
					scorecountscore(2, y);
					redring1.setCurrentTileIndex(2);
					redring2.setCurrentTileIndex(3);
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);

		// Ring Creater rectangle
		final Rectangle ringcreaterect = new Rectangle(x + 80, y, 10, 1600,
				vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					redring1.setCurrentTileIndex(0);
					redring2.setCurrentTileIndex(1);
					setIgnoreUpdate(true);
				}
			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);
		// Ring Destroyer Rectangle
		final Rectangle ringdestroyrectangle = new Rectangle(x + 200, y, 10,
				1600, vbom);
		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							redring1.detachSelf();
							redring2.detachSelf();
							upperrect.detachSelf();
							lowerrect.detachSelf();
							scorerect.detachSelf();
							ringcreaterect.detachSelf();
							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);

		// attaching
		attachChild(ringdestroyrectangle);
		attachChild(redring1);
		attachChild(redring2);
		attachChild(upperrect);
		attachChild(lowerrect);
		attachChild(ringcreaterect);
		attachChild(scorerect);

	}

	/**
	 * 
	 * Creating Double Rings
	 * 
	 * @param float x : position of the ring
	 * 
	 */

	public void createdoublering(final float x) {
		// The table makes patterns 1 and 3 twice as likely as 2, at 2/5, 1/5 and 2/5. Pattern 1
		// pairs rings at 150 and 400, pattern 2 at 150 and 650, pattern 3 at 400 and 650; each
		// ring scores and kills on its own.
		float indice[] = { 1, 2, 3, 1, 3 };
		final int ringypos = new Random().nextInt(indice.length);
		final float ry = indice[ringypos];

		if (ry == 1) {
			createdoubleringframe(x, 150);
			createdoubleringframe(x, 400);
			// One spawner serves the pair: at x+100 it posts order(x+600) to the update thread and
			// then detaches itself.
			final Rectangle ringcreaterect = new Rectangle(x + 100, 150, 10,
					1600, vbom);
			ringcreaterect.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {
				}

				@Override
				public void onUpdate(final float pSecondsElapsed) {
					if (plane.collidesWith(ringcreaterect)) {
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {

								order(ringcreaterect.getX() + 500);
								ringcreaterect.detachSelf();

							}
						});

					}
				}
			});
			ringcreaterect.setColor(Color.TRANSPARENT);
			attachChild(ringcreaterect);
		}
		if (ry == 2) {
			createdoubleringframe(x, 150);
			createdoubleringframe(x, 650);
			final Rectangle ringcreaterect = new Rectangle(x + 100, 150, 10,
					1600, vbom);
			ringcreaterect.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {
				}

				@Override
				public void onUpdate(final float pSecondsElapsed) {
					if (plane.collidesWith(ringcreaterect)) {
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {

								order(ringcreaterect.getX() + 500);
								ringcreaterect.detachSelf();
							}
						});

					}
				}
			});
			ringcreaterect.setColor(Color.TRANSPARENT);
			attachChild(ringcreaterect);

		}

		if (ry == 3) {
			createdoubleringframe(x, 400);
			createdoubleringframe(x, 650);
			final Rectangle ringcreaterect = new Rectangle(x + 100, 450, 10,
					1600, vbom);
			ringcreaterect.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {
				}

				@Override
				public void onUpdate(final float pSecondsElapsed) {
					if (plane.collidesWith(ringcreaterect)) {
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								order(ringcreaterect.getX() + 500);

								ringcreaterect.detachSelf();

							}
						});

					}
				}
			});
			ringcreaterect.setColor(Color.TRANSPARENT);
			attachChild(ringcreaterect);

		}

	}

	/**
	 * 
	 * Function creating Tunnel Rings.
	 * 
	 * 
	 * @param x
	 *            : position of the tunnel ring
	 */

	public void createtunnelring(final float x) {
		// Height 400 comes with probability 3/5, heights 200 and 600 with 1/5 each.
		float indice[] = { 1, 2, 3, 2, 2 };
		final int ringypos = new Random().nextInt(indice.length);
		final float ry = indice[ringypos];

		if (ry == 2) {
			// Eleven frames 40 px apart span x to x + 400. Each frame scores on its own, so a full
			// pass gives 11 × 2 × scoremultiplier.
			createdoubleringframe(x, 400);
			createdoubleringframe(x + 40, 400);
			createdoubleringframe(x + 80, 400);
			createdoubleringframe(x + 120, 400);
			createdoubleringframe(x + 160, 400);
			createdoubleringframe(x + 200, 400);
			createdoubleringframe(x + 240, 400);
			createdoubleringframe(x + 280, 400);
			createdoubleringframe(x + 320, 400);
			createdoubleringframe(x + 360, 400);
			createdoubleringframe(x + 400, 400);
			// The spawner sits inside the tunnel at x+300 and builds the next obstacle at x+800,
			// 400 past the last frame at x+400.
			final Rectangle ringcreaterect = new Rectangle(x + 300, 400, 10,
					1600, vbom);
			ringcreaterect.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {
				}

				@Override
				public void onUpdate(final float pSecondsElapsed) {
					if (plane.collidesWith(ringcreaterect)) {
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								order(ringcreaterect.getX() + 500);

								ringcreaterect.detachSelf();
							}
						});

					}
				}
			});
			ringcreaterect.setColor(Color.TRANSPARENT);
			attachChild(ringcreaterect);

		}

		if (ry == 1) {
			createdoubleringframe(x, 200);
			createdoubleringframe(x + 40, 200);
			createdoubleringframe(x + 80, 200);
			createdoubleringframe(x + 120, 200);
			createdoubleringframe(x + 160, 200);
			createdoubleringframe(x + 200, 200);
			createdoubleringframe(x + 240, 200);
			createdoubleringframe(x + 280, 200);
			createdoubleringframe(x + 320, 200);
			createdoubleringframe(x + 360, 200);
			createdoubleringframe(x + 400, 200);
			final Rectangle ringcreaterect = new Rectangle(x + 300, 200, 10,
					1600, vbom);
			ringcreaterect.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {
				}

				@Override
				public void onUpdate(final float pSecondsElapsed) {
					if (plane.collidesWith(ringcreaterect)) {
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								order(ringcreaterect.getX() + 500);

								ringcreaterect.detachSelf();
							}
						});

					}
				}
			});
			ringcreaterect.setColor(Color.TRANSPARENT);
			attachChild(ringcreaterect);

		}

		if (ry == 3) {
			createdoubleringframe(x, 600);
			createdoubleringframe(x + 40, 600);
			createdoubleringframe(x + 80, 600);
			createdoubleringframe(x + 120, 600);
			createdoubleringframe(x + 160, 600);
			createdoubleringframe(x + 200, 600);
			createdoubleringframe(x + 240, 600);
			createdoubleringframe(x + 280, 600);
			createdoubleringframe(x + 320, 600);
			createdoubleringframe(x + 360, 600);
			createdoubleringframe(x + 400, 600);
			final Rectangle ringcreaterect = new Rectangle(x + 300, 600, 10,
					1600, vbom);
			ringcreaterect.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {
				}

				@Override
				public void onUpdate(final float pSecondsElapsed) {
					if (plane.collidesWith(ringcreaterect)) {
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {

								order(ringcreaterect.getX() + 500);
								ringcreaterect.detachSelf();
							}
						});

					}
				}
			});
			ringcreaterect.setColor(Color.TRANSPARENT);
			attachChild(ringcreaterect);

		}

	}

	/**
	 * Creating a Super Tunnel Ring.
	 * 
	 * 
	 * @param x
	 *            : ring position
	 */

	public void createsupertunnelring(final float x) {
		// Seventeen frames 40 apart at height 400 span x to x+640 and are worth 17 × 2 ×
		// scoremultiplier when all are passed; at difficulty 3 that is 102.
		createdoubleringframe(x, 400);
		createdoubleringframe(x + 40, 400);
		createdoubleringframe(x + 80, 400);
		createdoubleringframe(x + 120, 400);
		createdoubleringframe(x + 160, 400);
		createdoubleringframe(x + 200, 400);
		createdoubleringframe(x + 240, 400);
		createdoubleringframe(x + 280, 400);
		createdoubleringframe(x + 320, 400);
		createdoubleringframe(x + 360, 400);
		createdoubleringframe(x + 400, 400);
		createdoubleringframe(x + 440, 400);
		createdoubleringframe(x + 480, 400);
		createdoubleringframe(x + 520, 400);
		createdoubleringframe(x + 560, 400);
		createdoubleringframe(x + 600, 400);
		createdoubleringframe(x + 640, 400);
		// Spawns at x+480, so the next obstacle starts at x+980, 340 past the last frame.
		final Rectangle ringcreaterect = new Rectangle(x + 480, 400, 10, 1600,
				vbom);
		ringcreaterect.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringcreaterect)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							order(ringcreaterect.getX() + 500);
							ringcreaterect.detachSelf();
						}
					});

				}
			}
		});
		ringcreaterect.setColor(Color.TRANSPARENT);
		attachChild(ringcreaterect);

	}

	/**
	 * 1 lets order() draw a random obstacle. The fuel timer sets 0 together with order = 7 to
	 * force a fuel ring, and sets 1 again when the fuel level is outside its forcing bands;
	 * passing a fuel ring also sets 1.
	 */
	int fuelstatus = 1;
	/**
	 * Fuel rings built since the last refill; it caps how many the low-fuel bands force: none once
	 * one exists in the yellow band, up to three when nearly empty.
	 */
	int fuelringcount = 0;

	/**
	 * Function that creates Fuel Ring
	 * 
	 * @param x
	 *            : ring position
	 * 
	 */

	public void createfuelring(final float x) {
		// Counted when built, not when passed, so a missed fuel ring still uses up one of the
		// forced ones.
		fuelringcount++;
		// 400 is twice as likely as 600, and fuel rings never appear at 200.
		float ringy[] = { 400, 600, 400 };
		final int ringypos = new Random().nextInt(ringy.length);
		final float y = ringy[ringypos];
		final Sprite fueltank = new Sprite(x, y, resourcesManager.fueltank_region,
				vbom);

		// Pulses the tank between 0.9 and 1.2 scale every second, repeating without end.
		fueltank.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(
				1.0f, 0.9f, 1.2f)));
		final AnimatedSprite fuelring1 = new AnimatedSprite(x - 22, y,
				resourcesManager.fuelring, vbom);
		fuelring1.setZIndex(1);
		sortChildren();
		fuelring1.setCurrentTileIndex(0);

		final AnimatedSprite fuelring2 = new AnimatedSprite(x + 18, y,
				resourcesManager.fuelring, vbom);
		fuelring2.setCurrentTileIndex(1);
		fuelring2.setZIndex(3);
		sortChildren();
		attachChild(fuelring1);
		attachChild(fueltank);

		attachChild(fuelring2);
		// Rims at ±80, a narrower gap than the ±94 of the red rings.
		final Rectangle upperrect = new Rectangle(x, y - 80, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		upperrect.setColor(Color.TRANSPARENT);

		final Rectangle lowerrect = new Rectangle(x, y + 80, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		lowerrect.setColor(Color.TRANSPARENT);
		final Rectangle scorerect = new Rectangle(x + 40, y, 10, 100, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					try {
						final Music bonusmusic = MusicFactory.createMusicFromAsset(
								engine.getMusicManager(), activity, "bonus.mp3");
						if (soundcheck)
							bonusmusic.setVolume(1.0f);
						else
							bonusmusic.setVolume(0f);
						bonusmusic.play();
						bonusmusic
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(
											MediaPlayer mediaPlayer) {
										bonusmusic.stop();
										bonusmusic.release();
									}
								});
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}
					// Passing refills the tank: the tank is hidden, tiles 2 and 3 show the pass, 1
					// × scoremultiplier is added without a popup, and both fuel flags are reset so
					// order() goes back to random picks. The bar's return to its full 253 and the
					// removal of any warning and its sound are posted to the update thread.
					fueltank.setColor(Color.TRANSPARENT);
					fuelring1.setCurrentTileIndex(2);
					fuelring2.setCurrentTileIndex(3);
					addringcountToScore(1);
					fuelstatus = 1;
					fuelringcount = 0;
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							progressbar.setWidth(253);
							if (lowfueldisplayed) {
								lowfuel.detachSelf();
								fuellow.stop();
								fuellow.release();
								lowfueldisplayed = false;
							}

						}
					});
					setIgnoreUpdate(true);
				}
			}
		};

		scorerect.setColor(Color.TRANSPARENT);
		final Rectangle ringcreaterect = new Rectangle(x + 100, y, 10, 1600,
				vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					// Builds the next obstacle at x+600 before restoring the plain tiles.
					order(getX() + 500);
					fuelring1.setCurrentTileIndex(0);
					fuelring2.setCurrentTileIndex(1);
					setIgnoreUpdate(true);

				}

			}
		};

		ringcreaterect.setColor(Color.TRANSPARENT);
		final Rectangle ringdestroyrectangle = new Rectangle(x + 200, y, 10,
				1600, vbom);
		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							fuelring1.detachSelf();
							fuelring2.detachSelf();
							upperrect.detachSelf();
							lowerrect.detachSelf();
							scorerect.detachSelf();
							ringcreaterect.detachSelf();
							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);
		attachChild(ringdestroyrectangle);
		attachChild(upperrect);
		attachChild(lowerrect);
		attachChild(scorerect);
		attachChild(ringcreaterect);

	}

	/**
	 * Function that creates a fast ring
	 * 
	 * @param x
	 *            speed ring position
	 * 
	 */

	public void createfastring(float x) {
		// Heights 200, 400 and 600 are equally likely; the green halves sit at -24 and +29 and the
		// rims at ±94.
		float ringy[] = { 200, 400, 600 };
		final int ringypos = new Random().nextInt(ringy.length);
		final float y = ringy[ringypos];

		final Rectangle upperrect = new Rectangle(x, y - 94, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};

		upperrect.setColor(Color.TRANSPARENT);

		// Lower rectangles
		final Rectangle lowerrect = new Rectangle(x, y + 94, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		lowerrect.setColor(Color.TRANSPARENT);

		// Score Rectangle
		final Rectangle scorerect = new Rectangle(x + 40, y, 10, 140, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					try {
						final Music coinmusic = MusicFactory.createMusicFromAsset(
								engine.getMusicManager(), activity, "coin.wav");
						if (soundcheck)
							coinmusic.setVolume(1.0f);
						else
							coinmusic.setVolume(0f);
						coinmusic.play();
						coinmusic
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(
											MediaPlayer mediaPlayer) {
										coinmusic.stop();
										coinmusic.release();
									}
								});
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}

					// Worth 1 × scoremultiplier, with no popup.
					addringcountToScore(1);
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);

		// Ring Creater rectangle
		final Rectangle ringcreaterect = new Rectangle(x + 100, y, 10, 1600,
				vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					order(getX() + 500);
					setIgnoreUpdate(true);

				}

			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);
		final AnimatedSprite greenring1 = new AnimatedSprite(x - 24, y,
				resourcesManager.greenring, vbom);
		greenring1.setZIndex(1);
		sortChildren();
		greenring1.setCurrentTileIndex(0);

		final AnimatedSprite greenring2 = new AnimatedSprite(x + 29, y,
				resourcesManager.greenring, vbom);
		greenring2.setCurrentTileIndex(1);
		greenring2.setZIndex(3);

		final Rectangle ringdestroyrectangle = new Rectangle(x + 200, y, 10,
				1600, vbom);

		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							greenring1.detachSelf();
							greenring2.detachSelf();
							upperrect.detachSelf();
							lowerrect.detachSelf();
							scorerect.detachSelf();
							ringcreaterect.detachSelf();
							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);
		attachChild(ringdestroyrectangle);
		sortChildren();
		attachChild(greenring1);
		attachChild(greenring2);

		attachChild(upperrect);
		attachChild(lowerrect);
		attachChild(scorerect);

		attachChild(ringcreaterect);
	}

	/**
	 * Function that creates a moving ring.
	 * 
	 * @param x
	 *            position of the moving ring
	 */

	public void createmovingring(float x) {
		// Upward motion has chance 1/3 and downward 2/3, since 2 appears twice.
		float ringy[] = { 1, 2, 2 };
		final int ringmotion = new Random().nextInt(ringy.length);
		final float ringmo = ringy[ringmotion];
		if (ringmo == 1) {
			createmovingringup(x);
		} else if (ringmo == 2) {
			createmovingringdown(x);
		}

	}

	/**
	 * Function that creates a moving ring upwards
	 * 
	 * 
	 * @param x
	 *            moving ring upwards position
	 */

	public void createmovingringup(float x) {
		// master is an invisible 20×200 carrier starting at y 180. Its sensors and triggers are
		// its children, placed in its local coordinates, so they move with it; the two ring halves
		// are scene children and are repositioned from master on each update.
		final Rectangle master = new Rectangle(x, 180, 20, 200, vbom);

		final AnimatedSprite bluering1 = new AnimatedSprite(master.getX() - 26,
				master.getY() + 100, resourcesManager.bluering, vbom);
		bluering1.setZIndex(1);
		sortChildren();
		bluering1.setCurrentTileIndex(0);

		final AnimatedSprite bluering2 = new AnimatedSprite(master.getX() + 26,
				master.getY() + 100, resourcesManager.bluering, vbom);
		bluering2.setZIndex(3);
		sortChildren();
		bluering2.setCurrentTileIndex(1);

		attachChild(bluering1);
		attachChild(bluering2);
		master.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// Moves 2.5 units per update, not scaled by elapsed time, and only during play,
				// until master passes y 1180. The halves follow at master's y minus its height
				// plus 100, that is 100 below master's y.
				if (!firsttouch && master.getY() <= 1180 && !pausewindowDisplayed
						&& !gameOverDisplayed) {
					master.setPosition(master.getX(), master.getY() + 2.5f);
					bluering1.setPosition(bluering1.getX(),
							master.getY() - master.getHeight() + 100);
					bluering2.setPosition(bluering2.getX(),
							master.getY() - master.getHeight() + 100);
				}
			}
		});
		master.setColor(Color.TRANSPARENT);
		final Rectangle upperrect = new Rectangle(10, 96, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		upperrect.setColor(Color.TRANSPARENT);

		final Rectangle lowerrect = new Rectangle(10, -96, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		lowerrect.setColor(Color.TRANSPARENT);
		final Rectangle scorerect = new Rectangle(40, 0, 10, 140, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					// 4 × scoremultiplier, with the popup at a fixed height because the ring's own
					// height keeps changing.
					addringcountToScore(4);
					scorecountscore(4, 280);
					bluering1.setCurrentTileIndex(2);
					bluering2.setCurrentTileIndex(3);
					try {
						final Music coinmusic = MusicFactory.createMusicFromAsset(
								engine.getMusicManager(), activity, "coin.wav");
						if (soundcheck)
							coinmusic.setVolume(1.0f);
						else
							coinmusic.setVolume(0f);
						coinmusic.play();
						coinmusic
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(
											MediaPlayer mediaPlayer) {
										coinmusic.stop();
										coinmusic.release();
									}
								});
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}
					setIgnoreUpdate(true);
				}
			}
		};

		scorerect.setColor(Color.TRANSPARENT);
		// 4600 tall so the plane still meets it wherever master has moved. It passes plane.getX()
		// + 500 because getX() of a child returns its x inside master (100 here), not a scene
		// position.
		final Rectangle ringcreaterect = new Rectangle(100, 0, 10, 4600, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					order(plane.getX() + 500);
					bluering1.setCurrentTileIndex(0);
					bluering2.setCurrentTileIndex(1);
					setIgnoreUpdate(true);
				}
			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);

		final Rectangle ringdestroyrectangle = new Rectangle(200, 0, 10, 1600,
				vbom);
		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							master.detachSelf();
							bluering1.detachSelf();
							bluering2.detachSelf();
							upperrect.detachSelf();
							lowerrect.detachSelf();
							scorerect.detachSelf();
							ringcreaterect.detachSelf();
							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);

		master.attachChild(ringdestroyrectangle);
		master.attachChild(upperrect);
		master.attachChild(lowerrect);
		master.attachChild(scorerect);

		master.attachChild(ringcreaterect);
		attachChild(master);

	}

	/**
	 * Function that creates a moving ring downwards.
	 * 
	 * @param x
	 */

	public void createmovingringdown(float x) {
		// Mirror of createmovingringup: master starts at 750 and moves down 2.5 per update. Its
		// guard master.getY() <= 1750 holds the whole way down, so the descent continues until the
		// ring is removed.
		final Rectangle master = new Rectangle(x, 750, 20, 200, vbom);

		final AnimatedSprite bluering1 = new AnimatedSprite(master.getX() - 26,
				master.getY() - 100, resourcesManager.bluering, vbom);
		bluering1.setZIndex(1);
		sortChildren();
		bluering1.setCurrentTileIndex(0);

		final AnimatedSprite bluering2 = new AnimatedSprite(master.getX() + 26,
				master.getY() - 100, resourcesManager.bluering, vbom);
		bluering2.setZIndex(3);
		sortChildren();
		bluering2.setCurrentTileIndex(1);

		attachChild(bluering1);
		attachChild(bluering2);
		master.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (!firsttouch && master.getY() <= 1750 && !pausewindowDisplayed
						&& !gameOverDisplayed) {
					master.setPosition(master.getX(), master.getY() - 2.5f);
					bluering1.setPosition(bluering1.getX(),
							master.getY() - master.getHeight() + 100);
					bluering2.setPosition(bluering2.getX(),
							master.getY() - master.getHeight() + 100);
				}
			}
		});
		master.setColor(Color.TRANSPARENT);
		final Rectangle upperrect = new Rectangle(10, 96, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		upperrect.setColor(Color.TRANSPARENT);

		final Rectangle lowerrect = new Rectangle(10, -96, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		lowerrect.setColor(Color.TRANSPARENT);
		final Rectangle scorerect = new Rectangle(40, 0, 10, 140, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					addringcountToScore(4);
					scorecountscore(4, 350);
					bluering1.setCurrentTileIndex(2);
					bluering2.setCurrentTileIndex(3);
					try {
						final Music coinmusic = MusicFactory.createMusicFromAsset(
								engine.getMusicManager(), activity, "coin.wav");
						if (soundcheck)
							coinmusic.setVolume(1.0f);
						else
							coinmusic.setVolume(0f);
						coinmusic.play();
						coinmusic
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(
											MediaPlayer mediaPlayer) {
										coinmusic.stop();
										coinmusic.release();
									}
								});
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);
		final Rectangle ringcreaterect = new Rectangle(100, 0, 10, 4600, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					order(plane.getX() + 500);
					bluering1.setCurrentTileIndex(0);
					bluering2.setCurrentTileIndex(1);
					setIgnoreUpdate(true);
				}
			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);
		final Rectangle ringdestroyrectangle = new Rectangle(200, 0, 10, 1600,
				vbom);
		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							master.detachSelf();

							bluering1.detachSelf();
							bluering2.detachSelf();
							upperrect.detachSelf();
							lowerrect.detachSelf();
							scorerect.detachSelf();
							ringcreaterect.detachSelf();

							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);

		master.attachChild(ringdestroyrectangle);
		master.attachChild(upperrect);
		master.attachChild(lowerrect);
		master.attachChild(scorerect);

		master.attachChild(ringcreaterect);
		attachChild(master);

	}

	/**
	 * Function that creates cutting rings. Complete cutting ring is created
	 * using the two functions.
	 * 
	 * @param x
	 *            position of cutting ring
	 */

	public void createcuttingring(float x) {
		// One ring rises from 200 at x and another falls from 760 at x+100, 2 units per update
		// each, so their paths cross. Only the falling ring's trigger builds the next obstacle, so
		// a pair adds one obstacle to the course.
		createcuttingringup(x);
		createcuttingringdown(x);

	}

	/**
	 * Function that creates cutting ring upwards
	 * 
	 * @param x
	 */

	public void createcuttingringup(float x) {
		// The rising half of the pair: same layout as createmovingringup but at 2 units per
		// update, capped at y 1200.
		final Rectangle master = new Rectangle(x, 200, 20, 200, vbom);

		final AnimatedSprite bluering1 = new AnimatedSprite(master.getX() - 26,
				master.getY() + 100, resourcesManager.bluering, vbom);
		bluering1.setZIndex(1);
		sortChildren();
		bluering1.setCurrentTileIndex(0);

		final AnimatedSprite bluering2 = new AnimatedSprite(master.getX() + 26,
				master.getY() + 100, resourcesManager.bluering, vbom);
		bluering2.setZIndex(3);
		sortChildren();
		bluering2.setCurrentTileIndex(1);

		attachChild(bluering1);
		attachChild(bluering2);
		master.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (!firsttouch && !pausewindowDisplayed && !gameOverDisplayed
						&& master.getY() <= 1200) {
					master.setPosition(master.getX(), master.getY() + 2f);
					bluering1.setPosition(bluering1.getX(),
							master.getY() - master.getHeight() + 100);
					bluering2.setPosition(bluering2.getX(),
							master.getY() - master.getHeight() + 100);
				}
			}
		});
		master.setColor(Color.TRANSPARENT);
		final Rectangle upperrect = new Rectangle(10, 96, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		upperrect.setColor(Color.TRANSPARENT);

		final Rectangle lowerrect = new Rectangle(10, -96, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		lowerrect.setColor(Color.TRANSPARENT);

		final Rectangle scorerect = new Rectangle(40, 0, 10, 140, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					// 3 × scoremultiplier per ring, so twice that if both are passed.
					addringcountToScore(3);
					scorecountscore(3, 300);
					bluering1.setCurrentTileIndex(2);
					bluering2.setCurrentTileIndex(3);
					try {
						final Music coinmusic = MusicFactory.createMusicFromAsset(
								engine.getMusicManager(), activity, "coin.wav");
						if (soundcheck)
							coinmusic.setVolume(1.0f);
						else
							coinmusic.setVolume(0f);
						coinmusic.play();
						coinmusic
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(
											MediaPlayer mediaPlayer) {
										coinmusic.stop();

										coinmusic.release();
									}
								});
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);
		// Only restores the plain tiles; the next obstacle comes from the falling ring's trigger.
		final Rectangle ringcreaterect = new Rectangle(100, 0, 10, 4600, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					bluering1.setCurrentTileIndex(0);
					bluering2.setCurrentTileIndex(1);
					setIgnoreUpdate(true);
				}
			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);

		final Rectangle ringdestroyrectangle = new Rectangle(200, 0, 10, 1600,
				vbom);
		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							master.detachSelf();

							bluering1.detachSelf();
							bluering2.detachSelf();
							upperrect.detachSelf();
							lowerrect.detachSelf();
							scorerect.detachSelf();
							ringcreaterect.detachSelf();
							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);

		master.attachChild(ringdestroyrectangle);
		master.attachChild(upperrect);
		master.attachChild(lowerrect);
		master.attachChild(scorerect);

		master.attachChild(ringcreaterect);
		attachChild(master);

	}

	/**
	 * Function to create cutting rings downwards
	 * 
	 * @param x
	 */

	public void createcuttingringdown(float x) {
		// Starts 100 right of the rising ring at y 760 and sinks 2 per update while its y is at
		// most 1760, which holds throughout, so it keeps falling until removed.
		final Rectangle master = new Rectangle(x + 100, 760, 20, 200, vbom);

		final AnimatedSprite bluering1 = new AnimatedSprite(master.getX() - 26,
				master.getY() - 100, resourcesManager.bluering, vbom);
		bluering1.setZIndex(1);
		sortChildren();
		bluering1.setCurrentTileIndex(0);

		final AnimatedSprite bluering2 = new AnimatedSprite(master.getX() + 26,
				master.getY() - 100, resourcesManager.bluering, vbom);
		bluering2.setZIndex(3);
		sortChildren();
		bluering2.setCurrentTileIndex(1);

		attachChild(bluering1);
		attachChild(bluering2);
		master.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (!firsttouch && !pausewindowDisplayed && !gameOverDisplayed
						&& master.getY() <= 1760) {
					master.setPosition(master.getX(), master.getY() - 2f);
					bluering1.setPosition(bluering1.getX(),
							master.getY() - master.getHeight() + 100);
					bluering2.setPosition(bluering2.getX(),
							master.getY() - master.getHeight() + 100);
				}
			}
		});
		master.setColor(Color.TRANSPARENT);
		final Rectangle upperrect = new Rectangle(10, 96, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		upperrect.setColor(Color.TRANSPARENT);

		final Rectangle lowerrect = new Rectangle(10, -96, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		lowerrect.setColor(Color.TRANSPARENT);
		final Rectangle scorerect = new Rectangle(40, 0, 10, 140, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					addringcountToScore(3);
					scorecountscore(3, 360);
					bluering1.setCurrentTileIndex(2);
					bluering2.setCurrentTileIndex(3);
					try {
						final Music coinmusic = MusicFactory.createMusicFromAsset(
								engine.getMusicManager(), activity, "coin.wav");
						if (soundcheck)
							coinmusic.setVolume(1.0f);
						else
							coinmusic.setVolume(0f);
						coinmusic.play();
						coinmusic
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(
											MediaPlayer mediaPlayer) {
										coinmusic.stop();
										coinmusic.release();
									}
								});
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);
		final Rectangle ringcreaterect = new Rectangle(100, 0, 10, 4600, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					order(plane.getX() + 500);
					bluering1.setCurrentTileIndex(0);
					bluering2.setCurrentTileIndex(1);
					setIgnoreUpdate(true);
				}
			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);
		final Rectangle ringdestroyrectangle = new Rectangle(200, 0, 10, 1600,
				vbom);
		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							master.detachSelf();

							bluering1.detachSelf();
							bluering2.detachSelf();
							upperrect.detachSelf();
							lowerrect.detachSelf();
							scorerect.detachSelf();
							ringcreaterect.detachSelf();

							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);

		master.attachChild(ringdestroyrectangle);
		master.attachChild(upperrect);
		master.attachChild(lowerrect);
		master.attachChild(scorerect);

		master.attachChild(ringcreaterect);
		attachChild(master);

	}

	/**
	 * Function that starts the count and initiates the gameplay.
	 * 
	 */

	public void count() {
		// countstarted tells the pause menu that countmusic exists and must be released; it is
		// cleared when countmusic completes and releases itself.
		countstarted = true;
		countdisplayed = false;

		// Three countdown frames of one second each match the three-second timer that removes the
		// sprite.
		final AnimatedSprite countdown = new AnimatedSprite(295, 400,
				resourcesManager.countdown, vbom);
		final long COUNTDOWN_ANIMATE[] = { 1000, 1000, 1000 };
		countdown.setScale(1.2f);
		countdown.animate(COUNTDOWN_ANIMATE, 0, 2, true);
		try {
			// Kept in a field so the pause menu can release it if the player leaves while the
			// countdown is still sounding.
			countmusic = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "count.mp3");
			if (soundcheck)
				countmusic.setVolume(1.0f);
			else
				countmusic.setVolume(0f);
			countmusic.play();
			countmusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					countmusic.stop();
					countmusic.release();
					countstarted = false;
				}
			});
		} catch (IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// This timer is registered on the engine, so it runs also while paused. It fires once:
		// it unregisters itself, so it neither piles up over runs nor touches a later destroyed
		// plane body, and handdisplayed keeps the hint from being built twice.
		engine.registerUpdateHandler(new TimerHandler(3.0f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						engine.unregisterUpdateHandler(pTimerHandler);
						detachChild(countdown);
						countdisplayed = true;
						// Switching to dynamic is what releases the plane: gravity and tap
						// velocities act from this point on.
						planebody.setType(BodyDef.BodyType.DynamicBody);
						// gamecount already includes this round, so the hand hint appears only in
						// the first three rounds.
						if (gamecount <= 3 && !handdisplayed) {
							createhand();
							hand.setVisible(true);
							handdisplayed = true;

						}

					}
				}));
		attachChild(countdown);

		// Scene-registered 0.1 s tick. It counts play time only after the countdown and while not
		// paused, sends the round's single ad request on the first counted tick, refreshes the
		// clock on every tick, and takes the hand away after 50 counted ticks, five seconds of
		// play.
		registerUpdateHandler(new TimerHandler(0.1f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!firsttouch && !pausewindowDisplayed && countdisplayed) {

							if (!adrequestsent) {
								// loadad runs newgooglead() on an AsyncTask's background thread;
								// adrequestsent keeps it to one request per round.
								new loadad().execute("");
								adrequestsent = true;
							}

							mastercounter++;
						}
						displaygametime();
						if (gamecount <= 3 && mastercounter >= 50
								&& handdisplayed) {
							hand.detachSelf();

						}
					}
				}));

	}

	/**
	 * Function that creates bonus rings
	 * 
	 * @param x
	 *            position of bonus ring
	 */

	public void createbonusring(final float x) {
		// 400 is twice as likely as 200 or 600. Rims at ±67 make this the narrowest gap, and the
		// halves are drawn at 0.7 scale further down.
		float ringy[] = { 200, 400, 600, 400 };
		final int ringypos = new Random().nextInt(ringy.length);
		final float y = ringy[ringypos];

		final AnimatedSprite bonusring1 = new AnimatedSprite(x - 14, y,
				resourcesManager.bonusring, vbom);
		bonusring1.setZIndex(1);
		sortChildren();
		bonusring1.setCurrentTileIndex(0);

		final AnimatedSprite bonusring2 = new AnimatedSprite(x + 22, y,
				resourcesManager.bonusring, vbom);
		bonusring2.setCurrentTileIndex(1);
		bonusring2.setZIndex(3);
		sortChildren();
		final Sprite bonus = new Sprite(x + 4, y, resourcesManager.bonus_region,
				vbom);
		// The bonus icon pulses from 1 to 1.3 scale every second.
		bonus.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(
				1.0f, 1f, 1.3f)));
		attachChild(bonus);
		final Rectangle upperrect = new Rectangle(x, y - 67, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		upperrect.setColor(Color.TRANSPARENT);

		final Rectangle lowerrect = new Rectangle(x, y + 67, 10, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		lowerrect.setColor(Color.TRANSPARENT);
		final Rectangle scorerect = new Rectangle(x + 40, y, 10, 140, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					try {
						final Music bonusmusic = MusicFactory.createMusicFromAsset(
								engine.getMusicManager(), activity, "bonus.mp3");
						if (soundcheck)
							bonusmusic.setVolume(1.0f);
						else
							bonusmusic.setVolume(0f);
						bonusmusic.play();
						bonusmusic
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(
											MediaPlayer mediaPlayer) {
										bonusmusic.stop();
										bonusmusic.release();
									}
								});
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}
					// 20 × scoremultiplier, the largest single award.
					addringcountToScore(20);
					scorecountscore(20, y - 30);
					bonusring1.setCurrentTileIndex(2);
					bonusring2.setCurrentTileIndex(3);
					// The icon is hidden once taken.
					bonus.setColor(Color.TRANSPARENT);
					setIgnoreUpdate(true);
				}

			}
		};
		scorerect.setColor(Color.TRANSPARENT);

		final Rectangle ringcreaterect = new Rectangle(x + 100, y, 10, 1600,
				vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					order(getX() + 500);
					bonusring1.setCurrentTileIndex(0);
					bonusring2.setCurrentTileIndex(1);
					setIgnoreUpdate(true);
				}

			}
		};

		ringcreaterect.setColor(Color.TRANSPARENT);
		final Rectangle ringdestroyrectangle = new Rectangle(x + 200, y, 10,
				1600, vbom);
		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							bonusring1.detachSelf();
							bonusring2.detachSelf();
							upperrect.detachSelf();
							lowerrect.detachSelf();
							scorerect.detachSelf();
							ringcreaterect.detachSelf();
							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);
		attachChild(ringdestroyrectangle);

		bonusring1.setScale(0.7f);
		bonusring2.setScale(0.7f);
		attachChild(bonusring1);
		attachChild(bonusring2);

		attachChild(upperrect);
		attachChild(lowerrect);
		attachChild(scorerect);
		attachChild(ringcreaterect);

	}

	/**
	 * 
	 * Sprite to make user understand how to play
	 * 
	 */

	public void tap() {
		// Two-frame blinking hint at 500 ms per frame, kept in a field so the first touch can
		// detach it.
		tap = new AnimatedSprite(240, 220, resourcesManager.tap, vbom);
		final long tap_ANIMATE[] = { 500, 500 };

		tap.setScale(1.0f);
		tap.animate(tap_ANIMATE, 0, 1, true);
		attachChild(tap);
	}

	/**
	 * Function that creates a storm
	 * 
	 * @param x
	 *            : position of the storm
	 * 
	 */
	public void createstorm(float x) {
		// Heights 350, 400, 500 and 600 are equally likely.
		float ringy[] = { 350, 400, 500, 600 };
		final int ringypos = new Random().nextInt(ringy.length);
		final float y = ringy[ringypos];

		// A 100×10 strike zone at the cloud. A strike is not an immediate crash: it mutes the game
		// music, plays thunder, switches to black smoke and damaged frames 2 to 4, shows a small
		// explosion and clears touchenabled, so later taps push the plane down until it leaves the
		// screen.
		final Rectangle stormrect = new Rectangle(x, y, 100, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					resourcesManager.gamemusic.setVolume(0f);
					try {
						final Music thundermusic = MusicFactory.createMusicFromAsset(
								engine.getMusicManager(), activity,
								"thunder.mp3");
						if (soundcheck)
							thundermusic.setVolume(1.0f);
						else
							thundermusic.setVolume(0f);
						thundermusic.play();
						thundermusic
								.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override
									public void onCompletion(
											MediaPlayer mediaPlayer) {
										thundermusic.stop();
										thundermusic.release();
									}
								});
					} catch (IllegalStateException e) {

						e.printStackTrace();
					} catch (IOException e) {

						e.printStackTrace();
					}
					setIgnoreUpdate(true);
					blacksmokeparticle();
					final long PLANE_ANIMATE[] = { 100, 100, 100 };
					plane.animate(PLANE_ANIMATE, 2, 4, true);
					createexplosion(plane.getX() + 50, plane.getY() - 10, 0.8f);
					touchenabled = false;

				}
			}
		};
		stormrect.setColor(Color.RED);

		// Ring Creater rectangle
		final Rectangle ringcreaterect = new Rectangle(x + 100, 400, 10, 1600,
				vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					// The 2 × scoremultiplier reward and the next obstacle come only if the storm
					// was avoided; after a strike touchenabled stays false, so this trigger does
					// nothing and no further obstacle is built this round.
					if (touchenabled == true) {
						try {
							final Music coinmusic = MusicFactory.createMusicFromAsset(
									engine.getMusicManager(), activity,
									"coin.wav");
							if (soundcheck)
								coinmusic.setVolume(1.0f);
							else
								coinmusic.setVolume(0f);
							coinmusic.play();
							coinmusic
									.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										@Override
										public void onCompletion(
												MediaPlayer mediaPlayer) {
											coinmusic.stop();
											coinmusic.release();
										}
									});
						} catch (IllegalStateException e) {

							e.printStackTrace();
						} catch (IOException e) {

							e.printStackTrace();
						}
						order(getX() + 500);
						addringcountToScore(2);
						setIgnoreUpdate(true);
					}
				}
			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);

		// Drawn at z 3 and 1.5 scale, above the plane.
		final AnimatedSprite storm = new AnimatedSprite(x, y, resourcesManager.storm,
				vbom);
		final long storm_ANIMATE[] = { 400, 400 };

		storm.setZIndex(3);
		storm.setScale(1.5f);
		storm.animate(storm_ANIMATE, 0, 1, true);

		final Rectangle ringdestroyrectangle = new Rectangle(x + 200, y, 10, 1600,
				vbom);
		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {

							stormrect.detachSelf();
							storm.detachSelf();

							ringcreaterect.detachSelf();
							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);
		attachChild(ringdestroyrectangle);
		attachChild(stormrect);
		attachChild(storm);
		attachChild(ringcreaterect);

	}

	/**
	 * Function that creates an eagle
	 * 
	 * @param x
	 *            position of eagle
	 */
	public void createeagle(final float x) {
		// Six heights, equally likely. The 50×50 hazard sits 20 left of the eagle sprite's
		// position, and the sprite is drawn at 1.8 scale.
		float ringy[] = { 200, 350, 400, 450, 500, 550 };
		final int ringypos = new Random().nextInt(ringy.length);
		final float y = ringy[ringypos];

		final Rectangle eaglerect = new Rectangle(x - 20, y, 50, 50, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		eaglerect.setColor(Color.TRANSPARENT);

		// The spawner sits at y 400 and spans 1600 whatever the eagle's height; it builds the next
		// obstacle at x+600.
		final Rectangle ringcreaterect = new Rectangle(x + 100, 400, 10, 1600,
				vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					order(getX() + 500);
					setIgnoreUpdate(true);
				}
			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);

		final AnimatedSprite eagle = new AnimatedSprite(x, y, resourcesManager.eagle,
				vbom);
		final long eagle_ANIMATE[] = { 400, 400 };

		eagle.setScale(1.8f);
		eagle.animate(eagle_ANIMATE, 0, 1, true);

		attachChild(eagle);
		final Rectangle ringdestroyrectangle = new Rectangle(x + 200, y, 10,
				1600, vbom);
		ringdestroyrectangle.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringdestroyrectangle)) {
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {

							eaglerect.detachSelf();
							eagle.detachSelf();
							ringcreaterect.detachSelf();
							ringdestroyrectangle.detachSelf();

						}
					});

				}
			}
		});
		ringdestroyrectangle.setColor(Color.TRANSPARENT);
		attachChild(ringdestroyrectangle);
		attachChild(eaglerect);
		attachChild(ringcreaterect);

	}

	/**
	 * Position last drawn from a stage table; used only inside order().
	 */
	int index;
	/**
	 * Obstacle type to build next. It persists between calls: when fuelstatus is 0, order() skips
	 * the draw and builds whatever is stored here, which the fuel timer sets to 7.
	 */
	int order;
	/**
	 * 1 to 3 from the difficulty; each award in addringcountToScore and each score popup is
	 * multiplied by it.
	 */
	int scoremultiplier;

	/**
	 * Function that decides which ring to generate at a position x
	 * 
	 * 
	 * @param x
	 *            position of next ring
	 */

	public void order(float x) {

		// switchtime is whole seconds of play, since mastercounter counts tenths. Each stage lasts
		// 20 seconds and draws from its own table of obstacle types, named by the dispatch below;
		// repeated entries raise a type's odds. Example: at 65 s the 60–80 stage uses array4,
		// giving a super tunnel, cutting ring or red ring with chance 2/7 each and a bonus ring
		// with 1/7. From 140 to 160 s only storms appear.
		int switchtime = mastercounter / 10;
		int array1[] = { 1, 1, 2, 1 };
		int array2[] = { 1, 3, 2, 1, 3, 8 };
		int array3[] = { 3, 4, 3, 1, 4, 2, 1, 8, 3 };
		int array4[] = { 5, 6, 1, 5, 6, 8, 1 };
		int array5[] = { 6, 3, 5, 6, 8, 1 };
		int array6[] = { 6, 14, 2, 6, 4, 14, 8 };
		int array7[] = { 1, 2, 4, 3, 1, 3, 8 };
		int array8[] = { 10 };
		int array9[] = { 14, 15, 16, 6, 8 };
		int array10[] = { 11, 6, 3, 8 };
		int array11[] = { 6, 15, 8, 6, 3, 8, 14, 16 };
		int array12[] = { 15, 1, 1, 2, 3, 4, 14, 5, 8, 6, 3, 6, 10, 11, 16 };

		// Skipped while the fuel timer is forcing a fuel ring; order then still holds 7.
		if (fuelstatus == 1) {
			if (switchtime < 20) {
				index = new Random().nextInt(array1.length);
				order = array1[index];
			} else if (switchtime < 40 & switchtime > 20) {
				index = new Random().nextInt(array2.length);
				order = array2[index];
			} else if (switchtime < 60 & switchtime > 40) {
				index = new Random().nextInt(array3.length);
				order = array3[index];
			} else if (switchtime < 80 & switchtime > 60) {
				index = new Random().nextInt(array4.length);
				order = array4[index];
			} else if (switchtime < 100 & switchtime > 80) {
				index = new Random().nextInt(array5.length);
				order = array5[index];
			} else if (switchtime < 120 & switchtime > 100) {
				index = new Random().nextInt(array6.length);
				order = array6[index];
			} else if (switchtime < 140 & switchtime > 120) {
				index = new Random().nextInt(array7.length);
				order = array7[index];
			} else if (switchtime < 160 & switchtime > 140) {
				index = new Random().nextInt(array8.length);
				order = array8[index];
			} else if (switchtime < 180 & switchtime > 160) {
				index = new Random().nextInt(array9.length);
				order = array9[index];
			} else if (switchtime < 200 & switchtime > 180) {
				index = new Random().nextInt(array10.length);
				order = array10[index];
			} else if (switchtime < 220 & switchtime > 200) {
				index = new Random().nextInt(array11.length);
				order = array11[index];
			} else if (switchtime > 220) {
				index = new Random().nextInt(array12.length);
				order = array12[index];
			}
		}

		// Fuel rings, type 7, appear in no stage table and are built only when the fuel timer
		// forces them.
		if (order == 1) {
			createring(x);

		} else if (order == 2) {
			createdoublering(x);

		} else if (order == 3) {
			createmovingring(x);

		} else if (order == 4) {
			createtunnelring(x);

		} else if (order == 5) {
			createsupertunnelring(x);
		} else if (order == 6) {
			createcuttingring(x);
		} else if (order == 7) {
			createfuelring(x);
		} else if (order == 8) {
			createbonusring(x);
		} else if (order == 9) {
			createfastring(x);
		} else if (order == 10) {
			createstorm(x);
		} else if (order == 11) {
			createeagle(x);
		} else if (order == 12) {
			createwallup(x);
		} else if (order == 13) {
			createwalldown(x);
		} else if (order == 14) {
			createrotatingfire(x);
		} else if (order == 15) {
			createrotatingfireup(x);
		} else if (order == 16) {
			createrotatingfiredown(x);
		}

	}

	/**
	 * Function that creates Progress bar
	 *
	 * @param time
	 *
	 */
	public void createprogressbar(int time) {
		// A 253-wide bar anchored at its left edge, so shrinking the width empties it from the
		// right; the progress sprite frames it, and both sit on the HUD.
		progressbar = new Rectangle(63, 764, 253, 20, vbom);
		progress = new Sprite(190, 774, resourcesManager.progress, vbom);
		progressbar.setColor(Color.GREEN);
		progressbar.setAnchorCenter(0, 0);

		// Integer division: with time 30, 100 / 30 = 3 and 3 / 2 = 1, so the bar loses 1 unit per
		// 0.4 s tick and a full tank lasts 253 ticks, about 101 seconds of play.
		int decrement = 100 / time / 2;
		registerUpdateHandler(new TimerHandler(0.4f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Colour changes and fuel forcing run on every tick while the bar is not
						// empty, even when paused; only the draining below waits for active play.
						if (progressbar.getWidth() > 0) {

							if (progressbar.getWidth() >= 180) {
								progressbar.setColor(Color.GREEN);
							} else if ((progressbar.getWidth() < 180 && progressbar
									.getWidth() > 75)) {
								// In the yellow band, with the width strictly between 75 and 105
								// and no fuel ring built since the last refill, a fuel ring is
								// forced as the next obstacle.
								if ((progressbar.getWidth() < 105 && progressbar
										.getWidth() > 55)
										&& fuelringcount < 1) {
									fuelstatus = 0;
									order = 7;

								} else {
									fuelstatus = 1;
								}

								progressbar.setColor(Color.YELLOW);

							} else if (progressbar.getWidth() <= 55) {

								// Below 25, fuel rings keep being forced until three have been
								// built since the refill. At 55 and below the bar turns red and
								// the warning starts once.
								if (progressbar.getWidth() < 25
										&& fuelringcount < 3) {
									fuelstatus = 0;
									order = 7;

								} else {
									fuelstatus = 1;
								}
								progressbar.setColor(Color.RED);
								if (lowfueldisplayed == false) {
									lowfuel();
									lowfueldisplayed = true;
								}

							}

							if (!firsttouch && !pausewindowDisplayed
									&& countdisplayed && !gameOverDisplayed) {

								progressbar.setWidth(progressbar.getWidth()
										- decrement);

								// An empty tank is not a crash by itself: damaged frames, black
								// smoke and a cleared touchenabled make later taps push the plane
								// down, and the screen-edge check in createplane ends the round.
								// This block runs once, because the outer test needs a positive
								// width.
								if (progressbar.getWidth() <= 0) {

									final long PLANE_ANIMATE[] = { 100, 0,
											100 };
									plane.animate(PLANE_ANIMATE, 2, 4, true);
									touchenabled = false;

									resourcesManager.gamemusic.setVolume(0f);
									lowfuel.detachSelf();
									blacksmokeparticle();
									fuellow.stop();
									fuellow.release();

									lowfueldisplayed = false;

								}

							}

						}
					}
				}));

		registerUpdateHandler(new TimerHandler(time, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

			}
		}));

		gameHUD.attachChild(progressbar);
		gameHUD.attachChild(progress);

	}

	/**
	 * Function that displays Low Fuel when the fuel progress bar is in low
	 * state
	 * 
	 */

	public void lowfuel() {

		// The warning blinks at 400 ms per frame on the HUD, and its sound loops until a fuel
		// ring, the empty tank or the game-over window stops and releases it through fuellow.
		lowfuel = new AnimatedSprite(240, 200, resourcesManager.lowfuel, vbom);
		final long lowfuel_ANIMATE[] = { 400, 400 };

		lowfuel.setScale(1.0f);
		lowfuel.animate(lowfuel_ANIMATE, 0, 1, true);
		gameHUD.attachChild(lowfuel);
		try {
			fuellow = MusicFactory.createMusicFromAsset(engine.getMusicManager(),
					activity, "fuellow.mp3");
			if (soundcheck)
				fuellow.setVolume(1.0f);
			else
				fuellow.setVolume(0f);
			fuellow.play();
			fuellow.setLooping(true);
		} catch (IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Creates the start line for the game from where the game begins.
	 * 
	 */

	public void startline() {

		// Game music starts the first time the plane touches the line at x 300, not when the scene
		// opens; setIgnoreUpdate makes this happen once.
		Sprite startline = new Sprite(300, 400, resourcesManager.startline, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					resourcesManager.gamemusic.play();
					resourcesManager.gamemusic.setLooping(true);
					setIgnoreUpdate(true);
				}
			}
		};
		attachChild(startline);

	}

	/**
	 * Function that creates a crash explosion
	 * 
	 * @param x
	 *            : x coordinate of explosion
	 * @param y
	 *            : y coordinate of explosion
	 * @param scale
	 *            : scale of explosion
	 */

	public void createexplosion(float x, float y, float scale) {
		// 48 frames at 10 ms each last 0.48 s, the same delay as the timer that detaches the
		// sprite; the animation does not loop.
		final AnimatedSprite explosion = new AnimatedSprite(x, y,
				resourcesManager.explosionsprite, vbom);
		explosion.setScale(scale);

		final long EXPLOSION_ANIMATE[] = { 10, 10, 10, 10, 10, 10, 10, 10, 10,
				10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
				10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
				10, 10, 10, 10, 10, 10, 10 };

		explosion.animate(EXPLOSION_ANIMATE, 0, 47, false);

		registerUpdateHandler(new TimerHandler(0.48f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						detachChild(explosion);
					}
				}));

		attachChild(explosion);
		try {
			final Music explosionmusic = MusicFactory.createMusicFromAsset(
					engine.getMusicManager(), activity, "explosion.mp3");
			if (soundcheck)
				explosionmusic.setVolume(1.0f);
			else
				explosionmusic.setVolume(0f);
			explosionmusic.play();
			explosionmusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					explosionmusic.stop();
					explosionmusic.release();
				}
			});

		} catch (IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Function that creates cloud
	 * 
	 * @param x
	 *            : x coordinate of cloud
	 * @param s
	 *            : scale of cloud
	 */

	public void createcloud(final int x, float s) {
		// A HUD cloud drifting left 1.5 units per update while playing. Once past x -100 it is
		// disposed and replaced by a new one at 700 with a fresh random height, so the chain keeps
		// one such cloud on screen.
		float ringy[] = { 300, 400, 500, 200, 600 };
		final int ringypos = new Random().nextInt(ringy.length);
		final float y = ringy[ringypos];

		final Sprite cloud = new Sprite(x, y, resourcesManager.gamecloud, vbom);

		cloud.setScale(s);

		cloud.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (!pausewindowDisplayed && !gameOverDisplayed) {
					if (cloud.getX() <= -100) {
						cloud.detachSelf();
						cloud.dispose();
						createcloud(700, 1.0f);
					}
					cloud.setPosition(cloud.getX() - 1.5f, y);
				}
			}
		});
		gameHUD.attachChild(cloud);

	}

	/**
	 * Function that displays game time
	 * 
	 * 
	 */

	public void displaygametime() {
		// 80 per whole second of play, so 754 ticks show as 6000 m on the game-over window.
		distance = (mastercounter / 10) * 80;
		// Example: 754 ticks display as "1:15:04", that is 75 s = 1 minute 15 seconds, tenth 4.
		int tenths = mastercounter % 10;
		int seconds = (mastercounter / 10) % 60;
		int minutes = (mastercounter / 600) % 60;
		// Seconds below 10 get a leading zero; tenths are a single digit, so they are written
		// after a literal ":0".
		if ((seconds == 0 || seconds == 1 || seconds == 2 || seconds == 3
				|| seconds == 4 || seconds == 5 || seconds == 6 || seconds == 7
				|| seconds == 8 || seconds == 9)) {
			time.setText(minutes + ":0" + seconds + ":0" + tenths);
		} else {
			time.setText(minutes + ":" + seconds + ":0" + tenths);
		}
	}

	/**
	 * Destroys plane in case of crash
	 * 
	 * 
	 */
	public void destroyplane() {
		// The connector is looked up now; once the first crash has removed it, later calls find
		// null and skip the explosion and body removal. Removal is posted to the update thread
		// because Box2D does not allow destroying bodies during a world step, and this method is
		// called from beginContact and from update handlers.
		final PhysicsConnector physicsConnector = physicsWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(plane);
		engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if (physicsConnector != null) {
					createexplosion(plane.getX(), plane.getY(), 1.5f);
					physicsWorld.unregisterPhysicsConnector(physicsConnector);
					planebody.setActive(false);
					physicsWorld.destroyBody(planebody);
					detachChild(plane);

				}

			}
		});
		// After 0.7 s, so the explosion is seen, the game-over window opens; the engine timer
		// unregisters itself, and the gameOverDisplayed test keeps repeated crash calls from
		// building a second window.
		engine.registerUpdateHandler(new TimerHandler(0.7f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						engine.unregisterUpdateHandler(pTimerHandler);
						if (!gameOverDisplayed) {

							creategameoverwindow();
						}

					}
				}));

	}

	/**
	 * Function that creates wall moving downwards.
	 * 
	 * @param x
	 *            : x coordinate of wall
	 */

	public void createwalldown(float x) {
		// Kinematic, so it moves at a set speed and ignores gravity and pushes, while its "wall"
		// tag lets the contact listener kill the plane on touch. It starts above the screen at y
		// 1200 and falls at 7.5 or 8.5, equally likely.
		Sprite wall = new Sprite(x, 1200, resourcesManager.wall, vbom);
		final FixtureDef wallfix = PhysicsFactory.createFixtureDef(10, 0.0f,
				0.5f);
		final Body wallbody = PhysicsFactory.createBoxBody(physicsWorld, wall,
				BodyDef.BodyType.KinematicBody, wallfix);
		wallbody.setUserData("wall");
		wallbody.setFixedRotation(true);
		float velocityy[] = { -7.5f, -8.5f };
		final int velocityypos = new Random().nextInt(velocityy.length);
		wallbody.setLinearVelocity(0, velocityy[velocityypos]);
		// The score and spawn triggers both sit at x+40 and span the screen height, so passing the
		// wall's column scores 2 × scoremultiplier and builds the next obstacle at x+540 at the
		// same moment.
		final Rectangle scorerect = new Rectangle(x + 40, 400, 10, 800, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					addringcountToScore(2);
					scorecountscore(2, (plane.getY() + 100));
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);

		// Ring Creater rectangle
		final Rectangle ringcreaterect = new Rectangle(x + 40, 400, 10, 1600,
				vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					order(getX() + 500);
					setIgnoreUpdate(true);
				}
			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(wall,
				wallbody, true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				// While paused or after game over the wall is made static, which in Box2D zeroes
				// its speed; on resume it becomes kinematic again and its chosen speed is
				// reapplied.
				if (!pausewindowDisplayed && !gameOverDisplayed) {
					if (!pausewindowDisplayed) {
						wallbody.setType(BodyDef.BodyType.KinematicBody);
						wallbody.setLinearVelocity(0, velocityy[velocityypos]);
					}
				} else {
					wallbody.setType(BodyDef.BodyType.StaticBody);
				}

				// Once below y -800 the wall's body, sprite and both triggers are removed on the
				// update thread.
				if (wall.getY() <= -800) {
					final PhysicsConnector physicsConnector1 = physicsWorld
							.getPhysicsConnectorManager()
							.findPhysicsConnectorByShape(wall);

					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							if (physicsConnector1 != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector1);
								wallbody.setActive(false);
								physicsWorld.destroyBody(wallbody);
								detachChild(wall);
								scorerect.detachSelf();
								ringcreaterect.detachSelf();
							}
						}
					});
				}
			}
		});
		attachChild(scorerect);
		attachChild(wall);
		attachChild(ringcreaterect);

	}

	/**
	 * Creates a fire stick rotating around a fixed point
	 * 
	 * @param x
	 *            : x coordinate of the pivot
	 */
	public void createrotatingfire(float x) {
		// Heights 200, 400 and 650 are equally likely. A 180×10 arm centred 90 right of a 2×2
		// pivot has one end on the pivot, and a motorised revolute joint spins it about that end.
		float yposition[] = { 200, 400, 650 };
		int tempy = new Random().nextInt(yposition.length);
		final float y = yposition[tempy];

		final Sprite fire = new Sprite(90, 0, resourcesManager.firestick, vbom);

		final Rectangle fixedrectangle = new Rectangle(x, y, 2, 2, vbom);
		fixedrectangle.setColor(Color.TRANSPARENT);
		attachChild(fixedrectangle);

		final Rectangle rotatingrectangle = new Rectangle(x + 90, y, 180, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		rotatingrectangle.setColor(Color.TRANSPARENT);
		attachChild(rotatingrectangle);
		rotatingrectangle.attachChild(fire);
		// The pivot is static and weightless. Connectors with both flags set make the arm
		// rectangle follow its body's position and angle, so its transparent kill zone sweeps
		// round with the fire sprite.
		final Body fixedbody = PhysicsFactory.createBoxBody(physicsWorld,
				fixedrectangle, BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0, 0f, 0));

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				fixedrectangle, fixedbody, true, true));

		final Body rotatingbody = PhysicsFactory.createBoxBody(physicsWorld,
				rotatingrectangle, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				rotatingrectangle, rotatingbody, true, true));

		final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(fixedbody, rotatingbody,
				fixedbody.getWorldCenter());
		// Box2D motor speed is in radians per second; the torque limit is far beyond what the
		// arm's mass needs, so it turns at 5 rad/s whatever its density.
		revoluteJointDef.enableMotor = true;
		revoluteJointDef.motorSpeed = 5f;
		revoluteJointDef.maxMotorTorque = 1000000f;

		physicsWorld.createJoint(revoluteJointDef);

		final AnimatedSprite fire1 = new AnimatedSprite(0, 0,
				resourcesManager.explosionsprite, vbom);
		fire1.setScale(0.6f);

		// Passing x+40 scores 5 × scoremultiplier, with the popup just above the plane.
		final Rectangle scorerect = new Rectangle(x + 40, 400, 10, 800, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					addringcountToScore(5);
					scorecountscore(5, plane.getY() + 20);
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);
		final Rectangle ringcreaterect = new Rectangle(x + 240, 400, 10, 800,
				vbom);
		// At x+240 it builds the next obstacle at x+740, turns itself off and posts two removals:
		// the first takes the pivot, the second finds the pivot already gone and removes the arm,
		// then the score and spawn rectangles. In Box2D, destroying a body also destroys the
		// joints attached to it.
		ringcreaterect.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringcreaterect)) {
					order(ringcreaterect.getX() + 500);
					ringcreaterect.setIgnoreUpdate(true);
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							PhysicsConnector physicsConnector = physicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(fixedrectangle);

							if (physicsConnector != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector);
								fixedbody.setActive(false);

								physicsWorld.destroyBody(fixedbody);
								detachChild(fixedrectangle);

							}
						}
					});
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							PhysicsConnector physicsConnector1 = physicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(fixedrectangle);
							PhysicsConnector physicsConnector2 = physicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(
											rotatingrectangle);

							if (physicsConnector1 != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector1);
								fixedbody.setActive(false);

								physicsWorld.destroyBody(fixedbody);
								detachChild(fixedrectangle);

							}
							if (physicsConnector2 != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector2);
								rotatingbody.setActive(false);

								physicsWorld.destroyBody(rotatingbody);
								detachChild(rotatingrectangle);
							}

							scorerect.detachSelf();
							ringcreaterect.detachSelf();

						}
					});
				}
			}
		});
		ringcreaterect.setColor(Color.TRANSPARENT);
		attachChild(scorerect);

		attachChild(ringcreaterect);

	}

	/**
	 * Creates a rotating fire stick whose pivot moves upwards
	 * 
	 * @param x
	 *            : x coordinate of the pivot
	 */
	public void createrotatingfireup(float x) {
		// The pivot starts between 0 and 250 and is kinematic, rising 1.7 per second after the
		// first tap while the arm turns at 4 rad/s.
		float yposition[] = { 0, 100, 150, 200, 250 };
		int tempy = new Random().nextInt(yposition.length);
		final float y = yposition[tempy];

		final Sprite fire = new Sprite(90, 0, resourcesManager.firestick, vbom);

		final Rectangle fixedrectangle = new Rectangle(x, y, 2, 2, vbom);
		fixedrectangle.setColor(Color.TRANSPARENT);
		attachChild(fixedrectangle);

		final Rectangle rotatingrectangle = new Rectangle(x + 90, y, 180, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		rotatingrectangle.setColor(Color.TRANSPARENT);
		attachChild(rotatingrectangle);
		rotatingrectangle.attachChild(fire);
		final Body fixedbody = PhysicsFactory.createBoxBody(physicsWorld,
				fixedrectangle, BodyDef.BodyType.KinematicBody,
				PhysicsFactory.createFixtureDef(0, 0f, 0));

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				fixedrectangle, fixedbody, true, true));

		// Position-only connector whose onUpdate sets the pivot's speed on every step; the joint
		// carries the arm along. Pausing sets the speed to 0, and the next step after resuming
		// sets 1.7 again.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				fixedrectangle, fixedbody, true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				if (!firsttouch && !pausewindowDisplayed) {
					fixedbody.setLinearVelocity(0, 1.7f);
				} else {
					if (pausewindowDisplayed) {
						fixedbody.setLinearVelocity(0, 0f);
					}
				}

			}
		});

		final Body rotatingbody = PhysicsFactory.createBoxBody(physicsWorld,
				rotatingrectangle, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				rotatingrectangle, rotatingbody, true, true));

		final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(fixedbody, rotatingbody,
				fixedbody.getWorldCenter());
		revoluteJointDef.enableMotor = true;
		revoluteJointDef.motorSpeed = 4f;
		revoluteJointDef.maxMotorTorque = 1000000f;
		physicsWorld.createJoint(revoluteJointDef);

		final AnimatedSprite fire1 = new AnimatedSprite(0, 0,
				resourcesManager.explosionsprite, vbom);
		fire1.setScale(0.6f);

		final Rectangle scorerect = new Rectangle(x + 40, 400, 10, 800, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					// 6 × scoremultiplier, one more than the fixed version, for the moving pivot.
					addringcountToScore(6);
					scorecountscore(6, plane.getY() + 20);
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);
		final Rectangle ringcreaterect = new Rectangle(x + 240, 400, 10, 800,
				vbom);
		ringcreaterect.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringcreaterect)) {
					order(ringcreaterect.getX() + 500);
					ringcreaterect.setIgnoreUpdate(true);
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							PhysicsConnector physicsConnector = physicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(fixedrectangle);

							if (physicsConnector != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector);
								// The pivot has a second connector, the one setting its speed; it goes too,
								// so the lookup below finds none and the body is destroyed once.
								physicsWorld.unregisterPhysicsConnector(physicsWorld.getPhysicsConnectorManager()
										.findPhysicsConnectorByShape(fixedrectangle));
								fixedbody.setActive(false);

								physicsWorld.destroyBody(fixedbody);
								detachChild(fixedrectangle);
							}
						}
					});
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							PhysicsConnector physicsConnector1 = physicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(fixedrectangle);
							PhysicsConnector physicsConnector2 = physicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(
											rotatingrectangle);

							if (physicsConnector1 != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector1);
								fixedbody.setActive(false);
								physicsWorld.destroyBody(fixedbody);
								detachChild(fixedrectangle);
							}
							if (physicsConnector2 != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector2);
								rotatingbody.setActive(false);
								physicsWorld.destroyBody(rotatingbody);
								detachChild(rotatingrectangle);

							}
							scorerect.detachSelf();
							ringcreaterect.detachSelf();
						}
					});
				}
			}
		});
		ringcreaterect.setColor(Color.TRANSPARENT);
		attachChild(scorerect);

		attachChild(ringcreaterect);

	}

	/**
	 * Creates a rotating fire stick whose pivot moves downwards
	 * 
	 * @param x
	 *            : x coordinate of the pivot
	 */
	public void createrotatingfiredown(float x) {
		// Mirror of createrotatingfireup: the pivot starts between 650 and 800 and sinks at 1.7
		// per second.
		float yposition[] = { 800, 750, 700, 650 };
		final int tempy = new Random().nextInt(yposition.length);
		final float y = yposition[tempy];

		final Sprite fire = new Sprite(90, 0, resourcesManager.firestick, vbom);

		final Rectangle fixedrectangle = new Rectangle(x, y, 2, 2, vbom);
		fixedrectangle.setColor(Color.TRANSPARENT);
		attachChild(fixedrectangle);

		final Rectangle rotatingrectangle = new Rectangle(x + 90, y, 180, 10, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					destroyplane();
				}
			}
		};
		rotatingrectangle.setColor(Color.TRANSPARENT);
		attachChild(rotatingrectangle);
		rotatingrectangle.attachChild(fire);
		final Body fixedbody = PhysicsFactory.createBoxBody(physicsWorld,
				fixedrectangle, BodyDef.BodyType.KinematicBody,
				PhysicsFactory.createFixtureDef(0, 0f, 0));

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				fixedrectangle, fixedbody, true, true));

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				fixedrectangle, fixedbody, true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				if (!firsttouch && !pausewindowDisplayed) {
					fixedbody.setLinearVelocity(0, -1.7f);
				} else {
					if (pausewindowDisplayed) {
						fixedbody.setLinearVelocity(0, 0f);
					}
				}

			}
		});

		final Body rotatingbody = PhysicsFactory.createBoxBody(physicsWorld,
				rotatingrectangle, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				rotatingrectangle, rotatingbody, true, true));

		final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(fixedbody, rotatingbody,
				fixedbody.getWorldCenter());
		revoluteJointDef.enableMotor = true;
		revoluteJointDef.motorSpeed = 4f;
		revoluteJointDef.maxMotorTorque = 1000000f;
		physicsWorld.createJoint(revoluteJointDef);

		final AnimatedSprite fire1 = new AnimatedSprite(0, 0,
				resourcesManager.explosionsprite, vbom);
		fire1.setScale(0.6f);

		final Rectangle scorerect = new Rectangle(x + 40, 400, 10, 800, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					addringcountToScore(6);
					scorecountscore(6, plane.getY() + 20);
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);
		final Rectangle ringcreaterect = new Rectangle(x + 240, 400, 10, 800,
				vbom);
		ringcreaterect.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (plane.collidesWith(ringcreaterect)) {
					order(ringcreaterect.getX() + 500);
					ringcreaterect.setIgnoreUpdate(true);
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							PhysicsConnector physicsConnector = physicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(fixedrectangle);

							if (physicsConnector != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector);
								// The pivot has a second connector, the one setting its speed; it goes too,
								// so the lookup below finds none and the body is destroyed once.
								physicsWorld.unregisterPhysicsConnector(physicsWorld.getPhysicsConnectorManager()
										.findPhysicsConnectorByShape(fixedrectangle));
								fixedbody.setActive(false);

								physicsWorld.destroyBody(fixedbody);
								detachChild(fixedrectangle);
							}
						}
					});
					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							PhysicsConnector physicsConnector1 = physicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(fixedrectangle);
							PhysicsConnector physicsConnector2 = physicsWorld
									.getPhysicsConnectorManager()
									.findPhysicsConnectorByShape(
											rotatingrectangle);

							if (physicsConnector1 != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector1);
								fixedbody.setActive(false);
								physicsWorld.destroyBody(fixedbody);
								detachChild(fixedrectangle);
							}
							if (physicsConnector2 != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector2);
								rotatingbody.setActive(false);
								physicsWorld.destroyBody(rotatingbody);
								detachChild(rotatingrectangle);

							}
							scorerect.detachSelf();
							ringcreaterect.detachSelf();
						}
					});
				}
			}
		});
		ringcreaterect.setColor(Color.TRANSPARENT);
		attachChild(scorerect);

		attachChild(ringcreaterect);

	}

	/**
	 * Creates a wall up the screen
	 * 
	 * @param x
	 */

	public void createwallup(float x) {
		// Mirror of createwalldown: it starts at -600 below the screen, rises at 7.5 or 8.5 and is
		// removed once above y 1600.
		Sprite wall = new Sprite(x, -600, resourcesManager.wall, vbom);
		final FixtureDef wallfix = PhysicsFactory.createFixtureDef(10, 0.0f,
				0.5f);
		final Body wallbody = PhysicsFactory.createBoxBody(physicsWorld, wall,
				BodyDef.BodyType.KinematicBody, wallfix);
		wallbody.setUserData("wall");
		wallbody.setFixedRotation(true);
		final float velocityy[] = { 7.5f, 8.5f };
		final int velocityypos = new Random().nextInt(velocityy.length);
		wallbody.setLinearVelocity(0, velocityy[velocityypos]);
		final Rectangle scorerect = new Rectangle(x + 40, 400, 10, 800, vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					addringcountToScore(2);
					scorecountscore(2, plane.getY() + 100);
					setIgnoreUpdate(true);
				}
			}
		};
		scorerect.setColor(Color.TRANSPARENT);

		// Ring Creater rectangle
		final Rectangle ringcreaterect = new Rectangle(x + 40, 400, 10, 1600,
				vbom) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (plane.collidesWith(this)) {
					order(getX() + 500);
					setIgnoreUpdate(true);
				}
			}
		};
		ringcreaterect.setColor(Color.TRANSPARENT);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(wall,
				wallbody, true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				if (!pausewindowDisplayed && !gameOverDisplayed) {
					if (!pausewindowDisplayed) {
						wallbody.setType(BodyDef.BodyType.KinematicBody);
						wallbody.setLinearVelocity(0, velocityy[velocityypos]);
					}
				} else {
					wallbody.setType(BodyDef.BodyType.StaticBody);
				}

				if (wall.getY() >= 1600) {
					final PhysicsConnector physicsConnector = physicsWorld
							.getPhysicsConnectorManager()
							.findPhysicsConnectorByShape(wall);

					engine.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							if (physicsConnector != null) {
								physicsWorld
										.unregisterPhysicsConnector(physicsConnector);
								wallbody.setActive(false);
								physicsWorld.destroyBody(wallbody);
								detachChild(wall);
								scorerect.detachSelf();
								ringcreaterect.detachSelf();
							}
						}
					});
				}
			}
		});
		attachChild(scorerect);
		attachChild(wall);
		attachChild(ringcreaterect);

	}

	private Text gamescore;
	private HUD gameHUD;

	/**
	 * Creating the HUD
	 * 
	 * 
	 */

	private void createHUD() {
		// In AndEngine a Text's character capacity is fixed by the length of the string it is
		// built with, so each Text here starts from a long sample covering every character it will
		// show and is then set to its real starting value; "Score: 0123456789" leaves room for
		// "Score:" plus 11 digits.
		gameHUD = new HUD();

		Sprite cloud = new Sprite(240, 721, resourcesManager.cloud, vbom);
		// Score Text

		gamescore = new Text(0, 0, resourcesManager.font, "Score: 0123456789",
				new TextOptions(HorizontalAlign.LEFT), vbom);
		gamescore.setAnchorCenter(0, 0);
		gamescore.setPosition(10, 640);
		gamescore.setText("Score:0");
		gamescore.setScale(0.7f);

		gamescore.setColor(Color.WHITE);

		// Time
		time = new Text(0, 0, resourcesManager.digitalfont,
				"x0123456789:", new TextOptions(HorizontalAlign.CENTER), vbom);
		time.setText("0:00:00");

		time.setPosition(80, 710);
		time.setColor(Color.BLACK);

		time.setScale(0.7f);
		time.setAnchorCenter(0, 0);
		// Attaching Scores to HUD
		gameHUD.attachChild(cloud);
		gameHUD.attachChild(gamescore);
		gameHUD.attachChild(time);

		// Adding the HUD to the Camera
		camera.setHUD(gameHUD);
	}

	int highscore;

	/**
	 * 
	 * Add ring Count to score also updates the score
	 * 
	 * @param score
	 */

	private void addringcountToScore(int score) {
		// Adds score × scoremultiplier; for example a bonus ring at difficulty 2 adds 40. The
		// first time the total passes the stored best, a one-shot 0.05 s engine timer marks the
		// celebration done and runs createhighscore(), except when gamecount is 1, the very first
		// round, where any score beats the default best of 0.
		ringcount += scoremultiplier * score;
		gamescore.setText("Score:" + ringcount);
		if (ringcount > highscore && highscoredisplayed == false) {
			engine.registerUpdateHandler(new TimerHandler(0.05f,
					new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							engine.unregisterUpdateHandler(pTimerHandler);

							highscoredisplayed = true;
							if (gamecount > 1) {
								createhighscore();
							}

						}
					}));

		}

	}

	private Sprite gameoverwindowsprite;

	/**
	 * Creates the Pause Window
	 * 
	 * 
	 */

	@SuppressWarnings("static-access")
	public void createpausewindow() {
		// Freezes the plane and hides the HUD before the menu is built; the moving obstacles' own
		// handlers stop once pausewindowDisplayed is set on the next line.
		pausestate();
		pausewindowDisplayed = true;
		pausewindow = new MenuScene(camera);
		pausewindowsprite = new Sprite(240, 0, resourcesManager.pausewindow, vbom);

		pausewindowsprite.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				// Slides the panel up 20 per update from y 0 and stops it at 400, since 380 is the
				// last value that still moves.
				if (pausewindowsprite.getY() <= 380) {
					pausewindowsprite.setPosition(240,
							pausewindowsprite.getY() + 20);

				}

			}
		});
		resumepauseitem = new ScaleMenuItemDecorator(new SpriteMenuItem(
				MENU_RESUMEITEM, resourcesManager.resumepause_region, vbom), 1.18f,
				1.0f);
		restartpauseitem = new ScaleMenuItemDecorator(new SpriteMenuItem(
				MENU_RESTARTITEM, resourcesManager.restartpause_region, vbom),
				1.18f, 1.0f);
		mainmenupauseitem = new ScaleMenuItemDecorator(new SpriteMenuItem(
				MENU_MAINMENUPAUSEITEM, resourcesManager.mainmenupause_region, vbom),
				1.18f, 1.0f);
		pausemusic = new AnimatedButtonSpriteMenuItem(MENU_PAUSEMUSIC,
				resourcesManager.pausemusic, vbom);
		pausesound = new AnimatedButtonSpriteMenuItem(MENU_PAUSESOUND,
				resourcesManager.pausesound, vbom);

		pausewindow.attachChild(pausewindowsprite);

		pausewindow.addMenuItem(resumepauseitem);
		pausewindow.addMenuItem(restartpauseitem);
		pausewindow.addMenuItem(mainmenupauseitem);
		pausewindow.addMenuItem(pausemusic);
		pausewindow.addMenuItem(pausesound);

		// Positions are set after buildAnimations so they replace the layout the menu computes;
		// the menu's background is off so the game stays visible behind it.
		pausewindow.buildAnimations();
		pausewindow.setBackgroundEnabled(false);
		pausewindow.setOnMenuItemClickListener(this);

		resumepauseitem.setPosition(246, 420);

		restartpauseitem.setPosition(244, 330);

		mainmenupauseitem.setPosition(240, 220);

		pausemusic.setScale(1.1f);
		pausesound.setScale(1.1f);
		pausemusic.setPosition(190, 760);
		pausesound.setPosition(310, 760);

		setChildScene(pausewindow);
	}

	/**
	 * Menu Item Clicked
	 * 
	 * 
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// One handler for both menus; the IDs are distinct across them.
		switch (pMenuItem.getID()) {
		case MENU_RESUMEITEM:
			resourcesManager.click.play();
			pausewindowsprite.setVisible(false);
			pausewindowsprite.registerEntityModifier(new ScaleModifier(0.0f,
					1.0f, 0.0f));
			resumepauseitem.registerEntityModifier(new ScaleModifier(0.0f,
					1.0f, 0.0f));
			restartpauseitem.registerEntityModifier(new ScaleModifier(0.0f,
					1.0f, 0.0f));
			mainmenupauseitem.registerEntityModifier(new ScaleModifier(0.0f,
					1.0f, 0.0f));
			pausemusic
					.registerEntityModifier(new ScaleModifier(0.0f, 1.0f, 0.0f));
			pausesound
					.registerEntityModifier(new ScaleModifier(0.0f, 1.0f, 0.0f));
			pausewindowDisplayed = false;

			unpausestate();
			return true;
		case MENU_RESTARTITEM:
			resourcesManager.click.play();
			SceneManager.getInstance().loadGameScenefromgame(engine);
			// countstarted is true only while the countdown sound is still playing and has not yet
			// released itself.
			if (countstarted) {
				countmusic.release();
			}

			// Only stopped on restart, since the next round plays the same
			// resourcesManager.gamemusic again at its start line.
			resourcesManager.gamemusic.stop();

			return true;

		case MENU_MAINMENUPAUSEITEM:
			if (countstarted) {
				countmusic.release();
			}
			vunglePub = VunglePub.getInstance();
			vunglePub.playAd();
			resourcesManager.gamemusic.release();

			resourcesManager.click.play();

			SceneManager.getInstance().loadMenuScene(engine);
			return true;
		case MENU_FBITEM:
			resourcesManager.click.play();
			ShareIntent("facebook");

			return true;
		case MENU_TWITEM:
			resourcesManager.click.play();
			ShareIntent("twitter");

			return true;
		case MENU_NEWGAMEITEM:
			resourcesManager.click.play();

			SceneManager.getInstance().loadGameScenefromgame(engine);
			return true;
		case MENU_MAINMENUITEM:
			resourcesManager.click.play();

			SceneManager.getInstance().loadMenuScene(engine);
			return true;
		case MENU_PAUSEMUSIC:
			resourcesManager.click.play();
			// Flips a stored 0 or 1; any other stored value is left as it is. setmusicbuttons()
			// then updates the tile and the game music volume.
			if (getmusicstate(activity) == 0) {
				setmusicstate(activity, 1);

			} else if (getmusicstate(activity) == 1) {
				setmusicstate(activity, 0);

			}
			setmusicbuttons();
			return true;
		case MENU_PAUSESOUND:
			resourcesManager.click.play();
			// Same flip for the sound setting; setsoundbuttons() then updates the tile, soundcheck
			// and the click volume.
			if (getsoundstate(activity) == 0) {
				setsoundstate(activity, 1);

			} else if (getsoundstate(activity) == 1) {
				setsoundstate(activity, 0);

			}
			setsoundbuttons();

			return true;

		case MENU_RATE:
			resourcesManager.click.play();

			rateus();
			return true;

		case MENU_MAINMENUBUTTON:
			resourcesManager.click.play();
			vunglePub = VunglePub.getInstance();
			vunglePub.playAd();
			resourcesManager.gamemusic.release();

			resourcesManager.click.play();

			SceneManager.getInstance().loadMenuScene(engine);
			return true;

		default:
			return false;
		}
	}

	public void pausestate() {
		// An inactive body is left out of the simulation, so the plane stops where it is. Also
		// called by the game-over window.
		planebody.setActive(false);
		camera.getHUD().setVisible(false);
	}

	public void unpausestate() {
		planebody.setActive(true);
		camera.getHUD().setVisible(true);
	}

	/**
	 * Shows the points gained for a short time on the HUD
	 */
	@SuppressWarnings("static-access")
	private void scorecountscore(final int score, float sy) {
		// Popup on the HUD at x 110 and y sy + 110, with a 12-character capacity. A score of 0 or
		// less leaves it blank. A one-shot 0.8 s engine timer removes it.
		final Text increment = new Text(0, 0, resourcesManager.font, "x0123456789:",
				new TextOptions(HorizontalAlign.LEFT), vbom);
		increment.setText("");
		increment.setPosition(110, sy + 110);
		increment.setScale(0.5f);
		increment.setAnchorCenter(0, 0);
		gameHUD.attachChild(increment);
		if (score > 0) {
			increment.setText("+" + scoremultiplier * score);
			increment.setColor(Color.WHITE);
		}

		engine.registerUpdateHandler(new TimerHandler(0.8f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						engine.unregisterUpdateHandler(pTimerHandler);
						increment.detachSelf();

					}
				}));

	}

	/**
	 * Decorative HUD cloud at y 75 drifting left 0.95 per update while playing; past x -400 it is
	 * replaced by a new one at 1198. With the second cloud starting at 1198 and this one at 400,
	 * the pair stays about 800 apart and they take turns crossing the screen.
	 */
	public void createmovingcloud1(int x) {
		Sprite cloud1 = new Sprite(x, 75, resourcesManager.cloud1, vbom);
		cloud1.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (!pausewindowDisplayed && !gameOverDisplayed) {
					if (cloud1.getX() <= -400) {
						createmovingcloud1(1198);
						cloud1.detachSelf();
					}
					cloud1.setPosition(cloud1.getX() - 0.95f, 75);
				}
			}
		});
		gameHUD.attachChild(cloud1);
	}

	public void createmovingcloud2(int x) {
		Sprite cloud2 = new Sprite(x, 75, resourcesManager.cloud2, vbom);
		cloud2.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (!pausewindowDisplayed && !gameOverDisplayed) {
					if (cloud2.getX() <= -400) {
						createmovingcloud2(1198);
						cloud2.detachSelf();
					}
					cloud2.setPosition(cloud2.getX() - 0.95f, 75);
				}
			}
		});
		gameHUD.attachChild(cloud2);
	}

	/**
	 * Creates the Game Over Window
	 * 
	 * 
	 */

	private void creategameoverwindow() {
		// The score is saved before the window is built if it beats the stored best, so the window
		// shows the updated best.
		pausestate();

		if (ringcount > highscore) {
			sethighscore(activity, ringcount);
			highscore = ringcount;
		}

		if (lowfueldisplayed) {
			lowfuel.detachSelf();
			fuellow.stop();
			fuellow.release();
		}
		gameOverDisplayed = true;
		gameoverwindow = new MenuScene(camera);

		gameoverwindowsprite = new Sprite(240, 400,
				resourcesManager.gameoverwindow_region, vbom);
		newgameitem = new ScaleMenuItemDecorator(new SpriteMenuItem(
				MENU_NEWGAMEITEM, resourcesManager.newgamegameover_region, vbom),
				1.5f, 1.3f);
		fbitem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_FBITEM,
				resourcesManager.fbgameover_region, vbom), 1.1f, 1.0f);
		twitem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_TWITEM,
				resourcesManager.twgameover_region, vbom), 1.1f, 1.0f);
		rate = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RATE,
				resourcesManager.rate, vbom), 1.3f, 1.2f);
		mainmenu = new ScaleMenuItemDecorator(new SpriteMenuItem(
				MENU_MAINMENUBUTTON, resourcesManager.mainmenugameover, vbom),
				1.5f, 1.3f);
		mainmenu.setScale(1.3f);
		final Text score = new Text(0, 0, resourcesManager.gamefont, "0123456789:",
				new TextOptions(HorizontalAlign.RIGHT), vbom);
		final Text highscoretext = new Text(0, 0, resourcesManager.gamefont,
				"0123456789High:", new TextOptions(HorizontalAlign.RIGHT), vbom);
		final Text distancetext = new Text(0, 0, resourcesManager.gamefont,
				"0123456789High:", new TextOptions(HorizontalAlign.RIGHT), vbom);
		score.setText("" + ringcount);
		highscoretext.setText("" + highscore);
		distancetext.setText("-" + distance + "m-");
		score.setPosition(180, 484);
		highscoretext.setPosition(180, 427);
		distancetext.setPosition(240 - distancetext.getWidth() / 2, 200);
		distancetext.setColor(Color.BLACK);
		mainmenu.setPosition(120, 300);
		fbitem.setPosition(350, 160);
		twitem.setPosition(420, 160);
		newgameitem.setPosition(345, 300);
		rate.setPosition(240, 120);
		gameoverwindow.buildAnimations();
		gameoverwindow.setBackgroundEnabled(false);
		gameoverwindow.setOnMenuItemClickListener(this);
		score.setAnchorCenter(0, 0);
		highscoretext.setAnchorCenter(0, 0);
		distancetext.setAnchorCenter(0, 0);
		// Staged reveal: the panel grows from half to full size over 0.5 s; the buttons are added
		// after 0.3 s and the three texts after a further 0.2 s, as the growth ends.
		gameoverwindowsprite.registerEntityModifier(new ScaleModifier(0.5f,
				0.5f, 1.0f));
		gameoverwindow.attachChild(gameoverwindowsprite);
		engine.registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				engine.unregisterUpdateHandler(pTimerHandler);
				gameoverwindow.addMenuItem(newgameitem);
				gameoverwindow.addMenuItem(fbitem);
				gameoverwindow.addMenuItem(twitem);
				gameoverwindow.addMenuItem(rate);
				gameoverwindow.addMenuItem(mainmenu);
				engine.registerUpdateHandler(new TimerHandler(0.2f,
						new ITimerCallback() {
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								engine.unregisterUpdateHandler(pTimerHandler);
								gameoverwindow.attachChild(score);
								gameoverwindow.attachChild(highscoretext);
								gameoverwindow.attachChild(distancetext);

							}
						}));
			}
		}));

		score.setScale(0.6f);
		highscoretext.setScale(0.6f);
		distancetext.setScale(0.6f);

		camera.getHUD().setVisible(false);
		// Stopped rather than released, so the new-game item can play it again in the next round.
		resourcesManager.gamemusic.stop();
		setChildScene(gameoverwindow);

	}

	/**
	 * Share Intent opens the Facebook and twitter Apps
	 * 
	 * 
	 */

	private void ShareIntent(String type) {
		// Finds activities that handle a plain-text send and targets the first whose package or
		// activity name contains type, adding the score text only for that match. The chooser
		// opens whenever any handler exists; if none matched, the intent goes out untargeted and
		// without the text.
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		List<ResolveInfo> resInfo = activity.getPackageManager()
				.queryIntentActivities(share, 0);
		if (!resInfo.isEmpty()) {
			for (ResolveInfo info : resInfo) {
				if (info.activityInfo.packageName.toLowerCase().contains(type)
						|| info.activityInfo.name.toLowerCase().contains(type)) {
					share.putExtra(Intent.EXTRA_SUBJECT, "CRAZY WINGS");
					share.putExtra(
							Intent.EXTRA_TEXT,
							"I have a score of "
									+ ringcount
									+ "!! Are you a better pilot?\n"
									+ "Were you born for the skies?\n"
									+ "CRAZY WINGS!!\n"
									+ "https://play.google.com/store/apps/details?id=com.example.skyflyer");

					share.setPackage(info.activityInfo.packageName);

					break;
				}

			}

			activity.startActivity(Intent.createChooser(share, "Select"));

		}

	}

	/**
	 * setmusicstate() & getmusicstate(): Handles music state
	 * 
	 * 
	 */

	public static void setmusicstate(final Context context, final int state) {
		// All settings share one private preferences file; commit() writes synchronously before
		// returning.
		final SharedPreferences preferences = context
				.getSharedPreferences("com.daltenix.crazywings",
						Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("MUSIC", state);
		editor.commit();
	}

	public static int getmusicstate(final Context context) {
		final SharedPreferences SHARED_PREFERENCES = context
				.getSharedPreferences("com.daltenix.crazywings",
						Context.MODE_PRIVATE);
		// Defaults to 1, music on, when never set.
		final int state = SHARED_PREFERENCES.getInt("MUSIC", 1);
		return state;

	}

	public static int getdifficulty(final Context context) {
		final SharedPreferences SHARED_PREFERENCES = context
				.getSharedPreferences("com.daltenix.crazywings",
						Context.MODE_PRIVATE);
		// Defaults to 1, the slowest speed in createScene.
		final int difficulty = SHARED_PREFERENCES.getInt("DIFFICULTY", 1);
		return difficulty;

	}

	/**
	 * Tile 0 for off, 1 for on; setmusicvolume() then applies the setting to the game music.
	 */
	public void setmusicbuttons() {
		if (getmusicstate(activity) == 0) {
			pausemusic.setCurrentTileIndex(0);
			setmusicvolume();

		} else if (getmusicstate(activity) == 1) {
			pausemusic.setCurrentTileIndex(1);
			setmusicvolume();

		}

	}

	private void setmusicvolume() {
		if (getmusicstate(activity) == 0) {
			resourcesManager.gamemusic.setVolume(0f);
		} else if (getmusicstate(activity) == 1) {

			resourcesManager.gamemusic.setVolume(1f);

		}
	}

	/**
	 * setsoundstate() & getsoundstate(): Manages the Sound
	 * 
	 */

	public static void setsoundstate(final Context context, final int state) {
		final SharedPreferences preferences = context
				.getSharedPreferences("com.daltenix.crazywings",
						Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("SOUND", state);
		editor.commit();

	}

	public static int getsoundstate(final Context context) {
		final SharedPreferences SHARED_PREFERENCES = context
				.getSharedPreferences("com.daltenix.crazywings",
						Context.MODE_PRIVATE);
		// Defaults to 1, sound on, when never set.
		final int state = SHARED_PREFERENCES.getInt("SOUND", 1);
		return state;

	}

	/**
	 * setsoundvolume() & setsoundbuttons(): Manages the Sound
	 * 
	 */

	private void setsoundvolume() {
		// Sets both the click volume and soundcheck from the stored setting.
		if (getsoundstate(activity) == 0) {
			resourcesManager.click.setVolume(0f);
			soundcheck = false;
		} else if (getsoundstate(activity) == 1) {
			resourcesManager.click.setVolume(1f);
			soundcheck = true;
		}
	}

	public void setsoundbuttons() {
		if (getsoundstate(activity) == 0) {
			pausesound.setCurrentTileIndex(0);
			setsoundvolume();

		} else if (getsoundstate(activity) == 1) {
			pausesound.setCurrentTileIndex(1);
			setsoundvolume();

		}

	}

	/**
	 * Creates a white smoke particle
	 * 
	 * 
	 */

	public void whitesmokeparticle() {

		// Trail emitted at local point 15,14 of the plane: 20 to 40 particles per second with at
		// most 300 alive, each drifting back at 10 to 25 per second and starting at a random scale
		// between 0 and 1. Additive blending (source alpha, one) brightens overlapping puffs, and
		// the whole system is tilted by -15 degrees and moves with the plane as its child.
		final float RATE_MIN = 20;
		final float RATE_MAX = 40;
		final int PARTICLES_MAX = 300;
		whitesmokeparticleSystem = new BatchedPseudoSpriteParticleSystem(
				new PointParticleEmitter(15, 14), RATE_MIN, RATE_MAX,
				PARTICLES_MAX, resourcesManager.whitesmoke, vbom);
		whitesmokeparticleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE);

		whitesmokeparticleSystem
				.addParticleInitializer(new VelocityParticleInitializer<>(
						-10, -25, -5, 5));
		whitesmokeparticleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<>(
						-10, -15, -1, 1));
		whitesmokeparticleSystem
				.addParticleInitializer(new ExpireParticleInitializer<>(
						1.75f));
		whitesmokeparticleSystem
				.addParticleInitializer(new ScaleParticleInitializer<>(
						0.0f, 1.0f));
		// Fades from 1 to 0.5 between ages 1 s and 4 s, but particles expire at 1.75 s, so their
		// alpha only falls to about 0.875.
		whitesmokeparticleSystem
				.addParticleModifier(new AlphaParticleModifier<>(1, 4,
						1.0f, 0.5f));
		whitesmokeparticleSystem.setRotation(-15);
		plane.attachChild(whitesmokeparticleSystem);

	}

	/**
	 * Creates black smoke particle
	 * 
	 * 
	 */
	public void blacksmokeparticle() {

		// Replaces the white trail after a storm strike or an empty tank: the white system is
		// hidden, not removed, and a denser black one of 40 to 80 particles per second, at most
		// 500 alive, with the same motion is added.
		whitesmokeparticleSystem.setVisible(false);

		final float RATE_MIN = 40;
		final float RATE_MAX = 80;
		final int PARTICLES_MAX = 500;
		blacksmokeparticleSystem = new BatchedPseudoSpriteParticleSystem(
				new PointParticleEmitter(12, 12), RATE_MIN, RATE_MAX,
				PARTICLES_MAX, resourcesManager.blacksmoke, vbom);

		blacksmokeparticleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE);
		blacksmokeparticleSystem
				.addParticleInitializer(new VelocityParticleInitializer<>(
						-10, -25, -5, 5));
		blacksmokeparticleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<>(
						-10, -15, -1, 1));
		blacksmokeparticleSystem
				.addParticleInitializer(new ExpireParticleInitializer<>(
						1.75f));
		blacksmokeparticleSystem
				.addParticleInitializer(new ScaleParticleInitializer<>(
						0.0f, 1.0f));
		blacksmokeparticleSystem
				.addParticleModifier(new AlphaParticleModifier<>(1, 4,
						1.0f, 0.5f));
		blacksmokeparticleSystem.setRotation(-15);
		plane.attachChild(blacksmokeparticleSystem);

	}

	/**
	 * Function to set and get High Score
	 * 
	 * 
	 */

	public static void sethighscore(final Context context, final int score) {
		final SharedPreferences preferences = context
				.getSharedPreferences("com.daltenix.crazywings",
						Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("HIGHSCORE", score);
		editor.commit();

	}

	public static int gethighscore(final Context context) {
		final SharedPreferences SHARED_PREFERENCES = context
				.getSharedPreferences("com.daltenix.crazywings",
						Context.MODE_PRIVATE);
		// Defaults to 0 when no score has been saved.
		final int score = SHARED_PREFERENCES.getInt("HIGHSCORE", 0);
		return score;

	}

	/**
	 * Rateus() method for rating the app on play store
	 * 
	 * 
	 */

	public void rateus() {

		// Opens the store page through the market scheme. If no app handles it, the tap does
		// nothing.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri
				.parse("market://details?id=com.example.skyflyer"));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Creates a balloon rising from below the screen
	 */
	public void balloon(final float x, final float y, final int color) {

		// color is a tile index in the balloon sheet. While playing, the balloon rises 2.7 per
		// update at a fixed x, and past y 900 a short engine timer detaches it.
		final AnimatedSprite balloon = new AnimatedSprite(x, y,
				resourcesManager.balloon, vbom);
		balloon.setCurrentTileIndex(color);

		balloon.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				if (!pausewindowDisplayed && !gameOverDisplayed) {
					if (balloon.getY() >= 900) {
						engine.registerUpdateHandler(new TimerHandler(0.05f,
								new ITimerCallback() {
									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										engine.unregisterUpdateHandler(pTimerHandler);
										balloon.detachSelf();

									}
								}));

					}

					balloon.setPosition(x, balloon.getY() + 2.7f);
				}
			}
		});
		attachChild(balloon);

	}

	/**
	 * Celebrates a new high score with balloons and fireworks sound
	 */
	public void createhighscore() {
		// Ten balloons spread 300 to 930 ahead of the plane, starting 50 to 325 below the bottom
		// edge so they rise into view one after another, plus a fireworks sound that releases
		// itself when done.
		balloon(plane.getX() + 300, -50, 0);
		balloon(plane.getX() + 450, -100, 1);
		balloon(plane.getX() + 480, -250, 2);
		balloon(plane.getX() + 550, -200, 4);
		balloon(plane.getX() + 680, -125, 3);
		balloon(plane.getX() + 730, -100, 5);
		balloon(plane.getX() + 800, -125, 0);
		balloon(plane.getX() + 850, -325, 4);
		balloon(plane.getX() + 900, -225, 3);
		balloon(plane.getX() + 930, -325, 1);

		try {
			final Music fireworks = MusicFactory.createMusicFromAsset(engine.getMusicManager(),
					activity, "fireworks.mp3");
			if (soundcheck)
				fireworks.setVolume(1.0f);
			else
				fireworks.setVolume(0f);
			fireworks.play();
			fireworks.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {
					fireworks.stop();
					fireworks.release();
				}
			});
		} catch (IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

	}
/**
 * Asks the hosting activity to show its ad view and load a new ad; here it is reached from
 * loadad's background thread.
 */
public void newgooglead () {
	
	((CrazyWingsActivity)activity).setAdMobVisibile();
	((CrazyWingsActivity)activity).newad();

}

	/**
	 * Creates the hand hint showing how to fly
	 */
	public void createhand() {
		// Tutorial hand animated at 300 ms per frame, with a blinking tap label as its child,
		// added to the HUD hidden; count()'s timer makes it visible.
		hand = new AnimatedSprite(240, 300, resourcesManager.hand, vbom);
		hand.animate(300);
		tapfly = new AnimatedSprite(150, 0, resourcesManager.tapfly, vbom);
		final long tapfly_ANIMATE[] = { 500, 500 };
		tapfly.setScale(0.8f);
		tapfly.animate(tapfly_ANIMATE, 0, 1, true);
		hand.attachChild(tapfly);
		hand.setVisible(false);

		gameHUD.attachChild(hand);
	}

	public static void setgamecount(final Context context, final int count) {
		final SharedPreferences preferences = context
				.getSharedPreferences("com.daltenix.crazywings",
						Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = preferences.edit();
		// Only createScene writes this in this class, adding one per round.
		editor.putInt("GAMECOUNT", count);
		editor.commit();

	}

	public static int getgamecount(final Context context) {
		final SharedPreferences SHARED_PREFERENCES = context
				.getSharedPreferences("com.daltenix.crazywings",
						Context.MODE_PRIVATE);
		// Defaults to 0 before any round has started.
		final int count = SHARED_PREFERENCES.getInt("GAMECOUNT", 0);
		return count;

	}

	/**
	 * Set from VunglePub.getInstance() before each playAd call.
	 */
	VunglePub vunglePub;

	/**
	 * Runs newgooglead() in doInBackground; count()'s tick timer starts it once per round.
	 */
	private class loadad extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			newgooglead();
			return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {
		}
	}

	/**
	 * Makes the same two activity calls as newgooglead(), for callers on any thread.
	 */
	public void showad() {
		
		((CrazyWingsActivity)activity).setAdMobVisibile();
		((CrazyWingsActivity)activity).newad();
	}
}
