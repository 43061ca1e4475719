/*
 * Loads, holds and releases every texture region, font and music clip the game's scenes draw or
 * play, shared through one process-wide instance. prepareManager has to run first, because each
 * loader reads the activity's texture and font managers and the engine's music manager. Each
 * graphics loader then follows the same steps: set the factory's asset folder, create an atlas,
 * add images from assets as plain or tiled regions, pack them with the BlackPawn builder and
 * upload them. The splash, menu and game groups each load and unload as a set. The public fields
 * are how other classes reach the results.
 */
package com.daltenix.manager;

import android.graphics.Color;

import com.daltenix.main.CrazyWingsActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Singleton holder whose public fields are written by the loaders and read directly by callers, so
 * a field is only valid after its group's load method has run.
 */
public class ResourcesManager {

    /**
     * Created eagerly when the class initialises, so getInstance never returns null even before
     * prepareManager has supplied the engine objects.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();
    /**
     * The loaders call engine.getMusicManager and activity.getTextureManager, getFontManager and
     * getAssets, so these must be set before any load method runs.
     */
    public Engine engine;
    public CrazyWingsActivity activity;
    /**
     * Nothing in this class reads camera or vbom; they are only kept here for other classes to
     * fetch.
     */
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;
    //menuresources
    public ITextureRegion menu_background_region;
    public ITextureRegion menu_cloud_region;
    public Font font;
    public ITextureRegion logo;
    public ITextureRegion cancel;
    public ITextureRegion balloon_region;
    public ITextureRegion left;
    public ITextureRegion right;
    public ITextureRegion flyschool;
    /**
     * Tiled regions are split into equal frames by the column and row counts given in the loaders;
     * these four menu ones use 2 by 1, so each has two frames.
     */
    public ITiledTextureRegion settings;
    public ITiledTextureRegion music;
    public ITiledTextureRegion sound;
    public ITiledTextureRegion share;
    public ITiledTextureRegion propeler;
    public ITextureRegion exit;
    public ITextureRegion redbutton;
    public ITextureRegion greenbutton;
    public ITextureRegion tut1;
    public ITextureRegion tut2;
    public ITextureRegion tut3;
    public ITextureRegion easy;
    public ITextureRegion medium;
    public ITextureRegion hard;
    public ITextureRegion title;
    public ITextureRegion devlogo;
    public Music splash;
    public Music click;
    public Music menumusic;
    //game resources
    public ITextureRegion fueltank_region;
    public ITextureRegion bonus_region;
    public ITextureRegion gamecloud;
    public ITextureRegion gameoverwindow_region;
    public ITiledTextureRegion greenring;
    public ITextureRegion startline;
    public ITextureRegion mainmenupause_region;
    public ITextureRegion resumepause_region;
    public ITextureRegion restartpause_region;
    public ITextureRegion whitesmoke;
    public ITextureRegion blacksmoke;
    public ITextureRegion rate;
    public ITextureRegion leaderboard;
    public ITiledTextureRegion pausemusic;
    public ITiledTextureRegion pausesound;
    public ITextureRegion bluesky_region;
    public ITextureRegion newgamegameover_region;
    public ITextureRegion fbgameover_region;
    public ITextureRegion twgameover_region;
    public ITiledTextureRegion fuelring;
    public ITextureRegion pausewindow;
    public ITextureRegion wall;
    public ITextureRegion cloud1;
    public ITextureRegion cloud2;
    public ITiledTextureRegion hand;
    public ITextureRegion mainmenugameover;
    public ITiledTextureRegion redring;
    public ITiledTextureRegion bluering;
    public ITiledTextureRegion bonusring;
    public ITiledTextureRegion plane;
    public ITiledTextureRegion explosionsprite;
    public ITiledTextureRegion tapfly;
    public ITiledTextureRegion storm;
    public ITiledTextureRegion tap;
    public ITiledTextureRegion eagle;
    public ITiledTextureRegion lowfuel;
    public ITextureRegion cloud;
    public ITextureRegion progress;
    public ITiledTextureRegion countdown;
    public ITextureRegion firestick;
    public ITiledTextureRegion balloon;
    public ITiledTextureRegion complete_stars_region;
    public ITextureRegion outring;
    public Font gamefont;
    public Font digitalfont;
    /**
     * These atlas references are kept so the unload methods can release the same textures the
     * loaders uploaded; they are null until the matching loader runs.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas1;
    private BuildableBitmapTextureAtlas menuTextureAtlas2;
    private BuildableBitmapTextureAtlas menuTextureAtlas3;
    private BuildableBitmapTextureAtlas menuTextureAtlas4;
    private BuildableBitmapTextureAtlas splashTextureAtlas;

    //menuresources
    public BuildableBitmapTextureAtlas menuTextureAtlas5;
    /**
     * Null until loadGameResources first runs. Each later call assigns fresh atlases here rather
     * than reloading the old ones.
     */
    public BuildableBitmapTextureAtlas gameTextureAtlas1;
    public BuildableBitmapTextureAtlas gameTextureAtlas2;
    public BuildableBitmapTextureAtlas gameTextureAtlas3;
    public BuildableBitmapTextureAtlas gameTextureAtlas4;
    public BuildableBitmapTextureAtlas gameTextureAtlas5;
    public BuildableBitmapTextureAtlas gameTextureAtlas6;
    public BuildableBitmapTextureAtlas gameTextureAtlas7;
    public BuildableBitmapTextureAtlas gameTextureAtlas8;
    public BuildableBitmapTextureAtlas gameTextureAtlas9;
    public BuildableBitmapTextureAtlas gameTextureAtlas10;
    public BuildableBitmapTextureAtlas gameTextureAtlas11;

