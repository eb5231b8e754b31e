/*
 * Tests the title menu's choices and the return from a lost round to the title with the best score
 * kept. Title frames run through Game.render with no round open; round frames run the round until
 * menu is set back to null. Quitting is seen through exitAsked, which HeadlessGame's Application
 * proxy sets on exit.
 */
package menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.ixrolia.ld.HeadlessGame;
import com.ixrolia.ld.Shared;

import org.junit.Test;

import Ship.ShipProbe;

public class TitleMenuTest extends HeadlessGame {

	@Test
	public void arrowsChooseAndConfirmStartsAGameOrQuits() {
		// UP selects New Game and two DOWNs reach Quit, as the texture drawn for each choice
		// shows.
		press(Keys.UP);
		assertTrue(drawn.contains(Shared.TITLE_NEWGAME));
		press(Keys.DOWN);
		press(Keys.DOWN);
		assertTrue(drawn.contains(Shared.TITLE_QUIT));
		press(Keys.ENTER);
		assertTrue(exitAsked);

		exitAsked = false;
		press(Keys.UP);
		assertTrue(drawn.contains(Shared.TITLE_NEWGAME));
		// SPACE confirms New Game just as ENTER confirms Quit.
		press(Keys.SPACE);
		frame();
		assertFalse(exitAsked);
		assertFalse(drawn.contains(Shared.TITLE_FRONT));
		assertTrue(drawn.contains(Shared.HUD_HUNTER01B));
	}

	@Test
	public void gameOverReturnsToTheTitleWhichKeepsTheBestScore() {
		newGame();
		menu.incPoints(25);
		frame();
		assertFalse(menu.isGameOver());
		// All three ships must be out before the round is over.
		ShipProbe.kill(menu.getHunter01());
		ShipProbe.damage(menu.getHunter02(), 1000);
		ShipProbe.kill(menu.getSupplyShip());
		frame();
		assertTrue(menu.isGameOver());
		assertTrue(drawn.contains(Shared.HUD_GAMEOVER));
		int asteroids = menu.getAsteroids().size();
		// Once the round is over, asteroid and enemy waves add nothing.
		menu.addAstroidWave(1);
		menu.addEnemyWave(1);
		assertEquals(asteroids, menu.getAsteroids().size());
		assertTrue(menu.getSelrinex().isEmpty());

		press(Keys.SPACE);
		// Dropping the round lets the next frame run Game.render, which now shows the title.
		menu = null;
		frame();
		assertTrue(drawn.contains(Shared.TITLE_FRONT));
		assertTrue(written.contains("BEST SCORE : 000025 PTS"));

		press(Keys.ENTER);
		newGame();
		// The new round scores 0, yet the best score stays at 25.
		menu.goToTitle();
		frame();
		menu = null;
		frame();
		assertEquals(25, game.getBestScore());
		assertTrue(written.contains("BEST SCORE : 000025 PTS"));
	}
}
