/*
 * Controls an enemy ship that enters from the right, wanders between random targets in the right
 * part of the field, fires on a random timer and respawns once destroyed. update runs the cycle:
 * reset through initShip when destroyed, a straight slide in while x is above 620, then recoil,
 * pause or move, with the shot countdown running alongside. Subclasses override initShip, shoot
 * and giveBonus to change stats, volleys and rewards while reusing this movement and damage logic.
 * A damaging hit starts a short immunity kept in cptHitByShoot, which also drives the red tint in
 * render.
 */
package selrinex;

import MapItem.Powerup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixrolia.ld.GameAnimation;
import com.ixrolia.ld.GameEntity;
import com.ixrolia.ld.Shared;

import menus.GameMenu;

import shoot.BasicShoot;
import shoot.DestroyerShoot;

public class Destroyer implements GameEntity
{  
    protected float x;
    protected float y;
    
    /**
     * Waypoint the ship steers toward; each axis counts as reached within 25 pixels.
     */
    protected float targetX;
    protected float targetY;
    /**
     * Current step per update, either maxSpeed or 70% of it.
     */
    protected float speed;
    protected float maxSpeed;
    
    protected boolean destroy;
    protected int type;
    protected Rectangle collision;
    protected int life = 5;
    
    /**
     * Sprite column in render: 1 for the slower pace, 2 for full speed; column 0 is shown while
     * paused.
     */
    protected int speedIndex = 0;
    /**
     * Updates left standing still before move runs again.
     */
    protected int cptPause = 0;  
    /**
     * Updates until the next volley; initShip does not reset it, so a respawned ship keeps the
     * current countdown.
     */
    protected int cptShoot = 60;
    /**
     * Recoil updates left, during which the ship drifts left 1 per update instead of moving.
     */
    protected int cptHit = 0;
    /**
     * Sprite width and height in pixels, halved in render to centre the image on (x, y).
     */
    protected int size;
    
    /**
     * Immunity and tint timer: set to 100 by a damaging hit and lowered by 3 per update; hits
     * count again once it is under 50, which takes 17 updates (100 - 3 * 17 = 49).
     */
    public int cptHitByShoot = 0;
    
    protected TextureRegion[][] regions;
    
    public final static int TYPE_01 = 1;
    public final static int TYPE_02 = 2;
    public final static int TYPE_03 = 3;
    public final static int TYPE_04 = 4;
  
    /**
     * initShip can be overridden, so a subclass's version sets the ship up during this
     * constructor.
     */
    public Destroyer()
    {
        this.initShip();
    }
    
    protected void initShip()
    {
        // Spawns up to 1500 pixels past the right edge at a height of 25 to 345.
        this.x = Shared.GAME_WIDTH + (float)(Math.random() * 1500);
        this.y = (float)(Math.random() * 320) + 25;
        this.type = TYPE_01;
        this.initRandomTarget();
        this.destroy = false; 
        this.collision = new Rectangle(this.x - 10, this.y - 30, 20, 60);
        this.maxSpeed = (float)(Math.random() + 1);
        this.speed = this.maxSpeed;
        this.cptPause = 0;
        this.regions = Shared.SHIP_DESTROYER;
        this.size = 64;
        this.life = 5;
    }
    
    @Override
    public void update(GameMenu game)
    {
        if(this.cptHitByShoot > 0)
        {
            this.cptHitByShoot -= 3;
        }
        
        // A destroyed ship is rebuilt on its next update, so it returns as a fresh ship.
        if(this.destroy)
        {
            // Reset
            this.initShip();
        }
        else if(this.x > 620)
        {
            // Move to the game field
            this.x -= 1;
            // The box must follow x, since only initShip places it.
            this.collision.setX(this.collision.getX() - 1);
        }
        else
        {
            if(this.cptHit > 0)
            {
                this.cptHit --;
                
                this.x -= 1;
                this.collision.setX(this.collision.getX() - 1);
            }
            else
            { 
                // Move
                if(this.cptPause <= 0)
                { 
                    this.move(game); 
                }
                else
                {
                    this.cptPause --;
                }
            }

            // Shoot
            if(this.cptShoot <= 0)
            {
                // Firing carries on during recoil and pauses; after each volley the wait is 20
                // updates (25%), 40 (25%) or 80 (50%).
                this.shoot(game);
                double r = Math.random();
                if(r < 0.25)
                {
                    this.cptShoot = 20;
                }
                else if(r < 0.5)
                {
                    this.cptShoot = 40;
                }
                else
                {
                    this.cptShoot = 80;
                }
            }
            else
            {
                this.cptShoot --;
            }
        }
    }
    
    /**
     * Steps by speed on each axis that is still more than 25 pixels from the target; at (500, 100)
     * heading for (400, 300) at speed 2 both axes move, so the step becomes (-1.4, 1.4) after the
     * diagonal scale. Once both axes are close it rolls what to do next instead of moving.
     */
    protected void move(GameMenu game)
    {
        float dx = 0f, dy = 0f;
        if(Math.abs(this.x - this.targetX) > 25)
        {
            if(this.x > this.targetX)
            {
                dx -= this.speed;
            }
            else
            {
                dx += this.speed;
            }
        }

        if(Math.abs(this.y - this.targetY) > 25)
        {
            if(this.y > this.targetY)
            {
                dy -= this.speed;
            }
            else
            {
                dy += this.speed;
            }
        }
        if(dx == 0 && dy == 0)
        {
            // New target
            double r = Math.random();
            if(r < 0.33)
            {
                this.speed = this.maxSpeed * 0.7f;
                this.speedIndex = 1;
                this.initRandomTarget();
            }
            else if(r < 0.8)
            {
                // 47%: full speed with the same, already reached target, so the next call rolls
                // again.
                this.speed = this.maxSpeed;
                this.speedIndex = 2;
            }
            else
            {
                // Pause
                this.cptPause = (int)(Math.random() * 60);
                this.speed = this.maxSpeed * 0.7f;
                this.speedIndex = 1;
                this.initRandomTarget();
            }
        }
        else
        {
            if(dx != 0 && dy != 0)
            {
                // Scaling by 0.7 keeps a diagonal step near the straight-line speed.
                dx *= 0.7f;
                dy *= 0.7f;
            }
            this.x += dx;
            this.y += dy;
            this.collision.setX(this.collision.getX() + dx);
            this.collision.setY(this.collision.getY() + dy);
        }
    }
    
