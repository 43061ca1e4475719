/*
 * Builds and runs the game's main menu as an AndEngine scene: a dithered background, drifting
 * clouds and a bouncing balloon moved by kinematic Box2D bodies, a title, and a menu child scene.
 * Every click from the main menu and its overlays lands in onMenuItemClicked, which switches on
 * the item ID and swaps child scenes for the settings toggle, the three-page tutorial, the
 * scrolling credits, the exit confirmation and the difficulty picker. Boolean flags record which
 * overlay is up, and the back key and the balloon touch read them to decide what to close or open.
 * Closing an overlay means disposing its MenuScene and building a fresh main menu with
 * createMenuChildScene. Music, sound and difficulty choices persist as ints in SharedPreferences
 * through static helpers.
 */
package com.daltenix.scene;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.daltenix.base.BaseScene;
import com.daltenix.main.CrazyWingsActivity;
import com.daltenix.manager.SceneManager;
import com.vungle.publisher.VunglePub;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Registers itself as the click listener of every MenuScene it creates, so all item IDs below must
 * stay distinct.
 */
public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
	/**
	 * Fixed layout size in pixels. Halves of these (240, 400) centre the sprites, overlays and
	 * play button, and CAMERA_HEIGHT also sets the credits scroll speed in getDropDistance.
	 */
	private static final int CAMERA_HEIGHT = 800;
	private static final int CAMERA_WIDTH = 480;
	
	IMenuItem backbutton;
	/**
	 * Tiled buttons. Music and sound show tile 0 when the stored state is 0 (off) and tile 1 when
	 * it is 1 (on).
	 */
	AnimatedButtonSpriteMenuItem settings,music,sound,share;
	SharedPreferences mPrefs;
	VunglePub vunglePub;
	private MenuScene mediawindow;
	private MenuScene menuChildScene;
	MenuScene exitwindow,difficultywindow;
	Sprite exit;
	IMenuItem redbutton,greenbutton,easybutton,mediumbutton,hardbutton;
	
	/**
	 * Static, so it is shared by all instances. It is true while a finger is down on the credits,
	 * which pauses the automatic scroll.
	 */
	private static boolean manualScrolling = false;
	private static boolean creditsFinished = false;
	/**
	 * Assigned in createcreditsscene after the touch listener that uses it is set. It is only read
	 * once a touch arrives, by which time it exists.
	 */
	private static ScrollDetector mScrollDetector;
	/**
	 * True while the music and sound buttons are shown. SETTINGS toggles it, and each overlay
	 * opener closes that window first.
	 */
	boolean mediadisplayed=false;
	
	//Credits:
	String creditsString,extraString;
	Text creditsText,extraText;
	
	//Tutorial:
	Sprite tut1,tut2,tut3;
	MenuScene tutorialscene;
	IMenuItem tutorialbackbutton;
	IMenuItem rightbutton,leftbutton;
	/**
	 * These flags say which overlay is the child scene. onBackKeyPressed and the balloon touch
	 * only open something new when all of them, plus creditsscenedisplayed, are false.
	 */
	boolean tutorialsceneDisplayed = false;
	boolean exitwindowDisplayed = false;
	boolean difficultywindowDisplayed = false;
	
	int adstate = 0;
	
	//Credits
	boolean creditsscenedisplayed =false;
	/**
	 * Rebuilt each time the credits open and disposed when they close.
	 */
	MenuScene creditsscene;
	
	//Tutorial
	int index = 0;
	
   //----------- PHYSICS WORLD -----------
   private PhysicsWorld physicsWorld;
  
    
    // ---------- MENU_ITEMS ID -----------
    private final int MENU_PLAY = 0;
    /**
     * IDs given to each menu item and matched in onMenuItemClicked; two items sharing a value
     * would run the same case.
     */
    private final int MENU_BACKBUTTON = 1;
    private final int MENU_FLYSCHOOL = 2;
    private final int SETTINGS= 3;
    private final int MUSIC =4;
    private final int SOUND =5;
    private final int SHAREMENU =6;
    private final int MENU_TUTORIALBACKBUTTON=7;
    private final int RIGHTBUTTON=8;
    private final int LEFTBUTTON=9;
    private final int REDBUTTON=10;
    private final int GREENBUTTON=11;
    private final int EASYBUTTON=12;
    private final int MEDIUMBUTTON=13;
    private final int HARDBUTTON=14;
    
    
    // -------------------------------------
    // OVERRIDDEN METHODS
    // -------------------------------------

    @Override
    public void createScene()
    {
    	showad();
        // Physics must exist before createBackground and createballoon, since both build bodies in
        // physicsWorld.
        createPhysics();
        createBackground();
        // The balloon starts off the left edge at x = -50 and drifts right at speed 1, bouncing
        // between x = -110 and 600.
        createballoon(-50,720,1.0f,1f);
        Sprite title = new Sprite (240, 690, resourcesManager.title, vbom);
        attachChild(title);
        createMenuChildScene();
        // Volumes are set from the stored preferences before play starts, so a muted setting is
        // silent from the first note.
        setmusicvolume();
        setsoundvolume();
        resourcesManager.menumusic.play();
        resourcesManager.menumusic.setLooping(true);
    }
    
    @Override
    public void onBackKeyPressed()
    {
    	
    	
    	// With no overlay up, back opens the exit confirmation. Otherwise it closes the overlay
    	// that is up, checked in the order tutorial, credits, difficulty, exit.
    	if (!tutorialsceneDisplayed && !creditsscenedisplayed && !exitwindowDisplayed && !difficultywindowDisplayed){
    		resourcesManager.click.play();
    		createexitwindow();}
    	else{
    	
    	if (tutorialsceneDisplayed){
    		resourcesManager.click.play();
    		destroytutorialscene();
    		createMenuChildScene();
    		tutorialsceneDisplayed=false;
    	}
    	else if (creditsscenedisplayed){
    	// The credits flag is cleared inside destroycreditsscene and the difficulty flag inside
    	// destroydifficultywindow, so these branches assign no flag of their own.
    	resourcesManager.click.play();
    	destroycreditsscene();
    	createMenuChildScene();
		
    	}
    	else if (difficultywindowDisplayed){
    		resourcesManager.click.play();
    	   destroydifficultywindow();
           createMenuChildScene();
    	
    	}
    	else if(exitwindowDisplayed){
		// A back press while the exit window is up quits: the menu music is stopped and released
		// before the activity finishes.
		resourcesManager.click.play();
		resourcesManager.menumusic.stop();
		resourcesManager.menumusic.release();
		activity.finish();}}
    }
    
    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MENU;
    }
    
    /**
     * Left empty; each overlay disposes its own MenuScene when closed, and the paths that leave
     * the menu stop and release the music themselves.
     */
    @Override
    public void disposeScene()
    {
    }
    // -------------------------------------
    // METHODS DECLARATIONS
    // -------------------------------------
    
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
    {
        switch(pMenuItem.getID())
        {
            // Play does not start the game; it opens the difficulty picker, and a difficulty
            // button starts the game.
            case MENU_PLAY:
            	createdifficultywindow();
            	resourcesManager.click.play();
            return true;
            case MENU_BACKBUTTON:
            	resourcesManager.click.play();
            	destroycreditsscene();
            	createMenuChildScene();
            return true;
            case MENU_FLYSCHOOL:
            	resourcesManager.click.play();
            	createtutorialscene();
            return true;
            case SETTINGS:
            	resourcesManager.click.play();
            	// Toggles the music and sound buttons. mediadisplayed is also set inside
            	// createmediawindow and destroymediawindow.
            	if (mediadisplayed==true){destroymediawindow();mediadisplayed=false;}
            	else{createmediawindow();mediadisplayed=true;}
            	
            	return true;
            case SHAREMENU:
            	resourcesManager.click.play();
            	shareIt();
            	return true;
            case MUSIC:
            	resourcesManager.click.play();
            	// Flips the stored music state between 0 and 1, leaving any other stored value
            	// unchanged. setmusicbuttons then updates the tile and the volume.
            	if (getmusicstate(activity)==0)setmusicstate(activity, 1);
            	else if (getmusicstate(activity)==1)setmusicstate(activity, 0);
            	setmusicbuttons();
            	return true;
            case SOUND:
            	resourcesManager.click.play();
            	if (getsoundstate(activity)==0)setsoundstate(activity, 1);
            	else if (getsoundstate(activity)==1)setsoundstate(activity, 0);
            	setsoundbuttons();
            	return true;
            	case MENU_TUTORIALBACKBUTTON:
            		resourcesManager.click.play();
            		destroytutorialscene();
            		createMenuChildScene();
            		tutorialsceneDisplayed=false;
            		return true;
            	case LEFTBUTTON:
            		// index is the tutorial page, 0 to 2, and the click plays only when a move is
            		// possible. Going from page 1 to page 0 hides the left arrow, and going from
            		// page 2 to page 1 shows both arrows. At page 0 nothing happens.
            		if (index!=0)resourcesManager.click.play();
            		
            		if (index==1)
            			{
            			index=0;
            			rightbutton.setVisible(true);
                 		leftbutton.setVisible(false);
                 		tut1.setVisible(true);
                 		tut2.setVisible(false);
                 		tut3.setVisible(false);}
            		else if (index==2){
            			rightbutton.setVisible(true);
            			leftbutton.setVisible(true);
                 		tut1.setVisible(false);
                 		tut2.setVisible(true);
                 		tut3.setVisible(false);
                 		index=1;
            		}
            		
          
            		return true;
            	case RIGHTBUTTON:
            		// Mirror of LEFTBUTTON: page 0 to 1 shows both arrows, and page 1 to 2 hides
            		// the right arrow. At page 2 it does nothing and plays no click.
            		if (index!=2)resourcesManager.click.play();
            		if (index==0)
            			{
            			leftbutton.setVisible(true);
            			rightbutton.setVisible(true);
            			tut1.setVisible(false);
            			tut2.setVisible(true);
            			tut3.setVisible(false);
            			index=1;}
            		else if (index==1){
            		
            			leftbutton.setVisible(true);
            			rightbutton.setVisible(false);
            			tut1.setVisible(false);
                 		tut2.setVisible(false);
                 		tut3.setVisible(true);
            			index=2;
            		}
            		
            		
            		return true;
            // Red confirms quitting, with the same shutdown as a back press on the exit window.
            case REDBUTTON:
            	resourcesManager.click.play();
            	resourcesManager.menumusic.stop();
				resourcesManager.menumusic.release();
				activity.finish();
            return true;
            case GREENBUTTON:
            	// Green cancels: the exit window is disposed and a fresh main menu replaces it.
            	resourcesManager.click.play();
            	destroyexitwindow();
                createMenuChildScene();
            return true;
            case EASYBUTTON:
            	// Stores difficulty 1, 2 or 3 (easy, medium, hard) under DIFFICULTY with a
            	// synchronous commit before asking SceneManager to load the game scene. The menu
            	// music is then stopped and released.
            	setdifficulty(activity,1);
            	SceneManager.getInstance().loadGameScene(engine);
            	resourcesManager.click.play();
            	resourcesManager.menumusic.stop();
            	resourcesManager.menumusic.release();
            return true;
            case MEDIUMBUTTON:
            	setdifficulty(activity,2);
            	SceneManager.getInstance().loadGameScene(engine);
            	resourcesManager.click.play();
            	resourcesManager.menumusic.stop();
            	resourcesManager.menumusic.release();
            return true;
            case HARDBUTTON:
            	setdifficulty(activity,3);
            	SceneManager.getInstance().loadGameScene(engine);
            	resourcesManager.click.play();
            	resourcesManager.menumusic.stop();
            	resourcesManager.menumusic.release();
            return true;
            // Unknown IDs return false, reporting the click as not handled.
            default:
            return false;
        }
    }



	// ---------------------------------------------
    // INIT METHODS
    // ---------------------------------------------
    
    private void createBackground()
    {
        // Centred full-size background. preDraw enables dithering for this sprite's draw so colour
        // gradients band less.
        attachChild(new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, resourcesManager.menu_background_region, vbom)
        {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) 
            {
               super.preDraw(pGLState, pCamera);
               pGLState.enableDither();
            }
        });
        // Two clouds at different heights, both scaled to 0.8.
        createclouds(100,450,0.8f);
        createclouds(300,300,0.8f);
       
        
    }
    
    private void createMenuChildScene()
    {
        // Each call builds a new MenuScene and sets it as the child scene, replacing whatever
        // overlay or menu was the child before. Callers rely on this to close windows.
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);
        
        AnimatedSpriteMenuItem playMenuItem = new AnimatedSpriteMenuItem(MENU_PLAY, resourcesManager.propeler, vbom);
        IMenuItem flyschoolMenuItem= new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_FLYSCHOOL, resourcesManager.flyschool, vbom), 1.3f, 1.1f);
         settings = new AnimatedButtonSpriteMenuItem(SETTINGS, resourcesManager.settings, vbom);
         share = new AnimatedButtonSpriteMenuItem(SHAREMENU, resourcesManager.share, vbom);
      
        
        // The propeller animation advances one frame every 250 ms.
        playMenuItem.animate(250);
        
        menuChildScene.addMenuItem(playMenuItem);
        menuChildScene.addMenuItem(flyschoolMenuItem);
        menuChildScene.addMenuItem(settings);
        menuChildScene.addMenuItem(share);
        
        
        // Positions are set after buildAnimations, because building lays out the items; setting
        // them afterward keeps these coordinates.
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);
        
        // Play sits at the screen centre (240, 400), and settings and share sit near the lower
        // left and right corners.
        playMenuItem.setPosition(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2);
        settings.setPosition(50,105);
        share.setPosition(420,105);
        flyschoolMenuItem.setPosition(237,155);
        
        menuChildScene.setOnMenuItemClickListener(this);
        
        setChildScene(menuChildScene);
    }
    
    /**
     * Shows the music and sound buttons stacked above the settings button at x = 50. They are
     * added to menuChildScene, so their clicks reach onMenuItemClicked through that scene's
     * listener, and mediawindow is set as its child scene. setmusicbuttons and setsoundbuttons run
     * last because they need music and sound to exist.
     */
    private void createmediawindow()
    {
    	mediadisplayed=true;
        mediawindow = new MenuScene(camera);
    	
         music = new AnimatedButtonSpriteMenuItem(MUSIC, resourcesManager.music, vbom);
         sound = new AnimatedButtonSpriteMenuItem(SOUND, resourcesManager.sound, vbom);
      
        
       
        
        menuChildScene.addMenuItem(music);
        menuChildScene.addMenuItem(sound);
        music.setPosition(50,190);
        sound.setPosition(50,270);
        
        mediawindow.buildAnimations();
        mediawindow.setBackgroundEnabled(false);
        mediawindow.setOnMenuItemClickListener(this);
        menuChildScene.setChildScene(mediawindow);
    	setmusicbuttons();
    	setsoundbuttons();
    }
    
    /**
     * Hides the music and sound buttons by rebuilding the main menu, whose new scene holds only
     * the four main items.
     */
    private void destroymediawindow()
    {
    createMenuChildScene();
    mediadisplayed=false;
    	
    }
    
    private void createPhysics()
    {
        // Steps 60 times a second with a gravity of -17 on y and sleeping disabled. The kinematic
        // bodies made here ignore gravity and move only by their set velocity. Registering the
        // world as an update handler is what advances it each frame.
        physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -17), false);
        registerUpdateHandler(physicsWorld);
    }
    
    private void createclouds(int x, int y,float s)
    {
    	
    	final Sprite menucloud1; 
    	menucloud1 = new Sprite(x, y, resourcesManager.menu_cloud_region, vbom);
    	menucloud1.setScale(s);

        // A kinematic body with zero density, elasticity and friction, so it only follows its
        // velocity and is not pushed by other bodies.
        final Body body = PhysicsFactory.createBoxBody(this.physicsWorld,menucloud1, BodyDef.BodyType.KinematicBody, PhysicsFactory.createFixtureDef(0, 0, 0));
        
        // The connector copies the body's position to the sprite but not its rotation. Its update
        // also hides the cloud while the difficulty picker is up.
        this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(menucloud1, body, true, false)
        {
            @Override
            public void onUpdate(float pSecondsElapsed)
            {
                super.onUpdate(pSecondsElapsed);
                if(difficultywindowDisplayed){menucloud1.setVisible(false);}
                else{menucloud1.setVisible(true);}
                // Reverses at the edges, keeping the existing y velocity: past x = -110 it heads
                // right at 0.3, and past x = 910 it heads left.
                if (menucloud1.getX()<=-110) body.setLinearVelocity(new Vector2(0.3f, body.getLinearVelocity().y));
            	if (menucloud1.getX()>=910) body.setLinearVelocity(new Vector2(-0.3f, body.getLinearVelocity().y));
                
            }
        });
        // The initial push to the right; without it the kinematic body would stay still.
        body.setLinearVelocity(new Vector2(0.3f, body.getLinearVelocity().y));
        attachChild(menucloud1);
    }
    
    private void createballoon(int x, int y, float s , final float speed)
    {
    	
    	final Sprite balloon = new Sprite(x, y, resourcesManager.balloon_region, vbom) {
    		
    		    @Override
    	    	     public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    	    	        switch(pAreaTouchEvent.getAction()) {
    	    	    
    	    	           case TouchEvent.ACTION_DOWN:
    	    	        	   // Pressing the balloon opens the credits only when no overlay is
    	    	        	   // showing. Returning false leaves the touch unconsumed.
    	    	        	   if (!tutorialsceneDisplayed && !creditsscenedisplayed && !exitwindowDisplayed && !difficultywindowDisplayed)
    	    	        	{
    	    	        	   resourcesManager.click.play();
    	    	        	   createcreditsscene();}
    	    	        }
    	    	  
    	    	        return false;
    	    	     }
    	    	  };

    	
    	balloon.setScale(s);
    	
    	// Loops a one-second scale from 1 to 1.1 that restarts at 1 on each pass, so the balloon
    	// pulses.
    	balloon.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1, 1, 1.1f)));
    	
        final Body body = PhysicsFactory.createBoxBody(this.physicsWorld, balloon, BodyDef.BodyType.KinematicBody, PhysicsFactory.createFixtureDef(0, 0, 0));
        
        this.physicsWorld.registerPhysicsConnector(new PhysicsConnector(balloon, body, true, false)
        {
            @Override
            public void onUpdate(float pSecondsElapsed)
            {
                super.onUpdate(pSecondsElapsed);
                
                // The same bounce as the clouds, but using the speed argument and a right edge of
                // 600. With speed 1, the balloon moves over three times as fast as a cloud at 0.3.
                if (balloon.getX()<=-110) body.setLinearVelocity(new Vector2(speed, body.getLinearVelocity().y));
            	if (balloon.getX()>=600) body.setLinearVelocity(new Vector2(-speed, body.getLinearVelocity().y));
               
            }
        });
        body.setLinearVelocity(new Vector2(speed, body.getLinearVelocity().y));
        // The touch area must be registered for onAreaTouched to be called.
        registerTouchArea(balloon);
		attachChild(balloon);
    
    }
    
    public void createcreditsscene(){
    	// Sets the flag first, then closes the settings buttons, because destroymediawindow
    	// replaces the child scene before the credits scene is set.
    	creditsscenedisplayed=true;
    	if (mediadisplayed){destroymediawindow();}
    	creditsscene = new MenuScene(camera);
    	// A full-screen rectangle at 0.7 alpha black dims the menu behind the credits.
    	Rectangle creditsscenesprite = new Rectangle(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, CAMERA_WIDTH, CAMERA_HEIGHT, vbom);
    	// Anchored at its lower-left corner and later attached to creditsText, so the logo scrolls
    	// with the text.
    	Sprite logo = new Sprite(200, -450, resourcesManager.logo, vbom);
    	logo.setScale(1.6f);
    	logo.setAnchorCenter(0, 0);
    	creditsscenesprite.setColor(Color.BLACK);
    	creditsscenesprite.setAlpha(0.7f);
    	creditsscene.attachChild(creditsscenesprite);
    	
    	 backbutton= new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_BACKBUTTON, resourcesManager.cancel, vbom), 1.2f, 1f);
    	 creditsString= "CREDITS:\n\nDeveloped By:\nBright Kite Games\n\nGraphics By:\nBright Kite Games\n\nResearch Done By:\nBright Kite Games Research Team\n\nGameEngine:\nAndEngine\n\nProduced By:\nBright Kite Games\n\n\nInspired By:\nA True Racing Event\n\n"; 
    	extraString ="               Main menu Music\n                    http://www.playonloop.com/2014\n                    -music-loops/open-sky/\n\n                Game Music\n                    http://www.playonloop.com/2014\n                    -music-loops/go-doge-go/";
    	creditsText = new Text(0, 0, resourcesManager.font, creditsString, new TextOptions(HorizontalAlign.CENTER), vbom);
    	extraText = new Text(0, 0, resourcesManager.font, extraString, new TextOptions(HorizontalAlign.CENTER), vbom);
    	
       
    	// The credits start below the screen at y = -200 and rise. The logo and the extra text
    	// hang further below as children of creditsText, so all three move together.
    	creditsText.setPosition(CAMERA_WIDTH / 2, -200);
        creditsText.setScale(0.45f);
    	extraText.setPosition(CAMERA_WIDTH / 2, -800);
        extraText.setScale(1.0f);
        
        registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback() {
            @Override
        
            public void onTimePassed(TimerHandler pTimerHandler) {
            }
        }));
        
        
        // Scrolls the credits upwards until the user takes over by touch
        creditsscene.registerUpdateHandler(new IUpdateHandler() {

            @Override
            public void onUpdate(float pSecondsElapsed) {
            	if (!manualScrolling){
                // creditsFinished is set once y passes 600. When y + height is below 0, or y
                // exceeds 800 + height / 2, the text restarts at y = -200. Otherwise it rises by
                // getDropDistance(10, dt) = 800 * dt / 10, which is 80 pixels per second, for
                // example 1.28 px in a 16 ms frame.
                if (200+creditsText.getY()> 800) {creditsFinished= true;}
                if(creditsText.getHeight()+creditsText.getY()<0 || creditsText.getY()>800+(creditsText.getHeight()/2)) {creditsText.setPosition(CAMERA_WIDTH / 2, -200);}
                else{
                	 creditsText.setPosition(creditsText.getX(),creditsText.getY()+(float) getDropDistance(10, pSecondsElapsed));}
            }}
            
            @Override
            public void reset() {
            }
        });
        
    	
    	
    	
        creditsscene.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
				// Any action other than up hands control to the finger: manualScrolling pauses the
				// automatic scroll and the event goes to the scroll detector. Lifting the finger
				// resumes the scroll, and returning true consumes every touch on the credits.
				if (pSceneTouchEvent.isActionUp()) {
					manualScrolling=false;
				} else {
					manualScrolling=true;
					mScrollDetector.onTouchEvent(pSceneTouchEvent);

				}
				return true;
				
			}
			
		});

		mScrollDetector = new SurfaceScrollDetector(new ScrollDetector.IScrollDetectorListener() {
			@Override
			public void onScrollStarted(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		}

			@Override
			public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX,final float pDistanceY) {
			
			
			// Dragging moves the text by the drag's y distance. Once y + height is below 0, or y
			// is above 800, the text snaps to y = 800 instead, and the first of these cases also
			// sets creditsFinished.
			if(creditsText.getHeight()+creditsText.getY()<0) {creditsFinished= true;}
			if(creditsText.getHeight()+creditsText.getY()<0 || creditsText.getY()>800) {creditsText.setPosition(creditsText.getX(), 800);}
			else{
			creditsText.setPosition(creditsText.getX(), creditsText.getY()+pDistanceY);}
				
			}

			@Override
			public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
			

			}
		}
		);

		mScrollDetector.setEnabled(true);
		creditsscene.setOnSceneTouchListener(creditsscene.getOnSceneTouchListener());
		// Binding on action down keeps the later move and up events of the same touch going to
		// this scene's listener.
		creditsscene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
    	
    	creditsscene.addMenuItem(backbutton);
    	creditsscene.attachChild(creditsText);
    	creditsText.attachChild(logo);
    	creditsText.attachChild(extraText);
    	creditsscene.buildAnimations();
    	creditsscene.setBackgroundEnabled(false);
    	creditsscene.setOnMenuItemClickListener(this);
    	// The back button sits near the top-right corner, clear of the scrolling text.
    	backbutton.setPosition(450, 750);
    	setChildScene(creditsscene);
    	
    
    	
    }
    /**
     * Pixels to move in one frame for a scroll that covers CAMERA_HEIGHT in newDropRate seconds;
     * with a rate of 10, 800 px take 10 s.
     */
    public static double getDropDistance(final double newDropRate, final float pSecondsElapsed) {
		return CAMERA_HEIGHT * pSecondsElapsed / newDropRate;
	}
    
    /**
     * Clears the flag, then closes, empties, detaches and disposes the scene. The caller must then
     * call createMenuChildScene to show the main menu again.
     */
    private void destroycreditsscene(){
    	creditsscenedisplayed=false;
    	creditsscene.closeMenuScene();
    	creditsscene.clearMenuItems();
    	creditsscene.detachSelf();
    	creditsscene.dispose();}
    /**
     * Stores the music state (0 off, 1 on) in the private preferences file with a synchronous
     * commit.
     */
    public static void setmusicstate(final Context pContext, final int pState) {
    	final SharedPreferences pPrefs = pContext.getSharedPreferences("com.daltenix.crazywings",Context.MODE_PRIVATE);
    	final SharedPreferences.Editor pEditor = pPrefs.edit();
    	pEditor.putInt("MUSIC", pState);
    	pEditor.commit();
    }
    /**
     * Returns 1 when nothing is stored, so music is on by default.
     */
    public static int getmusicstate(final Context pContext) {
    	final SharedPreferences pPrefs = pContext.getSharedPreferences("com.daltenix.crazywings",Context.MODE_PRIVATE );
    	final int pState = pPrefs.getInt("MUSIC", 1);
    	return pState;
    	}
    public static void setdifficulty(final Context pContext, final int pDifficulty) {
    	final SharedPreferences pPrefs = pContext.getSharedPreferences("com.daltenix.crazywings",Context.MODE_PRIVATE);
    	final SharedPreferences.Editor pEditor = pPrefs.edit();
    	pEditor.putInt("DIFFICULTY", pDifficulty);
    	pEditor.commit();
    	}
    /**
     * Syncs the button tile and the music volume with the stored state; a state other than 0 or 1
     * changes neither.
     */
    private void setmusicbuttons(){
    	if (getmusicstate(activity)==0)
    		{music.setCurrentTileIndex(0);
    		setmusicvolume();}
    	else if (getmusicstate(activity)==1)
    		{music.setCurrentTileIndex(1);
    		setmusicvolume();}	
    }
    
    /**
     * Mutes or unmutes the menu music by volume, so the track keeps playing either way.
     */
    private void setmusicvolume()
    {
    	if (getmusicstate(activity)==0)
		{resourcesManager.menumusic.setVolume(0.0f);
		}
	else if (getmusicstate(activity)==1)
		{resourcesManager.menumusic.setVolume(1.0f);
				}	
    }
    
    /**
     * Stores the sound state in the same file and format as the music state, under SOUND.
     */
    public static void setsoundstate(final Context pContext, final int pState) {
    	final SharedPreferences pPrefs = pContext.getSharedPreferences("com.daltenix.crazywings",Context.MODE_PRIVATE);
    	final SharedPreferences.Editor pEditor = pPrefs.edit();
    	pEditor.putInt("SOUND", pState);
    	pEditor.commit();
    }
    /**
     * Defaults to 1, so click sounds are on until turned off.
     */
    public static int getsoundstate(final Context pContext) {
    	final SharedPreferences pPrefs = pContext.getSharedPreferences("com.daltenix.crazywings",Context.MODE_PRIVATE );
    	final int pState = pPrefs.getInt("SOUND", 1);
    	return pState;
    	}
    private void setsoundbuttons(){
    	if (getsoundstate(activity)==0)
    		{sound.setCurrentTileIndex(0);
    		setsoundvolume();}
    	else if (getsoundstate(activity)==1)
    		{sound.setCurrentTileIndex(1);	
    		 setsoundvolume();}	
    }
    
    /**
     * Only the click sound's volume follows this state.
     */
    private void setsoundvolume()
    {
    	if (getsoundstate(activity)==0)
		{resourcesManager.click.setVolume(0.0f);
		}
	else if (getsoundstate(activity)==1)
		{resourcesManager.click.setVolume(1.0f);
				}	
    }
    /**
     * Opens on page 0 with the left arrow hidden, which matches the index of 0 left by
     * destroytutorialscene. The three full-screen pages are stacked at the centre, and only one is
     * visible at a time.
     */
    public void createtutorialscene(){
    	if (mediadisplayed){destroymediawindow();}
    	tutorialsceneDisplayed=true;
    	tutorialscene = new MenuScene(camera);
    	Rectangle background = new Rectangle(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, CAMERA_WIDTH, CAMERA_HEIGHT, vbom);
    	background.setColor(Color.BLACK);
    	// 0.9 alpha black nearly hides the menu behind the tutorial pages.
    	background.setAlpha(0.9f);
    	
    	tutorialbackbutton= new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_TUTORIALBACKBUTTON, resourcesManager.cancel, vbom), 1.4f, 1.2f);
    	rightbutton= new ScaleMenuItemDecorator(new SpriteMenuItem(RIGHTBUTTON, resourcesManager.right, vbom), 1.3f, 1.1f);
    	leftbutton= new ScaleMenuItemDecorator(new SpriteMenuItem(LEFTBUTTON, resourcesManager.left, vbom), 1.3f, 1.1f);
    	leftbutton.setVisible(false);
    	tutorialscene.buildAnimations();
    	tutorialscene.setBackgroundEnabled(false);
    	tutorialscene.setOnMenuItemClickListener(this);
    	tut1 = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, resourcesManager.tut1, vbom);
    	tut2 = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, resourcesManager.tut2, vbom);
    	tut3 = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, resourcesManager.tut3, vbom);
    	tut1.setVisible(true);
    	tut2.setVisible(false);
    	tut3.setVisible(false);
    	
    
    	tutorialscene.attachChild(background);
    	tutorialscene.attachChild(tut1);
    	tutorialscene.attachChild(tut2);
    	tutorialscene.attachChild(tut3);
    	tutorialscene.addMenuItem(tutorialbackbutton);
    	tutorialscene.addMenuItem(rightbutton);
    	tutorialscene.addMenuItem(leftbutton);
    	
    	tutorialbackbutton.setPosition(430, 750);
    	rightbutton.setPosition(440, 400);
    	leftbutton.setPosition(30, 400);
    	setChildScene(tutorialscene);
    	
    	
   
    }
    
    /**
     * Resets index to 0 so the next opening starts on the first page. tutorialsceneDisplayed is
     * cleared by the callers, not here.
     */
    private void destroytutorialscene(){
    	tutorialscene.closeMenuScene();
    	tutorialscene.clearMenuItems();
    	tutorialscene.detachSelf();
    	tutorialscene.dispose();
    	index=0;
    }
    
    /**
     * Opens the system chooser for a plain-text share with a subject and a message body.
     */
    private void shareIt() {
	    
	  Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    sharingIntent.setType("text/plain");
	    String shareBody = "Download Crazy Wings and showcase your Flying Skills: \n\nhttps://play.google.com/store/apps/details?id=com.daltenix.crazywings";
	    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "CRAZY WINGS:");
	    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	    activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	    
	  
	   
	}
    
    /**
     * Casts activity to the game's activity class, so a host of any other type would throw
     * ClassCastException here.
     */
    public void showad(){
    	((CrazyWingsActivity) this.activity).setAdMobVisibile();
    	((CrazyWingsActivity) this.activity).newad();
    	 
     }
    /**
     * Dims the menu with 0.75 alpha black and centres the exit image, with red (quit) at x = 175
     * and green (stay) at x = 325.
     */
    private void createexitwindow()
    {
    	if (mediadisplayed){destroymediawindow();}
    	exitwindowDisplayed=true;
        exitwindow = new MenuScene(camera);
    	Rectangle black = new Rectangle(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, CAMERA_WIDTH, CAMERA_HEIGHT, vbom);
    	black.setColor(Color.BLACK);
    	black.setAlpha(0.75f);
    	exitwindow.attachChild(black);
        exit = new Sprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, resourcesManager.exit, vbom);
        greenbutton = new ScaleMenuItemDecorator(new SpriteMenuItem(GREENBUTTON, resourcesManager.greenbutton, vbom), 1.2f, 1.0f);
        redbutton = new ScaleMenuItemDecorator(new SpriteMenuItem(REDBUTTON, resourcesManager.redbutton, vbom), 1.2f, 1.0f);
      
        
       
        
        exitwindow.attachChild(exit);
        exitwindow.addMenuItem(greenbutton);
        exitwindow.addMenuItem(redbutton);
        
        exitwindow.buildAnimations();
        exitwindow.setBackgroundEnabled(false);
        exitwindow.setOnMenuItemClickListener(this);
        
        greenbutton.setPosition(325,300);
        redbutton.setPosition(175,300);
    
        
        setChildScene(exitwindow);
    	
    	
    }
    
    /**
     * Clears the flag and frees the scene; GREENBUTTON then rebuilds the main menu.
     */
    private void destroyexitwindow()
    {
    exitwindowDisplayed=false;
    exitwindow.closeMenuScene();
	exitwindow.clearMenuItems();
	exitwindow.detachSelf();
	exitwindow.dispose();
    }
    /**
     * Easy, medium and hard are stacked at x = 240 from top to bottom, with no dimming rectangle.
     * Instead, the clouds hide themselves while difficultywindowDisplayed is true.
     */
    private void createdifficultywindow()
    {
    	if (mediadisplayed){destroymediawindow();}
    	difficultywindowDisplayed=true;
    	difficultywindow = new MenuScene(camera);
        easybutton = new ScaleMenuItemDecorator(new SpriteMenuItem(EASYBUTTON, resourcesManager.easy, vbom), 1.2f, 1.0f);
        mediumbutton = new ScaleMenuItemDecorator(new SpriteMenuItem(MEDIUMBUTTON, resourcesManager.medium, vbom), 1.2f, 1.0f);
        hardbutton = new ScaleMenuItemDecorator(new SpriteMenuItem(HARDBUTTON, resourcesManager.hard, vbom), 1.2f, 1.0f);
      
        
       
        
        difficultywindow.addMenuItem(easybutton);
        difficultywindow.addMenuItem(mediumbutton);
        difficultywindow.addMenuItem(hardbutton);
        
        difficultywindow.buildAnimations();
        difficultywindow.setBackgroundEnabled(false);
        difficultywindow.setOnMenuItemClickListener(this);
        
        easybutton.setPosition(240,500);
        mediumbutton.setPosition(240,350);
        hardbutton.setPosition(240,200);
    
        
        setChildScene(difficultywindow);
    	
    	
    }
    
    /**
     * Clears the flag before disposing, so the clouds reappear on their next physics update. The
     * back key then rebuilds the main menu.
     */
    private void destroydifficultywindow()
    {
    difficultywindowDisplayed=false;
    difficultywindow.closeMenuScene();
    difficultywindow.clearMenuItems();
    difficultywindow.detachSelf();
    difficultywindow.dispose();
    }
    
  
    
    
}
