/*
 * Tests round rules of GameMenu: the opening state, the handover of control, when waves and the
 * first enemy come, the HUD text, pausing, and how a shot upgrade turns into points. Assertions
 * read the textures, strings and text heights that HeadlessGame records for the last frame only,
 * so each check follows the frame it is about. Most tests clear the opening asteroids, so
 * collisions don't change the counts.
 */
package menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.ixrolia.ld.HeadlessGame;
import com.ixrolia.ld.Shared;

import java.util.List;

import MapItem.Powerup;

import org.junit.Test;

import selrinex.SmallDestroyer;
import shoot.HunterShoot;

import Ship.BasicShip;
import Ship.ShipProbe;

public class GameMenuTest extends HeadlessGame {

	/**
	 * Has no frame limit; it stops only once the timer reaches the value.
	 */
	private void playUntilTimer(int timer) {
		while (menu.getTimer() < timer) frame();
	}

	@Test
	public void newGameFliesHunter01AmongThreeShipsAndFourAsteroids() {
		// With no round open, Game.render runs the title; ENTER there starts a round, and the next
		// frame draws its HUD.
		press(Keys.ENTER);
		frame();
		assertTrue(drawn.containsAll(List.of(Shared.HUD_HUNTER01B, Shared.HUD_HUNTER02)));
		assertTrue(written.containsAll(List.of("000000 PTS", "0")));

		newGame();
		assertTrue(menu.getHunter01().isPlayerOnControl());
		assertFalse(menu.getHunter02().isPlayerOnControl());
		assertFalse(menu.getSupplyShip().isPlayerOnControl());
		assertEquals(4, menu.getAsteroids().size());
		assertEquals("000000 PTS", menu.getPointsString());
		assertEquals(0, menu.getTimer());
	}

	@Test
	public void leftCtrlPassesControlOnSkippingDeadShipsAndADeadShipHandsOver() {
		newGame();
		// Control passes in the order 1, 2, 3, 1; once Hunter02 is dead the tap goes from 1
		// straight to 3.
		press(Keys.CONTROL_LEFT);
		assertEquals(2, menu.getShipOnControl());
		press(Keys.CONTROL_LEFT);
		assertEquals(3, menu.getShipOnControl());
		press(Keys.CONTROL_LEFT);
		assertEquals(1, menu.getShipOnControl());
		ShipProbe.kill(menu.getHunter02());
		press(Keys.CONTROL_LEFT);
		assertEquals(3, menu.getShipOnControl());
		assertFalse(menu.getHunter01().isPlayerOnControl());
		// When the flown supply ship dies, control falls to Hunter01; when every ship is dead it
		// stays on 1.
		ShipProbe.kill(menu.getSupplyShip());
		frame();
		assertEquals(1, menu.getShipOnControl());
		ShipProbe.kill(menu.getHunter01());
		frame();
		assertEquals(1, menu.getShipOnControl());
	}

	@Test
	public void asteroidWaveComesAtTimer26AndTheFirstEnemyAt42() {
		newGame();
		menu.getAsteroids().clear();
		playUntilTimer(25);
		assertTrue(menu.getAsteroids().isEmpty());
		playUntilTimer(26);
		assertEquals(8, menu.getAsteroids().size());
		playUntilTimer(41);
		assertTrue(menu.getSelrinex().isEmpty());
		playUntilTimer(42);
		assertEquals(1, menu.getSelrinex().size());
		assertTrue(menu.getSelrinex().get(0) instanceof SmallDestroyer);
	}

	@Test
	public void aScoreAbove4000OnAMultipleOf50AddsOneAsteroid() {
		newGame();
		menu.getAsteroids().clear();
		// 4050 is above 4000 and a multiple of 50, so one asteroid is added within five frames.
		menu.incPoints(4050);
		frames(5);
		assertEquals(1, menu.getAsteroids().size());
	}

	@Test
	public void hudShowsScoreAndTimerAndAPointsMessageRisesThenGoes() {
		newGame();
		menu.incPointsWithMessage(25, 300, 200);
		frame();
		assertTrue(written.containsAll(List.of("000025 PTS", "0", "25")));
		// The message's y is kept so the later check can show it has risen.
		float y = heights.get(written.indexOf("25"));
		// After 61 frames in all the timer shows 1, and the message has risen by more than 60.
		frames(60);
		assertTrue(written.contains("1"));
		assertTrue(heights.get(written.indexOf("25")) > y + 60);
		// The message is still drawn on frame 109 and gone by frame 110.
		frames(48);
		assertTrue(written.contains("25"));
		frame();
		assertFalse(written.contains("25"));
	}

	@Test
	public void escapePausesShipsShotsAndTimerAndEnterResumes() {
		newGame();
		// A shot is fired first so the test can check that the pause freezes shots as well.
		press(Keys.SPACE);
		HunterShoot shot = (HunterShoot) menu.getShoots().get(0);
		press(Keys.ESCAPE);
		assertTrue(drawn.contains(Shared.HUD_PAUSE));
		BasicShip hunter = menu.getHunter01();
		float x = ShipProbe.x(hunter), shotX = shot.getX();
		int timer = menu.getTimer();
		held.add(Keys.RIGHT);
		// RIGHT stays held through 70 paused frames, more than the 60 that ticked the timer in the
		// HUD test, yet nothing moves.
		frames(70);
		assertEquals(x, ShipProbe.x(hunter), 0);
		assertEquals(shotX, shot.getX(), 0);
		assertEquals(timer, menu.getTimer());

		// RIGHT is still held, so once ENTER resumes play the ship moves on at once.
		press(Keys.ENTER);
		frame();
		assertFalse(drawn.contains(Shared.HUD_PAUSE));
		assertTrue(ShipProbe.x(hunter) > x);
		assertTrue(shot.getX() > shotX);
	}

	@Test
	public void aShotUpgradeTurnsInto100PointsWhenTheFleetIsBehindTheTimer() {
		newGame();
		menu.getAsteroids().clear();
		playUntilTimer(69);
		assertEquals(Powerup.POWERUP_INCREASESHOOT, new Powerup(0, 0, Powerup.POWERUP_INCREASESHOOT, menu).getType());
		// At timer 70 a new shot upgrade is made as a 100-point power-up; raising Hunter02's shoot
		// level by one makes it an upgrade again.
		playUntilTimer(70);
		assertEquals(Powerup.POWERUP_100, new Powerup(0, 0, Powerup.POWERUP_INCREASESHOOT, menu).getType());
		ShipProbe.upgrade(menu.getHunter02());
		assertEquals(Powerup.POWERUP_INCREASESHOOT, new Powerup(0, 0, Powerup.POWERUP_INCREASESHOOT, menu).getType());
	}
}
