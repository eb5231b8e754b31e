/*
 * Tests ship behaviour by playing a GameMenu round on HeadlessGame's frame loop. Each test starts
 * a round, then steers through the held and pressed key sets or drops asteroids, shots and
 * power-ups onto a ship, and advances frames before it asserts. Most hazard helpers put the object
 * at the ship's current x and y, so the next update counts the contact. Control starts on
 * Hunter01, so tests that need the supply ship first tap left ctrl twice.
 */
package Ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.ixrolia.ld.HeadlessGame;

import MapItem.Powerup;

import org.junit.Test;

import selrinex.Asteroid;
import shoot.DestroyerShoot;
import shoot.EnergyShoot;
import shoot.HunterShoot;

public class ShipTest extends HeadlessGame {

	/**
	 * The key stays in held for every one of count frames but never goes into pressed, so the game
	 * sees it as held down, not tapped.
	 */
	private void hold(int key, int count) {
		held.add(key);
		frames(count);
		held.remove(key);
	}

	/** Passes control from Hunter01 to Hunter02, then to the supply ship. */
	private void flySupplyShip() {
		// Each tap moves control one ship along the order 1, 2, 3 that GameMenuTest checks.
		press(Keys.CONTROL_LEFT);
		press(Keys.CONTROL_LEFT);
	}

	/** Plays until one of the asteroids has come into view. */
	private Asteroid visibleAsteroid() {
		// Checks the asteroids before each frame, so an asteroid already in view returns without
		// advancing play; after 2200 frames the test fails rather than looping.
		for (int i = 0; i < 2200; i++) {
			for (Asteroid a : menu.getAsteroids())
				if (a.isVisible()) return a;
			frame();
		}
		throw new AssertionError("no asteroid came into view");
	}

	private void hitByAsteroid(BasicShip ship) {
		// Needs at least one asteroid in the round, and newGame creates four.
		menu.getAsteroids().get(0).getCollision().setCenter(ship.x, ship.y);
		frame();
	}

	private void hitByEnemyShot(BasicShip ship) {
		// The shot lands on the ship in this frame and has flown past it by the next.
		menu.addEnemyShoot(new DestroyerShoot(ship.x + 20, ship.y, -20, 0));
		frame();
	}

	/**
	 * The power-up is built at the ship's position and collected on the next frame.
	 */
	private void pickUp(BasicShip ship, int type) {
		menu.getPowerups().add(new Powerup(ship.x, ship.y, type, menu));
		frame();
	}

	@Test
	public void arrowsFlyTheControlledShipInsideTheField() {
		newGame();
		BasicShip hunter = menu.getHunter01();
		float x = hunter.x, y = hunter.y;
		hold(Keys.RIGHT, 10);
		assertTrue(hunter.x > x);
		assertEquals(y, hunter.y, 0);
		hold(Keys.UP, 10);
		assertTrue(hunter.y > y);
		// 300 frames in each direction pull the ship far past the corner, so the bounds below show
		// that it stops at the field edge.
		hold(Keys.LEFT, 300);
		hold(Keys.DOWN, 300);
		assertTrue(hunter.x > 24 && hunter.x < 40);
		assertTrue(hunter.y > 20 && hunter.y < 30);
	}

