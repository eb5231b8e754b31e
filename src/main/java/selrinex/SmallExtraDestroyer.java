/*
 * Sets up a faster small Destroyer variant with a 30 by 30 box, life 4, so five counted hits
 * destroy it, and a three-shot volley. Movement, shot timing and damage handling come from
 * Destroyer.
 */
package selrinex;

import MapItem.Powerup;

import com.badlogic.gdx.math.Rectangle;
import com.ixrolia.ld.Shared;

import menus.GameMenu;

import shoot.DestroyerShoot;

public class SmallExtraDestroyer extends Destroyer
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
        // maxSpeed falls in [1.5, 2.5), half a pixel faster than the [1, 2) of the other variants.
        this.maxSpeed = (float)(Math.random() + 1.5);
        this.speed = this.maxSpeed;
        this.cptPause = 0;
        this.regions = Shared.SHIP_SMALL_EXTRA_DESTROYER;
        this.size = 48;
        this.life = 4;
    }

    @Override
    protected void giveBonus(GameMenu game)
    {
        // 120 points. Drops: 10% shield, 15% shot upgrade, 10% 100 points, 65% nothing.
        game.incPointsWithMessage(Shared.POINTS_SMALL_EXTRA_DESTROYER, this.x, this.y);
        double r = Math.random();
        // Generation
        if(r < 0.1)
        {
            game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_SHIELD, game));
        }
        else if(r < 0.25)
        {
            game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_INCREASESHOOT, game));
        }
        else if(r < 0.35)
        {
            game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_100, game));
        }
    }    
    
    @Override
    protected void shoot(GameMenu game)
    {
        // A straight shot at -3.8, plus two slower ones 10 pixels above and below that spread
        // apart at 0.4 and -0.4 vertically.
        game.addEnemyShoot(new DestroyerShoot(this.x - 12, this.y, -3.8f, 0f));
        game.addEnemyShoot(new DestroyerShoot(this.x - 12, this.y + 10, -3.4f, 0.4f));
        game.addEnemyShoot(new DestroyerShoot(this.x - 12, this.y - 10, -3.4f, -0.4f));
        this.playShootSound();
    }
}
