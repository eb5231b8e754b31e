/*
 * Background planet that drifts left at 0.5 to 1 units per update from up to 640 units past the
 * right edge. Once it is more than 96 units past the left edge, it respawns with a new random
 * height, sprite and speed.
 */
package space;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolia.ld.Shared;

public class Planet {

	private float				x;
	private float				y;
	private float				speed;
	private TextureRegion	region;

	public Planet() {
		initPlanet();
	}

	private void initPlanet() {
		y = (float) (Math.random() * Shared.GAME_HEIGHT);
		x = (float) (Math.random() * 640) + Shared.GAME_WIDTH;
		region = Shared.PLANET[(int) (Math.random() * 2)][(int) (Math.random() * 2)];
		speed = 0.5f + (float) (Math.random() * 0.5);
	}

	public void update() {
		x -= speed;
		if (x < -96)
			initPlanet();
	}

	public void render() {
		// Not drawn while it is still 96 or more units beyond the right edge.
		if (x < Shared.GAME_WIDTH + 96)
			Shared.GAME_BATCH.draw(region, (int) (x - 48 + Shared.DECAL_X), (int) (y - 48 + Shared.DECAL_Y));
	}

}