    @Override
    public void render(GameMenu game)
    {
        if(this.cptHitByShoot > 0)
        {
            // Lowers green and blue in step with the timer, tinting the ship red right after a
            // hit; the colour goes back to white at the end of render.
            Shared.GAME_BATCH.setColor(1, 1 - this.cptHitByShoot / 100f, 1 - this.cptHitByShoot / 100f, 1);
        }
        
        if(this.destroy == false && this.x < 660)
        {
            // Paused ships show column 0 of the first row; otherwise speedIndex picks the column.
            Shared.GAME_BATCH.draw(this.regions[0][this.cptPause > 0 ? 0 : this.speedIndex], this.x - this.size / 2 + Shared.DECAL_X,  this.y - this.size / 2 + Shared.DECAL_Y);
        }            
        
        Shared.GAME_BATCH.setColor(1, 1, 1, 1);
    }
    
    protected void shoot(GameMenu game)
    {
        // Two shots 14 pixels above and below centre, spreading apart with vertical speeds of 0.2
        // and -0.2.
        game.addEnemyShoot(new DestroyerShoot(this.x - 12, this.y + 8 + 6, -3.5f, 0.2f));
        game.addEnemyShoot(new DestroyerShoot(this.x - 12, this.y - 8 - 6, -3.5f, -0.2f));
        this.playShootSound();
    }
    
    protected void initRandomTarget()
    {
        // Targets lie in x 320 to 576 and y 25 to 345.
        this.targetX = (float)(320 + Math.random() * 256);
        this.targetY = (float)(Math.random() * 320) + 25;  
    }
    
    /**
     * Returns true for any live shot inside the box, even during immunity or with damage false;
     * only a damaging hit outside the immunity window lowers life.
     */
    public boolean onShootContact(GameMenu game, BasicShoot s, boolean damage)
    {
        if(this.destroy == false && s.isDestroy() == false && this.collision.contains(s.getX(), s.getY()))
        {
            if(damage && this.cptHitByShoot < 50)
            {
                // life counts down from 5 and destruction needs it below zero, so six counted hits
                // destroy a base Destroyer.
                this.life -= 1;
                this.cptHitByShoot = 100;
                this.cptHit = 8;
                // Each counted hit spawns two explosions at random points within 24 pixels of
                // centre, and a kill adds four more.
                game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_DESTROYER_EXPLOSION, (float)(this.x - 24 + (Math.random() * 48)) + Shared.DECAL_X, (float)(this.y - 24 + (Math.random() * 48)) + Shared.DECAL_Y));
                game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_DESTROYER_EXPLOSION, (float)(this.x - 24 + (Math.random() * 48)) + Shared.DECAL_X, (float)(this.y - 24 + (Math.random() * 48)) + Shared.DECAL_Y));
                if(this.life < 0)
                {
                    this.destroy = true;
                    this.giveBonus(game);
                    game.updateSelrinex = true;
                    game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_DESTROYER_EXPLOSION, (float)(this.x - 24 + (Math.random() * 48)) + Shared.DECAL_X, (float)(this.y - 24 + (Math.random() * 48)) + Shared.DECAL_Y));
                    game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_DESTROYER_EXPLOSION, (float)(this.x - 24 + (Math.random() * 48)) + Shared.DECAL_X, (float)(this.y - 24 + (Math.random() * 48)) + Shared.DECAL_Y));
                    game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_DESTROYER_EXPLOSION, (float)(this.x - 24 + (Math.random() * 48)) + Shared.DECAL_X, (float)(this.y - 24 + (Math.random() * 48)) + Shared.DECAL_Y));
                    game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_DESTROYER_EXPLOSION, (float)(this.x - 24 + (Math.random() * 48)) + Shared.DECAL_X, (float)(this.y - 24 + (Math.random() * 48)) + Shared.DECAL_Y));
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Always 90 points. Drops: 10% shield, 15% 50 points, 10% 100 points, 5% shot upgrade, 60%
     * nothing.
     */
    protected void giveBonus(GameMenu game)
    {
        game.incPointsWithMessage(Shared.POINTS_DESTROYER, this.x, this.y);
        double r = Math.random();
        // Generation
        if(r < 0.1)
        {
            game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_SHIELD, game));
        }
        else if(r < 0.25)
        {
            game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_50, game));
        }
        else if(r < 0.35)
        {
            game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_100, game));
        }
        else if(r < 0.4)
        {
            game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_INCREASESHOOT, game));
        }
    }    
    
    public boolean isDestroy()
    {
        return this.destroy;
    }
    
    protected void playShootSound()
    {
        Shared.SOUND_LASER_4.play(0.8f);
    }
}