	@Test
	public void spaceFiresByShootLevelForEnergyAndFourHitsDestroyAnAsteroid() {
		newGame();
		BasicShip hunter = menu.getHunter01();
		// One tap fires one shot and costs one energy, 200 down to 199.
		press(Keys.SPACE);
		assertEquals(1, menu.getShoots().size());
		assertEquals(199, hunter.getEnergy());
		hunter.shootLevel = 3;
		// At shoot level 3 one tap fires five shots, so the list grows from 1 to 5; Hunter02 at
		// level 3 adds five more for 10.
		press(Keys.SPACE);
		assertEquals(5, menu.getShoots().size());
		menu.getHunter02().shootLevel = 3;
		press(Keys.CONTROL_LEFT);
		press(Keys.SPACE);
		assertEquals(10, menu.getShoots().size());

		// Clearing the shots leaves only the test's own shots to hit the asteroid.
		menu.getShoots().clear();
		Asteroid asteroid = visibleAsteroid();
		// A still shot on the asteroid hits it once per frame; no points come for the first three
		// hits, and the fourth gives 25 and moves the asteroid to x 640 or beyond.
		for (int hit = 1; hit <= 4; hit++) {
			assertEquals(0, menu.getPoints());
			menu.getShoots().add(new HunterShoot(asteroid.getX(), asteroid.getY(), 0, 0, false));
			frame();
		}
		assertEquals(25, menu.getPoints());
		assertTrue(asteroid.getX() >= 640);

		BasicShip flown = menu.getHunter02();
		// Takes energy - 8 off, which leaves exactly 8; at that energy a tap fires nothing.
		flown.decreaseEnergy(flown.getEnergy() - 8);
		menu.getShoots().clear();
		press(Keys.SPACE);
		assertTrue(menu.getShoots().isEmpty());
	}

	@Test
	public void supplyShotsHealAHunterAndAnAsteroidStopsThem() {
		newGame();
		flySupplyShip();
		// Holding space for three frames gives three energy shots, one for each frame.
		hold(Keys.SPACE, 3);
		assertEquals(3, menu.getShoots().size());
		assertTrue(menu.getShoots().get(0) instanceof EnergyShoot);

		BasicShip hunter = menu.getHunter02();
		// 200 - 50 = 150, and one energy shot that reaches the hunter brings it to 151.
		hunter.decreaseEnergy(50);
		menu.addShoot(new EnergyShoot(hunter.x, hunter.y, 0, 0));
		frame();
		assertEquals(151, hunter.getEnergy());

		press(Keys.CONTROL_LEFT);
		Asteroid asteroid = visibleAsteroid();
		// Each energy shot is spent on the asteroid in its frame, and four of them earn no points,
		// where four hunter shots earn 25.
		for (int i = 0; i < 4; i++) {
			EnergyShoot shot = new EnergyShoot(asteroid.getX(), asteroid.getY(), 0, 0);
			menu.addShoot(shot);
			frame();
			assertTrue(shot.isDestroy());
		}
		assertEquals(0, menu.getPoints());
	}

	@Test
	public void huntersNotFlownFireAtAsteroidsInTheirPathOnlyWhileTheSupplyShipIsFlown() {
		newGame();
		Asteroid asteroid = visibleAsteroid();
		BasicShip hunter = menu.getHunter02();
		// Keeps Hunter02 level with the asteroid, at its y + 12, each frame; while Hunter01 is
		// flown, Hunter02 fires nothing.
		for (int i = 0; i < 20; i++) {
			hunter.absoluteMove(0, asteroid.getY() + 12 - hunter.y, menu);
			frame();
		}
		assertTrue(menu.getShoots().isEmpty());

		flySupplyShip();
		// Once the supply ship is flown, Hunter02 fires a hunter shot within 20 frames.
		for (int i = 0; i < 20 && menu.getShoots().isEmpty(); i++) {
			hunter.absoluteMove(0, asteroid.getY() + 12 - hunter.y, menu);
			frame();
		}
		assertTrue(menu.getShoots().get(0) instanceof HunterShoot);
	}

	@Test
	public void shipsNotFlownSlowDownWhileTheSupplyShipIsFlown() {
		newGame();
		BasicShip hunter = menu.getHunter02();
		hunter.targetX = 600;
		hunter.targetY = hunter.y;
		float x = hunter.x;
		frames(10);
		// Hunter02's distance over 10 frames toward x 600, while Hunter01 is flown, is the
		// reference speed.
		float normal = hunter.x - x;
		flySupplyShip();
		BasicShip other = menu.getHunter01();
		// With these settings on Hunter01, its 10-frame run while the supply ship is flown is
		// expected to be 0.4 of the reference.
		other.speedFactor = 0;
		other.targetX = 600;
		other.targetY = other.y;
		other.iaSpeed = 2;
		x = other.x;
		frames(10);
		assertEquals(normal * 0.4f, other.x - x, 0.01f);
	}

