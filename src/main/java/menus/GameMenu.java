/*
 * Runs one play session. It owns the three player ships, the background and lists of shots,
 * animations, asteroids, power-ups, score messages and enemy destroyers, and it steps and draws
 * them each frame. initGame must run before update or render, since it creates every ship and
 * list. update first lets the HUD handle its keys; unless paused, it then updates each entity with
 * this object, so entities can add shots, points and messages back, spawns waves on a timer,
 * checks for game over and switches the controlled ship. Once the HUD asks for it, update stops
 * the music and hands the score to Game for the title screen.
 */
package menus;

import MapItem.MessagePoint;
import MapItem.Powerup;

import Ship.BasicShip;
import Ship.Hunter01;
import Ship.Hunter02;
import Ship.SupplySpaceship;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.ixrolia.ld.Game;
import com.ixrolia.ld.GameAnimation;
import com.ixrolia.ld.Shared;

import selrinex.Asteroid;
import selrinex.Destroyer;
import selrinex.MegaDestroyer;
import selrinex.SmallDestroyer;
import selrinex.SmallExtraDestroyer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import shoot.BasicShoot;

import space.Space;

public class GameMenu {

    private GameHud        hud;

    private Space         space;

    private BasicShip  hunter01;
    private BasicShip  hunter02;
    private BasicShip    supply;

    private List<BasicShoot>  shoots;
    private List<BasicShoot> enemyshoots;
    private List<GameAnimation> animations;
    private List<Asteroid>        asteroids;
    private List<Powerup>        powerups;
    private List<MessagePoint>  messages;
    private List<Destroyer>         selrinex;

    /**
     * Set once all three ships are dead or out of energy. It blocks wave spawning, Escape pausing
     * and ship switching, and only initGame clears it.
     */
    private boolean gameover = false;
    private boolean goToTitle = false;

    /**
     * Public flags raised from outside this class; while one is false, the matching list is
     * updated but its destroyed entries are not removed.
     */
    public boolean updateAsteroid = false;
    public boolean updateSelrinex = false;

    private int points;
    /**
     * Score at which the last score-driven asteroid was added. Above 4000, each multiple of 50
     * adds one asteroid, and this value stops 4050 from adding another every update while the
     * score stays there.
     */
    private int lastAsteroidPoints;
    /**
     * Cached padded score text, rebuilt by calculateStrPoints after each change made to points
     * here.
     */
    private String strPoints;

    /**
     * timer goes up once every 61 unpaused updates, and tic counts the updates in between.
     */
    private int timer = 0;
    private int tic = 0;

    public GameMenu( ) {
        hud = new GameHud();
    }

    public void initGame( ) {

        // Every ship and list is rebuilt, so nothing from an earlier run carries into a restart.
        hunter01      = new Hunter01(160, 150, true);
        hunter02      = new Hunter02(70, 70,  false);
        supply        = new SupplySpaceship(70, 260,  false);
        space         = new Space();
        shoots        = new ArrayList<>();
        enemyshoots   = new ArrayList<>();
        asteroids     = new ArrayList<>();
        animations    = new ArrayList<>();
        powerups      = new ArrayList<>();
        messages      = new ArrayList<>();
        selrinex        = new ArrayList<>();

        asteroids.add(new Asteroid(Asteroid.MEDIUM1, true));
        asteroids.add(new Asteroid(Asteroid.MEDIUM1, true));
        asteroids.add(new Asteroid(Asteroid.MEDIUM1, true));
        asteroids.add(new Asteroid(Asteroid.MEDIUM1, true));

        goToTitle     = false;
        gameover      = false;
        hud.initGameHud();

        points        = 0;
        lastAsteroidPoints = 0;
        timer         = 0;
        tic           = 0;
        calculateStrPoints();

        Shared.MUSIC_01.play();
        Shared.MUSIC_01.setLooping(true);

    }

