/*
 * Runs a collectible item that scrolls left by 0.5 per update until it is picked up or passes x =
 * -16. The constructor fixes its type, possibly swapping a shoot upgrade for a 100-point item, and
 * picks the sprite for that type. On each update the ships are asked in a fixed order (hunter 01,
 * hunter 02, supply ship) whether they collect it. The first ship whose onItemContact returns true
 * applies the effect, and the item marks itself destroyed.
 */
package MapItem;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolia.ld.GameEntity;
import com.ixrolia.ld.Shared;

import menus.GameMenu;

public class Powerup implements GameEntity{

    private float x, y;

    private int type;

    private boolean destroy = false;

    private TextureRegion region;

    public static final int POWERUP_INCREASESHOOT = 0;
    public static final int POWERUP_SHIELD = 2;
    public static final int POWERUP_50 = 3;
    public static final int POWERUP_100 = 4;

    public Powerup(float x, float y, int type, GameMenu game) {

        // Shoot upgrades turn into points when the fleet is already ahead of the elapsed time
        if(type == POWERUP_INCREASESHOOT) {
            // Total shoot level of the whole fleet.
            int nbUp = game.getHunter01().getShootLevel() + game.getHunter02().getShootLevel() + game.getSupplyShip().getShootLevel();
            // For example, a timer of 140 gives 140 / 35 = 4. With a combined level of 2, 4 > 3,
            // so the item becomes POWERUP_100.
            if(game.getTimer() / 35 > (nbUp + 1)) {
                type = POWERUP_100;
            }
        }

        this.type = type;
        this.x = x;
        this.y = y;
        this.destroy = false;
        // The sprite comes from the shared powerup sheet. Both point items share the third row, in
        // different columns.
        if(type == POWERUP_INCREASESHOOT) {
            region = Shared.POWERUP[0][0];
        } else if(type == POWERUP_SHIELD) {
            region = Shared.POWERUP[1][0];
        } else if(type == POWERUP_50) {
            region = Shared.POWERUP[2][0];
        } else if(type == POWERUP_100) {
            region = Shared.POWERUP[2][1];
        }
    }

    @Override
    public void update(GameMenu game) {

        if(x < -16) {
            destroy = true;
        } else {
            x -= 0.5f;

            // The else-if chain lets only one ship collect the item, even if several overlap it.
            if(game.getHunter01().onItemContact(game, this)) {
                destroy = true;
            } else if(game.getHunter02().onItemContact(game, this)) {
                destroy = true;
            } else if(game.getSupplyShip().onItemContact(game, this)) {
                destroy = true;
            }
        }
    }

    @Override
    public void render(GameMenu game) {
        if(!destroy) {
            // Draws the 16-unit sprite centred on x, y, plus the global screen-shake offsets.
            Shared.GAME_BATCH.draw(region, x - 8 + Shared.DECAL_X, y - 8  + Shared.DECAL_Y);
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getType() {
        return type;
    }

    public boolean isDestroy() {
        return destroy;
    }
}
