/*
 * Drives one asteroid that drifts left from beyond the right edge, at a random height and speed,
 * takes shot damage and may drop a powerup when broken. update moves it, tests it against both
 * hunters and the supply ship, and respawns it through initAsteroid when recreate is set. render
 * draws the sprite for its colour set and remaining life, and onShootContact applies a hit from
 * one shot. The collision rectangle is built once in initAsteroid and afterwards only shifted left
 * by the same step as x.
 */
package selrinex;

import MapItem.Powerup;

import com.badlogic.gdx.math.Rectangle;
import com.ixrolia.ld.GameEntity;
import com.ixrolia.ld.Shared;

import menus.GameMenu;

import shoot.BasicShoot;

public class Asteroid implements GameEntity
{  
    private float x;
    private float y;
    /**
     * Row index into the ASTEROIDS sprite tables; initAsteroid only ever leaves MEDIUM1, MEDIUM2
     * or MEDIUM3 here.
     */
    private int size;
    
    private boolean destroy = false;
    private Rectangle collision;
    /**
     * Counts down 3, 2, 1, 0 with each damaging hit, and the asteroid is destroyed only when it
     * drops below zero, so it takes four hits; render uses 3 - life as the sprite column 0 to 3.
     */
    private int life = 3;
    /**
     * Updates left in the stall after a hit; while it is positive, update holds the asteroid in
     * place.
     */
    private int cptHit;
    
    private float speed = 2;
    
    /**
     * When true, update resets a destroyed asteroid instead of leaving it gone.
     */
    private boolean recreate = false;
    
    private int colorType = 0;
    
    public static final int MEDIUM1 = 0;
    public static final int MEDIUM2 = 1;
    public static final int MEDIUM3 = 2;
    public static final int SMALL = 3;
    public static final int BIG = 4;
    
  
    public Asteroid(int size, boolean recreate)
    {
        this.size = size;
        this.recreate = recreate;
        
        this.initAsteroid();
    }
    
    private void initAsteroid()
    {
        // Spawns off the right edge, spread over up to 3000 pixels when recreate is false and up
        // to 1000 when it is true, so respawns come back sooner.
        this.x = Shared.GAME_WIDTH + (float)(Math.random() * (this.recreate == false ? 3000 : 1000));
        this.y = (float)(Math.random() * Shared.GAME_HEIGHT);
        this.destroy = false;
        
        // The size passed to the constructor is always replaced here by MEDIUM1, MEDIUM2 or
        // MEDIUM3, each about one third.
        double r = Math.random();
        if(r < 0.33)
        {
            this.size = MEDIUM1;
        }
        else if(r < 0.66)
        {
            this.size = MEDIUM2;
        }
        else
        {
            this.size = MEDIUM3;
        }
        this.life = 3;
        // Speed falls in [0.5, 2.5) pixels per update.
        this.speed = (float)(0.5 + Math.random() * 2);
        
        this.initCollision();
        // 0 to 3, picking one of the four sprite sheets in render.
        this.colorType = (int)(Math.random() * 4);
    }
    
    /**
     * Builds the hit box around (x, y) from size and life; initAsteroid calls it while life is 3,
     * so a MEDIUM1 at (700, 200) gets a 38 by 34 box from (681, 183).
     */
    private void initCollision()
    {
        if(this.size == Asteroid.MEDIUM1 || this.size == Asteroid.MEDIUM3)
        {
            if(this.life == 3)
            {
                this.collision = new Rectangle(this.x - 19, this.y - 17, 38, 34); 
            }
            else if(this.life == 2)
            {
                this.collision = new Rectangle(this.x - 17, this.y - 17, 34, 34); 
            }
            else if(this.life == 1)
            {
                this.collision = new Rectangle(this.x - 16, this.y - 16, 32, 32);
            }
            else if(this.life == 0)
            {
                this.collision = new Rectangle(this.x - 12, this.y - 9, 24, 18); 
            }
        }
        else if(this.size == Asteroid.MEDIUM2)
        {
            if(this.life == 3)
            {
                this.collision = new Rectangle(this.x - 16, this.y - 14, 32, 28);
            }
            else if(this.life == 2)
            {
                this.collision = new Rectangle(this.x - 16, this.y - 14, 32, 28);
            }
            else if(this.life == 1)
            {
                this.collision = new Rectangle(this.x - 8, this.y - 8, 16, 16);
            }
            else if(this.life == 0)
            {
                this.collision = new Rectangle(this.x - 5, this.y - 5, 10, 10);
            }
        }
    }
    