	@Test
	public void asteroidsAndEnemyShotsCostEnergyAShieldTakesOneHitAndEmptyEnergyDies() {
		newGame();
		BasicShip hunter = menu.getHunter01();
		// An asteroid takes 50 energy (200 to 150) and an enemy shot takes 35 (150 to 115).
		hitByAsteroid(hunter);
		assertEquals(150, hunter.getEnergy());
		hitByEnemyShot(hunter);
		assertEquals(115, hunter.getEnergy());
		// The shield takes the whole next hit and is then gone.
		hunter.giveShield();
		hitByEnemyShot(hunter);
		assertEquals(115, hunter.getEnergy());
		assertFalse(hunter.isShield());
		// A hunter that is not flown takes no damage while another hunter is flown, but takes 35
		// once the supply ship is flown (200 to 165).
		hitByEnemyShot(menu.getHunter02());
		assertEquals(200, menu.getHunter02().getEnergy());

		flySupplyShip();
		BasicShip supply = menu.getSupplyShip();
		hitByAsteroid(supply);
		hitByEnemyShot(supply);
		assertEquals(3, supply.getEnergy());
		hitByEnemyShot(menu.getHunter02());
		assertEquals(165, menu.getHunter02().getEnergy());

		// A ship at zero energy is still alive; the next hit kills it.
		hunter.decreaseEnergy(hunter.getEnergy());
		assertFalse(hunter.isDead());
		hitByEnemyShot(hunter);
		assertTrue(hunter.isDead());
	}

	@Test
	public void powerUpsUpgradeShotsUpToTheCapGiveAShieldOrPoints() {
		newGame();
		BasicShip hunter = menu.getHunter01();
		// The first three upgrades raise the shoot level to 3; past that cap each upgrade and each
		// second shield gives 50 points instead, so 50 + 50 + 50 + 100 = 250.
		for (int i = 0; i < 3; i++) pickUp(hunter, Powerup.POWERUP_INCREASESHOOT);
		assertEquals(3, hunter.getShootLevel());
		assertEquals(0, menu.getPoints());
		pickUp(hunter, Powerup.POWERUP_INCREASESHOOT);
		assertEquals(3, hunter.getShootLevel());
		assertEquals(50, menu.getPoints());
		pickUp(hunter, Powerup.POWERUP_SHIELD);
		assertTrue(hunter.isShield());
		assertEquals(50, menu.getPoints());
		pickUp(hunter, Powerup.POWERUP_SHIELD);
		assertEquals(100, menu.getPoints());
		pickUp(hunter, Powerup.POWERUP_50);
		pickUp(hunter, Powerup.POWERUP_100);
		assertEquals(250, menu.getPoints());

		flySupplyShip();
		BasicShip supply = menu.getSupplyShip();
		// The supply ship caps at level 2, so its third upgrade adds 50 points, 250 to 300.
		for (int i = 0; i < 3; i++) pickUp(supply, Powerup.POWERUP_INCREASESHOOT);
		assertEquals(2, supply.getShootLevel());
		assertEquals(300, menu.getPoints());
	}

	@Test
	public void huntersDrainFasterWhenFlownAndShowTheirEnergyLabelWhileTheSupplyShipIsFlown() {
		newGame();
		// With no asteroids nothing collides, so the loss over 225 frames is drain alone: 9 for
		// the flown Hunter01 and 5 for Hunter02.
		menu.getAsteroids().clear();
		frames(225);
		assertEquals(191, menu.getHunter01().getEnergy());
		assertEquals(195, menu.getHunter02().getEnergy());

		flySupplyShip();
		// 17 of 200 energy is 8.5 percent, and the label shows it as 08%.
		menu.getHunter01().decreaseEnergy(menu.getHunter01().getEnergy() - 17);
		frame();
		assertTrue(written.contains("08%"));
	}
}