    //game resources
    public ITextureRegion transparent;

    /**
     * Each graphics step sets its own asset path and atlas, so the five are independent. Audio and
     * fonts come after them, and all of this needs prepareManager to have run.
     */
    public void loadMenuResources() {
        loadMenuGraphics1();
        loadMenuGraphics2();
        loadMenuGraphics3();
        loadMenuGraphics4();
        loadMenuGraphics5();
        loadMenuAudio();
        loadMenuFonts();
    }

    //game sounds
    public Music gamemusic;
    public Music fuellow;
    public Music planeengine;
    public Music jump;
    public Music munch;
    public Music thunder;
    public Music explosion;
    public Music count1;
    public Music coin;
    public Music bonus;

    /**
     * Eleven separate atlases are built, then the two game fonts and the game audio. loadGameAudio
     * releases the previous game's clips itself, so this method can be called again for each new
     * game.
     */
    public void loadGameResources() {
        loadGameGraphics1();
        loadGameGraphics2();
        loadGameGraphics3();
        loadGameGraphics4();
        loadGameGraphics5();
        loadGameGraphics6();
        loadGameGraphics7();
        loadGameGraphics8();
        loadGameGraphics9();
        loadGameGraphics10();
        loadGameGraphics11();
        loadGameFonts();
        loadGameAudio();
    }

