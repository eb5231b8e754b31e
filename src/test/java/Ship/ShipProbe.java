package Ship;

/**
 * Reads a ship's position, upgrades and damages it, for tests outside the Ship package.
 */
public final class ShipProbe {
	public static float x(BasicShip ship) { return ship.x; }
	public static float y(BasicShip ship) { return ship.y; }
	public static void damage(BasicShip ship, int value) { ship.decreaseEnergy(value); }
	public static void upgrade(BasicShip ship) { ship.shootLevel++; }
	public static void kill(BasicShip ship) {
		while (!ship.isDead()) ship.decreaseEnergy(1000);
	}
}
