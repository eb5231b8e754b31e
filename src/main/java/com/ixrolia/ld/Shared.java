/*
 * Holds global state shared across the program: mutable flags, counters and draw offsets,
 * direction codes, screen size, the batches and fonts that Game.create assigns, point values, and
 * every texture, sprite grid, sound and music track. The assets are created in static initialisers
 * through Gdx, so the class must first be touched after the libGDX application has its graphics
 * and audio ready, on the rendering thread. TextureRegion.split cuts a texture into equal tiles
 * and returns a grid indexed [row][column].
 */
package com.ixrolia.ld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class Shared {
	/**
	 * Mutable globals; any code can change them at any time.
	 */
	public static boolean DEBUG = false;
	public static int CPT_DECAL = 0;
	public static int CPT_DECALBIS = 0;
	/**
	 * GameAnimation.render adds DECAL_X and DECAL_Y to every sprite it draws, so changing them
	 * moves all such sprites together.
	 */
	public static int DECAL_X = 0;
	public static int DECAL_Y = 0;
	
	/**
	 * Direction codes 0 to 3 must stay distinct. GameUtils.isOpositeDirection pairs DOWN with UP
	 * and LEFT with RIGHT.
	 */
	public final static int DIR_DOWN = 0;
	public final static int DIR_LEFT = 1;
	public final static int DIR_RIGHT = 2;
	public final static int DIR_UP = 3;
	
	/**
	 * Logical game resolution in pixels, 640 by 360.
	 */
	public final static int GAME_WIDTH = 640;
	public final static int GAME_HEIGHT = 360;
	public final static String GAME_TITLE = "LD39";
	
	/**
	 * These stay null until Game.create assigns them.
	 */
	public static SpriteBatch GAME_BATCH;
	public static SpriteBatch MENU_BATCH;
	public static BitmapFont FONT, FONT_SMALL;
	
	/**
	 * Fixed point value for each kind of target.
	 */
	public static final int POINTS_ASTEROID_MEDIUM = 25;
	public static final int POINTS_DESTROYER = 90;
	public static final int POINTS_SMALL_DESTROYER = 60;
	public static final int POINTS_SMALL_EXTRA_DESTROYER = 120;
	public static final int POINTS_MEGA_DESTROYER = 400;
	
	/**
	 * Cut into 200x16 cells; HUD_SUPPLY_BACK uses 232x16 cells.
	 */
	public static final TextureRegion[][] HUD_HUNTER_BACK = TextureRegion.split(
			new Texture("hud/hunter_back.png"), 200, 16);
	public static final TextureRegion[][] HUD_SUPPLY_BACK = TextureRegion.split(
			new Texture("hud/supply_back.png"), 232, 16);
	public static final Texture HUD_HUNTER01 = new Texture("hud/hunter01.png");
	public static final Texture HUD_HUNTER01B = new Texture("hud/hunter01b.png");
	public static final Texture HUD_HUNTER02 = new Texture("hud/hunter02.png");
	public static final Texture HUD_HUNTER02B = new Texture("hud/hunter02b.png");
	public static final Texture HUD_HUNTER_BAR1 = new Texture("hud/hunter_bar1.png");
	public static final Texture HUD_HUNTER_BAR2 = new Texture("hud/hunter_bar2.png");
	public static final Texture HUD_HUNTER_BAR3 = new Texture("hud/hunter_bar3.png");
	/**
	 * Supply bar cells are 20x8, one cell per grid entry.
	 */
	public static final TextureRegion[][] HUD_SUPPLY_BAR = TextureRegion.split(
			new Texture("hud/supply_bar.png"), 20, 8);
	public static final Texture HUD_PAUSE = new Texture("hud/pause.png");
	public static final Texture HUD_GAMEOVER = new Texture("hud/gameover.png");
	
	public static final Texture SPACE_BACKGROUND = new Texture("space/back.png");
	
	/**
	 * Star layers use 16x16 tiles. Planet images use 96x96 cells.
	 */
	public static final TextureRegion[][] STARS_BACK = TextureRegion.split(
			new Texture("space/stars01.png"), 16, 16);
	public static final TextureRegion[][] STARS_FRONT = TextureRegion.split(
			new Texture("space/stars02.png"), 16, 16);
	public static final TextureRegion[][] PLANET = TextureRegion.split(
			new Texture("space/random.png"), 96, 96);
	
	/**
	 * Most ship sheets use 48x48 cells; the destroyer uses 64x64 and the mega destroyer 96x96.
	 */
	public static final TextureRegion[][] SHIP_HUNTER = TextureRegion.split(
			new Texture("ship/hunter.png"), 48, 48);
	public static final TextureRegion[][] SHIP_HUNTER2 = TextureRegion.split(
			new Texture("ship/hunter2.png"), 48, 48);
	public static final TextureRegion[][] SHIP_SUPPLY = TextureRegion.split(
			new Texture("ship/supply.png"), 48, 48);
	public static final TextureRegion[][] SHIP_DESTROYER = TextureRegion.split(
			new Texture("ship/destroyer1.png"), 64, 64);
	public static final TextureRegion[][] SHIP_SMALL_DESTROYER = TextureRegion.split(
			new Texture("ship/destroyer2.png"), 48, 48);
	public static final TextureRegion[][] SHIP_SMALL_EXTRA_DESTROYER = TextureRegion.split(
			new Texture("ship/destroyer3.png"), 48, 48);
	public static final TextureRegion[][] SHIP_MEGA_DESTROYER = TextureRegion.split(
			new Texture("ship/megadestroyer.png"), 96, 96);
	public static final TextureRegion[][] SHIP_SHIELD = TextureRegion.split(
			new Texture("ship/shield.png"), 48, 48);
	
	public static final Texture SHOOT_ENERGY = new Texture(
			"shoot/energyshoot.png");
	public static final Texture SHOOT_HUNTER = new Texture(
			"shoot/huntershoot.png");
	public static final Texture SHOOT_HUNTER2 = new Texture(
			"shoot/hunter2shoot.png");
	public static final Texture SHOOT_DESTROYER1 = new Texture(
			"shoot/destroyershoot.png");
	
	/**
	 * Each asteroid sheet is a grid of 48x48 cells.
	 */
	public static final TextureRegion[][] ASTEROIDS = TextureRegion.split(
			new Texture("asteroid/48.png"), 48, 48);	
	public static final TextureRegion[][] ASTEROIDS2 = TextureRegion.split(
			new Texture("asteroid/48-2.png"), 48, 48);
	public static final TextureRegion[][] ASTEROIDS3 = TextureRegion.split(
			new Texture("asteroid/48-3.png"), 48, 48);
	public static final TextureRegion[][] ASTEROIDS4 = TextureRegion.split(
			new Texture("asteroid/48-4.png"), 48, 48);
	
	public static final TextureRegion[][] POWERUP = TextureRegion.split(
			new Texture("item/powerup.png"), 16, 16);
	
	/**
	 * GameAnimation reads rows of these sheets as variants and columns as frames. Heal therefore
	 * needs at least 4 rows of 4 frames, and both explosion sheets need 16 rows of 8 frames.
	 */
	public static final TextureRegion[][] ANIM_HEAL = TextureRegion.split(
			new Texture("animation/heal.png"), 16, 16);
	public static final TextureRegion[][] ANIM_EXPLOSION = TextureRegion.split(
			new Texture("animation/explosion.png"), 32, 32);
	public static final TextureRegion[][] ANIM_DESTROYER_EXPLOSION = TextureRegion.split(
			new Texture("animation/explosion_destroyer.png"), 32, 32);
	public static final TextureRegion[][] ANIM_WARNING = TextureRegion.split(
			new Texture("animation/warning.png"), 16, 16);
	/**
	 * Text animation strip cells are 88x16, wider than the 16x16 warning cells.
	 */
	public static final TextureRegion[][] ANIM_INFORMATION = TextureRegion.split(
			new Texture("hud/textAnimation.png"), 88, 16);
	public static final TextureRegion[][] ANIM_SWITCH = TextureRegion.split(
			new Texture("animation/switch.png"), 48, 48);
	/**
	 * The 8x8 sheets for destroyer shots and hunter movement each need at least 4 rows of 4 frames
	 * for GameAnimation's random row choice.
	 */
	public static final TextureRegion[][] ANIM_DESTROYER_SHOOT = TextureRegion.split(
			new Texture("animation/destroyershoot_animation.png"), 8, 8);
	public static final TextureRegion[][] ANIM_HUNTER01_MOVE = TextureRegion.split(
			new Texture("animation/hunter1_move.png"), 8, 8);
	public static final TextureRegion[][] ANIM_HUNTER02_MOVE = TextureRegion.split(
			new Texture("animation/hunter2_move.png"), 8, 8);
	
	public static final Texture TITLE_FRONT = new Texture("title/title_front.png");
	public static final Texture TITLE_NEWGAME = new Texture("title/newgame.png");
	public static final Texture TITLE_QUIT = new Texture("title/quit.png");
	/**
	 * Title animation cells are 192x96.
	 */
	public static final TextureRegion[][] TITLE_TITLE_ANIMATION = TextureRegion.split(
			new Texture("title/title.png"), 192, 96);
	
	/**
	 * Gdx.audio.newSound loads each effect fully into memory so it can be played repeatedly and
	 * with overlaps.
	 */
	public static final Sound SOUND_SELEC = Gdx.audio.newSound(Gdx.files.internal("sound/selec.wav"));
	public static final Sound SOUND_CONFIRM = Gdx.audio.newSound(Gdx.files.internal("sound/confirm.wav"));
	public static final Sound SOUND_ERROR = Gdx.audio.newSound(Gdx.files.internal("sound/no.wav"));
	public static final Sound SOUND_PICKUP = Gdx.audio.newSound(Gdx.files.internal("sound/pickup.wav"));
	public static final Sound SOUND_LASER_1 = Gdx.audio.newSound(Gdx.files.internal("sound/laser1.wav"));
	public static final Sound SOUND_LASER_2 = Gdx.audio.newSound(Gdx.files.internal("sound/laser2.wav"));
	public static final Sound SOUND_LASER_3 = Gdx.audio.newSound(Gdx.files.internal("sound/laser3.wav"));
	public static final Sound SOUND_LASER_4 = Gdx.audio.newSound(Gdx.files.internal("sound/laser4.wav"));
	public static final Sound SOUND_HEAL = Gdx.audio.newSound(Gdx.files.internal("sound/heal.wav"));
	public static final Sound SOUND_HIT = Gdx.audio.newSound(Gdx.files.internal("sound/hit1.wav"));
	public static final Sound SOUND_EXPLOSE = Gdx.audio.newSound(Gdx.files.internal("sound/explosion1.wav"));
	public static final Sound SOUND_EXPLOSE_2 = Gdx.audio.newSound(Gdx.files.internal("sound/explosion2.wav"));
	public static final Sound SOUND_SWITCH = Gdx.audio.newSound(Gdx.files.internal("sound/switch.wav"));
	
	/**
	 * Unlike the sounds, Music streams from its file while playing.
	 */
	public static final Music MUSIC_01 = Gdx.audio.newMusic(Gdx.files.internal("music/main.mp3"));
}