    private void loadMenuGraphics1() {
        // The asset base path is static state on the factory shared by every loader, which is why
        // each loader sets it again. Without that, the file names would resolve against whatever
        // folder the last loader used, such as gfx/game/ or gfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // Every image added below has to fit on this one 1024 by 1024 texture. Positions are only
        // assigned when build runs, so the regions are not usable until then.
        menuTextureAtlas1 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas1, activity, "menu_background.png");
        menu_cloud_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas1, activity, "cloud.png");
        logo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas1, activity, "logo.png");
        cancel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas1, activity, "cancel.png");
        balloon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas1, activity, "balloon.png");
        left = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas1, activity, "left.png");
        right = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas1, activity, "right.png");
        flyschool = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas1, activity, "flyschool.png");
        // createTiledFromAsset cuts the image into columns by rows. With 2 and 1, a 200 pixel wide
        // image gives two frames, each 100 pixels wide.
        settings = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas1, activity, "settings.png", 2, 1);
        music = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas1, activity, "music.png", 2, 1);
        sound = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas1, activity, "sound.png", 2, 1);
        share = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas1, activity, "share.png", 2, 1);

        try {
            // The arguments are a border of 0, a spacing of 1 pixel between images and no padding.
            // build must come before load, because load uploads the packed bitmap.
            menuTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            menuTextureAtlas1.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // If packing fails, build throws before load, so this atlas is never uploaded. The
            // failure is only logged and the method returns normally.
            Debug.e(e);
        }
    }

    private void loadMenuGraphics2() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // Holds only the first two tutorial images, presumably so that large pictures get a
        // texture of their own.
        menuTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        tut1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas2, activity, "tut1.png");
        tut2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas2, activity, "tut2.png");
        try {
            menuTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            menuTextureAtlas2.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadMenuGraphics3() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        menuTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // A two-frame tiled region packed with three plain regions on the same atlas.
        propeler = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas3, activity, "propeler.png", 2, 1);
        exit = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas3, activity, "exit.png");
        redbutton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas3, activity, "redbutton.png");
        greenbutton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas3, activity, "greenbutton.png");

        try {
            menuTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            menuTextureAtlas3.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadMenuGraphics4() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        menuTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        tut3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas4, activity, "tut3.png");
        easy = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas4, activity, "easy.png");
        medium = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas4, activity, "medium.png");
        hard = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas4, activity, "hard.png");
        try {
            menuTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            menuTextureAtlas4.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadMenuGraphics5() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // The only menu atlas at 512 by 512, so title.png has to fit in that size together with
        // the builder's spacing.
        menuTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        title = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas5, activity, "title.png");
        try {
            menuTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            menuTextureAtlas5.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadMenuAudio() {
        // Music clips resolve under mfx/, which is separate from the texture and font factories'
        // folders.
        MusicFactory.setAssetBasePath("mfx/");
        try {
            // Both clips share one try block, so if click.mp3 fails to open, menumusic is not
            // created in that call either.
            click = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "click.mp3");
            menumusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "menumusic.mp3");
        } catch (IOException e) {
            Debug.e(e);
        }
    }

    /**
     * This font is only uploaded, not unloaded, by unloadMenuResources, which releases texture
     * atlases only. unloadGameResources unloads it on the way back to the menu.
     */
    private void loadMenuFonts() {
        // The font file resolves under font/, relative to the assets.
        FontFactory.setAssetBasePath("font/");
        // The font's glyphs are drawn into this texture, which uses premultiplied-alpha filtering.
        // Only the font keeps a reference to it, and font.load uploads it.
        ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 50 with antialiasing on and a stroke of width 2. The fill and stroke colours are
        // passed as raw ARGB ints instead of the Color constants that loadGameFonts uses.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 50, true, -1, 2, -16777216);
        font.load();
    }

    private void loadGameGraphics1() {
        // Game images resolve under gfx/game/. A name such as cloud.png therefore reads a
        // different file here than the same name does in the menu loaders.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas1 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        fueltank_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "fueltank.png");
        bonus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "bonus.png");
        // This region reads cloudx.png. The game's cloud field in loadGameGraphics10 reads
        // gfx/game/cloud.png instead.
        gamecloud = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas1, activity, "cloudx.png");
        try {
            gameTextureAtlas1.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas1.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameGraphics2() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gameoverwindow_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "gameoverwindow.png");
        // Four frames side by side. The other ring regions in loadGameGraphics4 and
        // loadGameGraphics7 use the same 4 by 1 layout.
        greenring = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "greenring.png", 4, 1);
        startline = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "flag.png");
        try {
            gameTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas2.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    /**
     * Precondition: loadGameResources must have run, otherwise the first null atlas throws a
     * NullPointerException. Region fields are not cleared, so they still point into the unloaded
     * textures until the next load replaces them. The fonts are unloaded too: the game's two and
     * the menu font that the game's texts use, which loadMenuResources creates anew.
     */
    public void unloadGameResources() {
        // Only the GPU textures are released; the atlas objects stay. The next loadGameResources
        // makes new atlases in these fields rather than reloading these ones.
        gameTextureAtlas1.unload();
        gameTextureAtlas2.unload();
        gameTextureAtlas3.unload();
        gameTextureAtlas4.unload();
        gameTextureAtlas5.unload();
        gameTextureAtlas6.unload();
        gameTextureAtlas7.unload();
        gameTextureAtlas8.unload();
        gameTextureAtlas9.unload();
        gameTextureAtlas10.unload();
        gameTextureAtlas11.unload();
        gamefont.unload();
        digitalfont.unload();
        font.unload();
    }

    private void loadGameGraphics3() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        mainmenupause_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "mainmenu.png");
        resumepause_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "resumepause.png");
        restartpause_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "gameres.png");
        whitesmoke = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "whitesmoke.png");
        blacksmoke = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "blacksmoke.png");
        rate = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "rate.png");
        leaderboard = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "leaderboard.png");
        // Because the base path is gfx/game/ here, music.png and sound.png are the game folder's
        // own files, not the menu's images of the same name.
        pausemusic = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "music.png", 2, 1);
        pausesound = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "sound.png", 2, 1);
        try {
            gameTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas3.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameGraphics4() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        bluesky_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bluesky.png");
        newgamegameover_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "flyagain.png");
        fbgameover_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "facebook.png");
        twgameover_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "twitter.png");
        fuelring = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas4, activity, "fuelring.png", 4, 1);
        try {
            gameTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas4.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameGraphics5() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        pausewindow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "pausewindow.png");
        wall = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "wall.png");
        try {
            gameTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas5.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameGraphics6() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        cloud1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas6, activity, "cloud1.png");
        cloud2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas6, activity, "cloud2.png");
        hand = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas6, activity, "hand.png", 2, 1);
        mainmenugameover = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas6, activity, "mainmenubutton.png");
        try {
            gameTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas6.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameGraphics7() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas7 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        redring = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas7, activity, "redring.png", 4, 1);
        bluering = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas7, activity, "bluering.png", 4, 1);
        bonusring = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas7, activity, "bonusring.png", 4, 1);
        // Five frames in one row, packed onto the same atlas as three four-frame ring strips.
        plane = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas7, activity, "plane.png", 5, 1);
        try {
            gameTextureAtlas7.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas7.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameGraphics8() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas8 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Cut into 8 columns and 6 rows, so 48 frames. A 1024 by 768 image, for example, would
        // give frames of 128 by 128.
        explosionsprite = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas8, activity, "explosion.png", 8, 6);
        tapfly = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas8, activity, "tapfly.png", 2, 1);
        try {
            gameTextureAtlas8.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas8.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameGraphics9() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas9 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        storm = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas9, activity, "storm.png", 2, 1);
        tap = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas9, activity, "tap.png", 2, 1);
        eagle = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas9, activity, "eagle.png", 2, 1);
        lowfuel = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas9, activity, "lowfuel.png", 2, 1);
        try {
            gameTextureAtlas9.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas9.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameGraphics10() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas10 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        cloud = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas10, activity, "cloud.png");
        progress = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas10, activity, "progress.png");
        // Three frames in a row, one per image in count.png.
        countdown = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas10, activity, "count.png", 3, 1);
        try {
            gameTextureAtlas10.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas10.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameGraphics11() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        gameTextureAtlas11 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        firestick = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas11, activity, "firestick.png");
        // Same file name as the menu's balloon region, but read from gfx/game/ and cut into six
        // frames, while the menu reads its own file as one plain region.
        balloon = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas11, activity, "balloon.png", 6, 1);
        try {
            gameTextureAtlas11.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            gameTextureAtlas11.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameFonts() {
        FontFactory.setAssetBasePath("font/");
        // Each font gets its own 1024 by 1024 texture, so the two fonts' glyphs never share space.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Reads the same font.ttf as the menu font, but at size 46 with a white fill and no
        // stroke.
        gamefont = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 46, true, Color.WHITE);
        // A stroke font whose fill and stroke are both black, with a stroke width of 2.
        digitalfont = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "digitalfont.ttf", 50, true, Color.BLACK, 2, Color.BLACK);
        digitalfont.load();
        gamefont.load();

    }

    /**
     * Public, unlike the other loaders, and also called from loadGameResources. Each call releases
     * the last game's music instances, then creates new ones in the fields.
     */
    public void loadGameAudio() {
        MusicFactory.setAssetBasePath("mfx/");
        // count1 is set last, so all are set after a first call. The game music may be released
        // already, when the last game went back to the menu.
        if (count1 != null) {
            // Only the game music gets the isReleased check. The other six below are released
            // without one.
            if (!gamemusic.isReleased()) {
                gamemusic.release();
            }
            fuellow.release();
            explosion.release();
            thunder.release();
            coin.release();
            bonus.release();
            count1.release();
        }
        try {
            // If any file fails to open, the fields before it hold new clips and the ones after it
            // keep their previous values.
            gamemusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "gamemusic.mp3");
            fuellow = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "fuellow.mp3");
            explosion = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "explosion.mp3");
            thunder = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "thunder.mp3");
            coin = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "coin.wav");
            // Reads the same coin.wav as coin, but as a second Music object, so the two can play
            // or stop independently.
            bonus = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "coin.wav");
            count1 = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "count.mp3");

        } catch (final IOException e) {
            Debug.e(e);
        }
    }

    public void loadSplashScreen() {
        // The splash image resolves directly under gfx/, not under the menu or game folders.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        splashTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        devlogo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "devlogo.png");
        try {
            splashTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
            splashTextureAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    public void unloadSplashScreen() {
        splashTextureAtlas.unload();
        // Unlike the menu and game unloaders, this one also clears its region field, so devlogo
        // reads null after the splash is gone.
        devlogo = null;
    }

    public void unloadMenuResources() {
        // Precondition: loadMenuResources has run, or these fields are null and throw. Only
        // textures are released here; the menu font, click and menumusic stay as they are.
        menuTextureAtlas1.unload();
        menuTextureAtlas2.unload();
        menuTextureAtlas3.unload();
        menuTextureAtlas4.unload();
        menuTextureAtlas5.unload();
    }

    /**
     * Must run before any load method, since those dereference engine and activity. Calling it
     * again replaces all four references on the shared instance.
     */
    public static void prepareManager(Engine engine, CrazyWingsActivity activity, BoundCamera camera,
            VertexBufferObjectManager vbom) {

        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;

    }

    /**
     * Always returns the one instance created when the class initialises.
     */
    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