    public void update( Game game ) {


        // Screen Move processing
        if( Shared.CPT_DECAL > 0 ) {
            // Screen shake: each time CPT_DECAL runs down, the offsets flip sign and a new
            // 3-update count starts while CPT_DECALBIS lasts. For example, CPT_DECAL 3 with
            // CPT_DECALBIS 2 flips twice and zeroes the offsets after 9 updates. This runs even
            // while paused.
            Shared.CPT_DECAL--;
            if( Shared.CPT_DECAL <= 0 ) {
                if( Shared.CPT_DECALBIS > 0 ) {
                    Shared.CPT_DECALBIS--;
                    Shared.DECAL_X = -Shared.DECAL_X;
                    Shared.DECAL_Y = -Shared.DECAL_Y;
                    Shared.CPT_DECAL = 3;
                } else {
                    Shared.DECAL_X = 0;
                    Shared.DECAL_Y = 0;
                }
            }
        }

        // Runs before the pause check so that Escape can unpause a frozen game.
        hud.update(this);

        if( !hud.isOnPause() ) {
            space.update();
            hunter01.update(this);
            hunter02.update(this);
            supply.update(this);

            // Each list is swept the same way: entries marked destroyed are removed through the
            // iterator and the rest are updated.
            if( !shoots.isEmpty() ) {
                Iterator<BasicShoot> it = shoots.iterator();
                while( it.hasNext() ) {
                    BasicShoot s = it.next();
                    if( s.isDestroy() ) it.remove();
                    else s.update(this);
                }
            }

          if( !enemyshoots.isEmpty() ) {
                Iterator<BasicShoot> it = enemyshoots.iterator();
                while( it.hasNext() ) {
                    BasicShoot s = it.next();
                    if( s.isDestroy() ) it.remove();
                    else s.update(this);
                }
            }

            if( !animations.isEmpty() ) {
                Iterator<GameAnimation> it = animations.iterator();
                while( it.hasNext() ) {
                    GameAnimation a = it.next();
                    if( a.isDestroy() ) it.remove();
                    else a.update(this);
                }
            }

            if( !powerups.isEmpty() ) {
                Iterator<Powerup> it = powerups.iterator();
                while( it.hasNext() ) {
                    Powerup p = it.next();
                    if( p.isDestroy() ) it.remove();
                    else p.update(this);
                }
            }

            if( !messages.isEmpty() ) {
                Iterator<MessagePoint> it = messages.iterator();
                while( it.hasNext() ) {
                    MessagePoint m = it.next();
                    if( m.isDestroy() ) it.remove();
                    else m.update(this);
                }
            }

            // The flag is cleared before the sweep, so a flag raised during this pass takes effect
            // on the next update.
            if( updateAsteroid ) {
                updateAsteroid = false;
                Iterator<Asteroid> it = asteroids.iterator();
                while( it.hasNext() ) {
                    Asteroid as = it.next();
                    if( as.isDestroy() ) it.remove();
                    else as.update(this);
                }
            }
            else
                for( Asteroid as : asteroids )
                    as.update(this);

            if( updateSelrinex ) {
                updateSelrinex = false;
                Iterator<Destroyer> it = selrinex.iterator();
                while( it.hasNext() ) {
                    Destroyer e = it.next();
                    if( e.isDestroy() ) it.remove();
                    else e.update(this);
                }
            }
            else
                for( Destroyer e : selrinex )
                    e.update(this);

            // Spawning Astroids & selrinex and set timer
            if( points > 4000 && points % 50 == 0 && points != lastAsteroidPoints ) { asteroids.add(new Asteroid(Asteroid.MEDIUM2, false)); lastAsteroidPoints = points; }

            // The timer advances on the update where tic has reached 60, so one step takes 61
            // updates; the cap keeps the increment from overflowing.
            if( tic >= 60 ) {
                tic = 0;
                if( timer < Integer.MAX_VALUE-1 ) timer++;

                // At most one scheduled event fires per timer value, chosen by this else-if chain.
                if( timer == 52/2 ) {// 26 sec
                    addAstroidWave(1);
                }
                else if ( timer == 84/2 ) {// 42 sec
                    addEnemyWave(1);
                }
                else if ( timer == 110/2 ) {// 55 sec
                    addAstroidWave(2);
                }
                else if ( timer == 140/2 ) {// 70 sec
                    addEnemyWave(2);
                }
                else if ( timer == 192/2 ) {// 96 sec
                    addEnemyWave(3);
                }
                else if ( timer == 220/2 ) {// 110 sec
                    addEnemyWave(4);
                }
                else if ( timer == 260/2 ) {// 130 sec
                    addEnemyWave(5);
                }
                else if ( timer == 300/2 ) {// 150 sec
                    addAstroidWave(3);
                }
                else if(  timer == 340/2 ) {// 170 sec
                    addAstroidWave(4);
                }
                else if(  timer == 360/2 ) {// 180 sec
                    for( Asteroid as : asteroids)
                        as.setRecreate(false);
                }
                else if(  timer == 370/2 ) {// 185 sec
                    addAstroidWave(5);
                }
                else if(  timer == 430/2 ) {// 215 sec
                    addEnemyWave(6);
                }
                else if(  timer == 460/2 ) {// 230 sec
                    addEnemyWave(7);
                }
                else if(  timer == 480/2 ) {// 240 sec
                    addAstroidWave(6);
                }
                else if(  timer == 540/2 ) {// 270 sec
                    addEnemyWave(8);
                }
                else if(  timer > 620/2 && timer % 15 == 0) {
                    addAstroidWave(6);
                }
                else if(  timer > 660/2 && timer % 10 == 0) {
                    // The random pick is 0 to 7, never 8; 0 falls to the default branch of
                    // addEnemyWave, its largest mixed wave.
                    addEnemyWave((int)(Math.random() * 8));
                }

            }
            else
                tic++;

            // End of The Game ?
            if( (hunter01.isDead() || hunter01.getEnergy() <= 0) && (hunter02.isDead() || hunter02.getEnergy() <= 0) && (supply.isDead() || supply.getEnergy() <= 0) ) gameover = true;

            // Control Switch
            if( !gameover && ( Gdx.input.isKeyJustPressed( Input.Keys.CONTROL_LEFT ) || getPlayerShip().isDead() ) )  switchShipOnControl();
        }

        // Checked even while paused; the HUD sets this through goToTitle when confirm is pressed
        // after game over.
        if( goToTitle ) {
            Shared.MUSIC_01.stop();
            game.goToTitleMenu(points, strPoints);
        }
    }

