/*
 * Tests enemy destroyers on hit counts, points and the pause between hits that counts as damage.
 * Hits are made directly through onShootContact with a still hunter shot at the enemy's spot,
 * outside the frame loop, so each hit is counted alone.
 */
package selrinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrolia.ld.HeadlessGame;

import org.junit.Test;

import shoot.HunterShoot;

public class SelrinexTest extends HeadlessGame {

	private boolean hit(Destroyer enemy) {
		return enemy.onShootContact(menu, new HunterShoot(enemy.x, enemy.y, 0, 0, false), true);
	}

	@Test
	public void anEnemyDiesOnItsLastHitAndGivesItsPoints() {
		newGame();
		Destroyer[] kinds = { new SmallDestroyer(), new Destroyer(), new SmallExtraDestroyer(), new MegaDestroyer() };
		// Hits to destroy and points for each kind, in order: small 4 and 60, destroyer 6 and 90,
		// small extra 5 and 120, mega 17 and 400.
		int[] hits = { 4, 6, 5, 17 }, points = { 60, 90, 120, 400 };
		for (int k = 0; k < kinds.length; k++) {
			menu.getSelrinex().add(kinds[k]);
			int before = menu.getPoints();
			for (int i = 0; i < hits[k]; i++) {
				assertFalse(kinds[k].isDestroy());
				assertEquals(before, menu.getPoints());
				// Resetting cptHitByShoot lets hits come back to back without waiting out the
				// pause between hits.
				kinds[k].cptHitByShoot = 0;
				assertTrue(hit(kinds[k]));
			}
			assertTrue(kinds[k].isDestroy());
			assertEquals(before + points[k], menu.getPoints());
		}
		// Destroyed enemies are removed from the round on the next frame.
		frame();
		assertTrue(menu.getSelrinex().isEmpty());
	}

	@Test
	public void anEnemyIgnoresDamageFor17UpdatesAfterAHit() {
		newGame();
		Destroyer enemy = new SmallDestroyer();
		hit(enemy);
		// A hit within 16 updates of the last one still reports contact, but life stays at 2;
		// after the 17th update the next hit lowers it to 1.
		for (int i = 0; i < 16; i++) enemy.update(menu);
		assertTrue(hit(enemy));
		assertEquals(2, enemy.life);
		enemy.update(menu);
		hit(enemy);
		assertEquals(1, enemy.life);
	}
}
