/*
 * Projectile that lasts 140 updates and leaves random trail puffs. It checks contact with hunter
 * 1, then hunter 2, then the supply ship, and stops at the first hit with an explosion animation.
 */
package shoot;

import com.ixrolia.ld.GameAnimation;
import com.ixrolia.ld.Shared;

import menus.GameMenu;

public class DestroyerShoot extends BasicShoot {

	/**
	 * Remaining lifetime in updates; below 20 it also sets the fade-out alpha.
	 */
	private float	cpt	= 140;

	public DestroyerShoot(float x, float y, float dx, float dy) {
		super(x, y, dx, dy);
	}

	@Override
	public void update(GameMenu game) {
		cpt -= 1;
		if (cpt < 0)
			destroy = true;
		else
			super.update(game);

		// About one update in five adds a trail puff, 4 units to the right of the shot.
		if (Math.random() < 0.2)
			game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_DESTROYER_SHOOT, x + 4, y));

		if (game.getHunter01().onShootContact(game, this)) {
			destroy = true;
			addDestroyAnimation(game);
			return;
		}
		if (game.getHunter02().onShootContact(game, this)) {
			destroy = true;
			addDestroyAnimation(game);
			return;
		}
		if (game.getSupplyShip().onShootContact(game, this)) {
			destroy = true;
			addDestroyAnimation(game);
			return;
		}
	}

	@Override
	public void renderShoot(GameMenu menu) {
		if (!destroy) {
			// Alpha falls linearly toward zero, so cpt 10 draws at 0.5.
			if (cpt < 20)
				Shared.GAME_BATCH.setColor(1, 1, 1, cpt / 20);

			Shared.GAME_BATCH.draw(Shared.SHOOT_DESTROYER1, x - 4 + Shared.DECAL_X, y - 4 + Shared.DECAL_Y);

			Shared.GAME_BATCH.setColor(1, 1, 1, 1);
		}
	}

	private void addDestroyAnimation(GameMenu game) {
		game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_DESTROYER_EXPLOSION, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 12) + Shared.DECAL_Y));
	}
}
