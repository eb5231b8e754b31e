/*
 * Scrolling backdrop with one planet, 32 back-layer stars and 16 front-layer stars. Update
 * advances each of them, and render draws the background image first, then the back stars, the
 * front stars and the planet last, so the planet sits on top.
 */
package space;

import com.ixrolia.ld.Shared;

import java.util.ArrayList;
import java.util.List;

public class Space {

	private List<Star>		stars1	= new ArrayList<Star>();
	private List<Star>		stars2	= new ArrayList<Star>();
	private List<Planet>	planets	= new ArrayList<Planet>();

	public Space() {
		planets.add(new Planet());
		for (int i = 0; i < 32; i++)
			stars1.add(new Star(true));
		for (int i = 0; i < 16; i++)
			stars2.add(new Star(false));
	}

	public void update() {
		for (Star star : stars1)
			star.update();
		for (Star star : stars2)
			star.update();

		for (Planet planet : planets)
			planet.update();
	}

	public void render() {
		Shared.GAME_BATCH.draw(Shared.SPACE_BACKGROUND, 0 + Shared.DECAL_X, -4 + Shared.DECAL_Y);
		for (Star star : stars1)
			star.render();
		for (Star star : stars2)
			star.render();

		for (Planet planet : planets)
			planet.render();
	}

}
