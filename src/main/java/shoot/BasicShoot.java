/*
 * Base for projectiles that move by a fixed step on each update and flag themselves destroyed once
 * more than 16 units past any game edge; subclasses draw through renderShoot.
 */
package shoot;

import com.ixrolia.ld.GameEntity;
import com.ixrolia.ld.Shared;

import menus.GameMenu;

public abstract class BasicShoot implements GameEntity {

	float	x;
	float	y;
	float	dx;
	float	dy;
	/**
	 * Once set, update stops moving the shot.
	 */
	boolean	destroy	= false;

	public BasicShoot(float x, float y, float dx, float dy) {
		super();
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	public void update(GameMenu game) {
		if (!destroy) {
			x += dx;
			y += dy;
			if ((x > Shared.GAME_WIDTH + 16.f) || (x < -16.f) || (y > Shared.GAME_HEIGHT + 16.f) || (y < -16.f))
				destroy = true;
		}
	}

	@Override
	public void render(GameMenu game) {
		renderShoot(game);
	}

	public abstract void renderShoot(GameMenu menu);

	public boolean isDestroy() {
		return destroy;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

}