    public void render( Game game ) {

        // World sprites go into the game batch and the HUD into the menu batch afterwards, so the
        // HUD is drawn over everything.
        Shared.GAME_BATCH.begin();

        space.render();

         // Hunters
        if( !hunter01.isPlayerOnControl() ) hunter01.render(this);
        if( !hunter02.isPlayerOnControl() ) hunter02.render(this);
        if( !supply.isPlayerOnControl()   )   supply.render(this);

        // Drawing the controlled ship after the others puts it on top of them.
        if( hunter01.isPlayerOnControl() ) hunter01.render(this);
        if( hunter02.isPlayerOnControl() ) hunter02.render(this);
        if( supply.isPlayerOnControl()   )   supply.render(this);

        // asteroids || selrinex

        for( Asteroid a : asteroids ) {
            a.render(this);
        }

        for( Destroyer e : selrinex ) {
            e.render(this);
        }

        for( Powerup p : powerups ) {
            p.render(this);
        }

        for( BasicShoot s : shoots )
            s.render(this);

        for( BasicShoot s : enemyshoots )
            s.render(this);

        for( GameAnimation a : animations )
            a.render(this);

        for( MessagePoint a : messages )
            a.render(this);

        Shared.GAME_BATCH.end();

        Shared.MENU_BATCH.begin();

        hud.render(this);

        Shared.MENU_BATCH.end();
    }

    /**
     * Returns 1 or 2 for the hunter under control, and 3 whenever neither hunter reports control,
     * whatever the supply ship's own flag says.
     */
    public int          getShipOnControl( ) {
        if( hunter01.isPlayerOnControl() ) return 1;
        if( hunter02.isPlayerOnControl() ) return 2;
        return 3;
    }

    /**
     * Passes control in the cycle hunter01, hunter02, supply, skipping dead ships. The new ship
     * takes control before the old one gives it up, and if both other ships are dead, control
     * stays where it is. update calls this on Left Ctrl or when the controlled ship dies, unless
     * the game is over.
     */
    public void switchShipOnControl( ) {

        if( hunter01.isPlayerOnControl() ) {
            if( !hunter02.isDead() ) hunter02.takeControl(this);
            else {
                if( !supply.isDead() ) supply.takeControl(this);
                else return;
            }
            hunter01.giveControl(this);
        }
        else if( hunter02.isPlayerOnControl() ) {
            if( !supply.isDead() ) supply.takeControl(this);
            else {
                if( !hunter01.isDead() ) hunter01.takeControl(this);
                else return;
            }
            hunter02.giveControl(this);
        }
        else {
            if( !hunter01.isDead() ) hunter01.takeControl(this);
            else {
                if( !hunter02.isDead() ) hunter02.takeControl(this);
                else return;
            }
            supply.giveControl(this);
        }
    }

    /**
     * Falls back to the supply ship whenever neither hunter reports control, matching
     * getShipOnControl.
     */
    public BasicShip getPlayerShip( ) {
        if( hunter01.isPlayerOnControl() ) return hunter01;
        if( hunter02.isPlayerOnControl() ) return hunter02;
        return supply;
    }

    public BasicShip getHunter01() { return  hunter01; }
    public BasicShip getHunter02() { return  hunter02; }
    public BasicShip getSupplyShip() { return  supply;  }

    public void addShoot( BasicShoot s ) { shoots.add(s); }

    public void addEnemyShoot( BasicShoot s ) { enemyshoots.add(s); }

