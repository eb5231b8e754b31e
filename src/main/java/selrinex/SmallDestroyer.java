/*
 * Sets up the lightest Destroyer variant: a 30 by 30 box, a 48 pixel sprite and life 3, so four
 * counted hits destroy it, with one straight shot per volley. Movement, shot timing and damage
 * come from Destroyer.
 */
package selrinex;

import MapItem.Powerup;

import com.badlogic.gdx.math.Rectangle;
import com.ixrolia.ld.Shared;

import menus.GameMenu;

import shoot.DestroyerShoot;

public class SmallDestroyer extends Destroyer
{
    @Override
    protected void initShip()
    {
        this.x = Shared.GAME_WIDTH + (float)(Math.random() * 1500);
        this.y = (float)(Math.random() * 320) + 25;
        this.type = Destroyer.TYPE_01;
        this.initRandomTarget();
        this.destroy = false; 
        this.collision = new Rectangle(this.x - 15, this.y - 15, 30, 30);
        this.maxSpeed = (float)(Math.random() + 1);
        this.speed = this.maxSpeed;
        this.cptPause = 0;
        this.regions = Shared.SHIP_SMALL_DESTROYER;
        this.size = 48;
        this.life = 3;
    }

    @Override
    protected void giveBonus(GameMenu game)
    {
        // 60 points. Drops: 10% shield, 15% 50 points, 10% 100 points, 65% nothing.
        game.incPointsWithMessage(Shared.POINTS_SMALL_DESTROYER, this.x, this.y);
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
    } 
    
    @Override
    protected void shoot(GameMenu game)
    {
        // One shot from 12 pixels left of centre at -4, the fastest horizontal speed among these
        // destroyer shots.
        game.addEnemyShoot(new DestroyerShoot(this.x - 12, this.y, -4f, 0f));
        this.playShootSound();
    }
}