    @Override
    public void update(GameMenu game)
    {
        if(this.destroy)
        {
            // A destroyed asteroid with recreate false does nothing further.
            if(this.recreate)
            {
                this.initAsteroid();
            }
        }
        else
        {
            // While stalled after a hit it stays put, but it is still tested for ship contact
            // below.
            if(this.cptHit > 0)
            {
                this.cptHit --;
            }
            else
            {
                this.x -= this.speed;
                if(this.x < -100)
                {
                    this.destroy = true;
                }
                // The box moves by the same step so it stays centred on x.
                this.collision.setX(this.collision.getX() - this.speed);
            }
            
            // The else-if chain stops at the first ship that reports contact, so later ships are
            // not asked in that update.
            if(game.getHunter01().onAsteroidContact(game, this))
            {
                this.destroy = true;
            }
            else if(game.getHunter02().onAsteroidContact(game, this))
            {
                this.destroy = true;
            }
            else if(game.getSupplyShip().onAsteroidContact(game, this))
            {
                this.destroy = true;
            }
            
            // Ask the game to drop asteroids that will not come back
            if(this.destroy && !this.recreate)
            {
                // Set only in the update that destroys it, because destroyed asteroids skip this
                // branch afterwards.
                game.updateAsteroid = true;
            }
        }
    }

    @Override
    public void render(GameMenu game)
    {
        // Drawn only once it is left of x 680; 3 - life maps life 3 to 0 onto columns 0 to 3.
        if(this.destroy == false && this.x < 680)
        {
            switch(this.colorType)
            { 
                case 0:
                    Shared.GAME_BATCH.draw(Shared.ASTEROIDS[this.size][3 - this.life], (int)(this.x - 24), (int)(this.y - 24));
                    break;
                case 1:
                    Shared.GAME_BATCH.draw(Shared.ASTEROIDS2[this.size][3 - this.life], (int)(this.x - 24), (int)(this.y - 24));
                    break;
                case 2:
                    Shared.GAME_BATCH.draw(Shared.ASTEROIDS3[this.size][3 - this.life], (int)(this.x - 24), (int)(this.y - 24));
                    break;
                case 3:
                    Shared.GAME_BATCH.draw(Shared.ASTEROIDS4[this.size][3 - this.life], (int)(this.x - 24), (int)(this.y - 24));
                    break;
            }
        }
    }
    
    /**
     * Returns true whenever a live shot lands inside the box of a live asteroid, even with damage
     * false, so the caller learns of the contact without harming it.
     */
    public boolean onShootContact(GameMenu game, BasicShoot s, boolean damage)
    {
        if(this.destroy == false && s.isDestroy() == false && this.collision.contains(s.getX(), s.getY()))
        {
            if(damage)
            {
                this.life -= 1;
                // Each damaging hit slows it by 0.2 while speed is above 1; for example 1.1 drops
                // to 0.9 and then stays there.
                if(this.speed > 1)
                {
                    this.speed -= 0.2f;
                }
                // Stalls movement for the next five updates.
                this.cptHit = 5;
                if(this.life < 0)
                {
                    this.destroy = true;
                    this.giveBonus(game);
                    // Points are given only on the destroying hit.
                    game.incPointsWithMessage(Shared.POINTS_ASTEROID_MEDIUM, this.x, this.y);
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Drop odds: 10% shot upgrade, 5% shield, 10% 50 points, 75% nothing.
     */
    private void giveBonus(GameMenu game)
    {
        // One draw picks at most one drop, placed at the asteroid's position.
        double r = Math.random();
        // Generation
        if(r < 0.1)
        {
            game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_INCREASESHOOT, game));
        }
        else if(r < 0.15)
        {
            game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_SHIELD, game));
        }
        else if(r < 0.25)
        {
            game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_50, game));
        }
    } 
    
    public Rectangle getCollision()
    {
        return this.collision;
    }
    
    public boolean isDestroy()
    {
        return this.destroy;
    }
    
    public boolean isVisible()
    {
        // Uses x 600, a tighter bound than the 680 that render checks.
        if(this.x < 600)
        {
            return true;
        }
        return false;
    }

    public float getX()
    {
        return this.x;
    }
    
        public float getY()
    {
        return this.y;
    }

    /**
     * Setting it false keeps the asteroid from coming back after its next destruction.
     */
    public void setRecreate(boolean b)
    {
        this.recreate = b;
    }
}
