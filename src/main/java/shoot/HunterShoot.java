/*
 * Hunter projectile lasting 80 updates that checks every asteroid and every destroyer from
 * getSelrinex for contact. Each hit marks it destroyed, plays an explosion sound if the target was
 * destroyed or a hit sound if not, and adds explosion animations. A kill also sets the shared
 * DECAL_Y, which other render code adds to draw positions.
 */
package shoot;

import com.ixrolia.ld.GameAnimation;
import com.ixrolia.ld.Shared;

import selrinex.Asteroid;
import selrinex.Destroyer;

import menus.GameMenu;

public class HunterShoot extends BasicShoot {

	private float	cpt;
	/**
	 * Chooses SHOOT_HUNTER2 instead of SHOOT_HUNTER when drawing.
	 */
	private boolean	hunter2	= false;

	public HunterShoot(float x, float y, float dx, float dy, boolean hunter2) {
		super(x, y, dx, dy);
		cpt = 80;
		this.hunter2 = hunter2;
	}

	@Override
	public void update(GameMenu game) {
		cpt -= 1;
		// Also ends as soon as it passes the right edge, not 16 units beyond it as in BasicShoot.
		if ((cpt < 0) || (x > Shared.GAME_WIDTH))
			destroy = true;
		else
			super.update(game);

		for (Asteroid a : game.getAsteroids()) {
			if (a.onShootContact(game, this, true)) {
				destroy = true;
				addDestroyAnimation(game, a.isDestroy());
			}
		}

		for (Destroyer d : game.getSelrinex()) {
			if (d.onShootContact(game, this, true)) {
				destroy = true;
				addDestroyAnimation(game, d.isDestroy());
			}
		}
	}

	@Override
	public void renderShoot(GameMenu menu) {
		if (!destroy) {
			if (cpt < 20)
				Shared.GAME_BATCH.setColor(1, 1, 1, cpt / 20);

			Shared.GAME_BATCH.draw(hunter2 ? Shared.SHOOT_HUNTER2 : Shared.SHOOT_HUNTER, x - 4, y - 4);

			Shared.GAME_BATCH.setColor(1, 1, 1, 1);
		}
	}

	private void addDestroyAnimation(GameMenu game, boolean targetDestroyed) {
		if (targetDestroyed)
			Shared.SOUND_EXPLOSE.play();
		else
			Shared.SOUND_HIT.play();
		game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_EXPLOSION, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 12) + Shared.DECAL_Y));
		// A destroyed target adds a second explosion, sets DECAL_Y to 4 and sets CPT_DECAL to 3.
		if (targetDestroyed) {
			game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_EXPLOSION, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 12) + Shared.DECAL_Y));
			Shared.DECAL_Y = 4;
			Shared.CPT_DECAL = 3;
		}
	}
}
