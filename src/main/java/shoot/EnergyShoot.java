/*
 * Short-lived projectile lasting 20 updates that tests contact with both hunters and every
 * asteroid on each update. It does not stop at the first hit, so each contact in one update marks
 * it destroyed and adds its own heal animation.
 */
package shoot;

import com.ixrolia.ld.GameAnimation;
import com.ixrolia.ld.Shared;

import selrinex.Asteroid;

import menus.GameMenu;

public class EnergyShoot extends BasicShoot {

	/**
	 * Lifetime counter; below 10 it sets the fade alpha, so 5 gives 0.5.
	 */
	private float	cpt	= 20;

	public EnergyShoot(float x, float y, float dx, float dy) {
		super(x, y, dx, dy);
	}

	@Override
	public void update(GameMenu game) {
		cpt -= 1;
		if (cpt < 0)
			destroy = true;
		else
			super.update(game);

		if (game.getHunter01().onEnergyContact(game, this)) {
			destroy = true;
			addDestroyAnimation(game);
		}
		if (game.getHunter02().onEnergyContact(game, this)) {
			destroy = true;
			addDestroyAnimation(game);
		}

		for (Asteroid a : game.getAsteroids()) {
			if (a.onShootContact(game, this, false)) {
				destroy = true;
				addDestroyAnimation(game);
			}
		}
	}

	@Override
	public void renderShoot(GameMenu menu) {
		if (!destroy) {
			if (cpt < 10)
				Shared.GAME_BATCH.setColor(1, 1, 1, cpt / 10);

			// Drawn without the DECAL_X/DECAL_Y offsets, which its spawned animation does use.
			Shared.GAME_BATCH.draw(Shared.SHOOT_ENERGY, x - 4, y - 4);

			Shared.GAME_BATCH.setColor(1, 1, 1, 1);
		}
	}

	private void addDestroyAnimation(GameMenu game) {
		game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_HEAL, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 16 + Shared.DECAL_Y)));
	}

}
