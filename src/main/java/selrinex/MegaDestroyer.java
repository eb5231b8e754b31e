/*
 * Makes a larger, tougher Destroyer that keeps the base movement and damage handling but replaces
 * the setup, the volleys and the reward. Because the Destroyer constructor calls initShip, this
 * override sets the ship up both at construction and at each respawn.
 */
package selrinex;

import MapItem.Powerup;

import com.badlogic.gdx.math.Rectangle;
import com.ixrolia.ld.Shared;

import menus.GameMenu;

import shoot.DestroyerShoot;

public class MegaDestroyer extends Destroyer
{
    @Override
    protected void initShip()
    {
        this.x = Shared.GAME_WIDTH + (float)(Math.random() * 1500);
        this.y = (float)(Math.random() * 320) + 25;
        this.type = Destroyer.TYPE_04;
        this.initRandomTarget();
        this.destroy = false; 
        // A 20 by 70 box centred on (x, y); with life 16 it takes seventeen counted hits to
        // destroy.
        this.collision = new Rectangle(this.x - 10, this.y - 35, 20, 70);
        this.maxSpeed = (float)(Math.random() + 1);
        this.speed = this.maxSpeed;
        this.cptPause = 0;
        this.regions = Shared.SHIP_MEGA_DESTROYER;
        this.size = 96;
        this.life = 16;
    }

    @Override
    protected void giveBonus(GameMenu game)
    {
        // Always 400 points and a shield drop.
        game.incPointsWithMessage(Shared.POINTS_MEGA_DESTROYER, this.x, this.y);
        // The shield drop is certain here, unlike the random drops of the other variants.
        game.getPowerups().add(new Powerup(this.x, this.y, Powerup.POWERUP_SHIELD, game));
    }   
    
    @Override
    protected void shoot(GameMenu game)
    { 
        // One roll picks a volley: 33% three straight shots, 17% those three plus two angled ones,
        // 25% two straight, 15% one faster shot, 10% two faster shots spreading apart.
        double r = Math.random();
        if(r < 0.33)
        {   
            game.addEnemyShoot(new DestroyerShoot(this.x - 20, this.y, -3.4f, 0f));
            game.addEnemyShoot(new DestroyerShoot(this.x - 16, this.y + 16, -3.4f, 0f));
            game.addEnemyShoot(new DestroyerShoot(this.x - 16, this.y - 16, -3.4f, -0f));
        }
        else if(r < 0.5)
        {
            game.addEnemyShoot(new DestroyerShoot(this.x - 20, this.y, -3.4f, 0f));
            game.addEnemyShoot(new DestroyerShoot(this.x - 16, this.y + 16, -3.4f, 0f));
            game.addEnemyShoot(new DestroyerShoot(this.x - 16, this.y - 16, -3.4f, -0f));
            game.addEnemyShoot(new DestroyerShoot(this.x - 12, this.y + 24, -2.7f, 0.7f));
            game.addEnemyShoot(new DestroyerShoot(this.x - 12, this.y - 24, -2.7f, -0.7f));
        }
        else if(r < 0.75)
        {
            game.addEnemyShoot(new DestroyerShoot(this.x - 16, this.y + 16, -3.4f, 0f));
            game.addEnemyShoot(new DestroyerShoot(this.x - 16, this.y - 16, -3.4f, -0f));
        }
        else if(r < 0.9)
        {
            game.addEnemyShoot(new DestroyerShoot(this.x - 20, this.y, -3.8f, 0f));
        }
        else
        {
            game.addEnemyShoot(new DestroyerShoot(this.x - 16, this.y + 16, -3.8f, 0.4f));
            game.addEnemyShoot(new DestroyerShoot(this.x - 16, this.y - 16, -3.8f, -0.4f));
        }
        
        this.playShootSound();
    }    
}