    /**
     * These return the live lists, so callers can add to or change them directly.
     */
    public List<BasicShoot> getShoots() { return shoots; }
    public List<Asteroid> getAsteroids() { return asteroids; }
    public List<GameAnimation> getAnimations() { return animations; }
    public List<Destroyer> getSelrinex() { return selrinex; }
    public List<Powerup> getPowerups() { return powerups; }

    public void incPoints(int i) { points += i; calculateStrPoints(); }
    /**
     * Adds the points and creates a floating message at the given position that shows the amount.
     */
    public void incPointsWithMessage(int i, float x, float y) { points += i; addMessage(x,y,String.valueOf(i),MessagePoint.TYPE_POINTS); calculateStrPoints(); }
    public void addMessage(float x, float y, String m, int type) { messages.add(new MessagePoint(x,y,m, type)); }

    private void calculateStrPoints( ) {
        // Pads to six digits and appends a suffix, so 1234 becomes 001234 PTS; longer scores get
        // no padding and are not cut.
        strPoints = String.valueOf(points);
        while( strPoints.length() < 6 ) strPoints = "0" + strPoints;
        strPoints += " PTS";
    }

    /**
     * Does nothing after game over. Waves 1 to 4 add 8, 16, 25 and 35 MEDIUM2 asteroids built with
     * false; any other number, such as 5 or 6, adds 14 of those plus 3 built with true.
     */
    public void addAstroidWave( int number ) {
        if( gameover ) return;
        if( number == 1 ) {
            for( int i = 0; i < 8; i++ )
                asteroids.add(new Asteroid(Asteroid.MEDIUM2, false));
        }
        else if( number == 2 ) {
            for( int i = 0; i < 16; i++ )
                asteroids.add(new Asteroid(Asteroid.MEDIUM2, false));
        }
        else if( number == 3 ) {
            for( int i = 0; i < 25; i++ )
                asteroids.add(new Asteroid(Asteroid.MEDIUM2, false));
        }
        else if( number == 4 ) {
            for( int i = 0; i < 35; i++ )
                asteroids.add(new Asteroid(Asteroid.MEDIUM2, false));
        }
        else {
            for( int i = 0; i < 14; i++ )
                asteroids.add(new Asteroid(Asteroid.MEDIUM2, false));
            for( int i = 0; i < 3; i++ )
                asteroids.add(new Asteroid(Asteroid.MEDIUM2, true));
        }
    }

    /**
     * Does nothing after game over. Numbers 1 to 8 each add a fixed set of destroyers; any other
     * value, including 0 from the random late-game pick, adds the largest set of seven.
     */
    public void addEnemyWave( int number ) {
        if( gameover ) return;
        if( number == 1 ) {
            selrinex.add(new SmallDestroyer());
        }
        else if( number == 2 ) {
            selrinex.add(new Destroyer());
        }
        else if( number == 3 ) {
            selrinex.add(new Destroyer());
            selrinex.add(new SmallDestroyer());
            selrinex.add(new SmallDestroyer());
        }
        else if( number == 4 ) {
            selrinex.add(new SmallExtraDestroyer());
            selrinex.add(new SmallDestroyer());
        }
        else if( number == 5 ) {
            selrinex.add(new SmallExtraDestroyer());
            selrinex.add(new SmallExtraDestroyer());
            selrinex.add(new Destroyer());
        }
        else if( number == 6 ) {
            selrinex.add(new MegaDestroyer());
        }
        else if( number == 7 ) {
            selrinex.add(new SmallDestroyer());
            selrinex.add(new SmallDestroyer());
            selrinex.add(new SmallDestroyer());
            selrinex.add(new SmallDestroyer());
            selrinex.add(new SmallExtraDestroyer());
        }
        else if( number == 8 ) {
            selrinex.add(new Destroyer());
            selrinex.add(new SmallExtraDestroyer());
            selrinex.add(new SmallExtraDestroyer());
            selrinex.add(new MegaDestroyer());
            selrinex.add(new MegaDestroyer());
        }
        else {
            selrinex.add(new SmallDestroyer());
            selrinex.add(new Destroyer());
            selrinex.add(new SmallDestroyer());
            selrinex.add(new SmallExtraDestroyer());
            selrinex.add(new SmallExtraDestroyer());
            selrinex.add(new MegaDestroyer());
            selrinex.add(new MegaDestroyer());
        }
    }

    /**
     * Only raises a flag; the switch to the title happens at the end of GameMenu.update.
     */
    public void goToTitle( ) {
        goToTitle = true;
    }

    public int getPoints( ) { return points; }
    public String getPointsString( ) { return strPoints; }
    public int getTimer() { return timer; }
    public boolean isGameOver( ) { return gameover; }

}
