/*
 * Parallax star that scrolls left and respawns at a random height, up to 500 units past the right
 * edge, once it passes x = -50.
 */
package space;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolia.ld.Shared;

public class Star {

	private float				x;
	private float				y;
	private float				speed;
	private TextureRegion	region;

	private boolean			onBack;

	public Star(boolean onBack) {
		this.onBack = onBack;
		initStar();

	}

	private void initStar() {
		y = (float) (Math.random() * Shared.GAME_HEIGHT);
		x = (float) (Math.random() * 500) + Shared.GAME_WIDTH;
		if (onBack)
			region = Shared.STARS_BACK[(int) (Math.random() * 8)][(int) (Math.random() * 4)];
		else
			region = Shared.STARS_FRONT[(int) (Math.random() * 2)][(int) (Math.random() * 4)];
		// Back stars move 0 to 1 units per update and front stars 1 to 2, so the front layer
		// scrolls faster.
		speed = (float) Math.random() + (onBack ? 0 : 1);
	}

	public void update() {
		x -= speed;
		if (x < -50)
			initStar();
	}

	public void render() {
		if (x < Shared.GAME_WIDTH + 16)
			Shared.GAME_BATCH.draw(region, (int) (x - 8 + Shared.DECAL_X), (int) (y - 8 + Shared.DECAL_Y));
	}

}
