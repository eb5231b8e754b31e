/*
 * Per-frame update and draw contract for objects driven by GameMenu.
 */
package com.ixrolia.ld;

import menus.GameMenu;

public interface GameEntity {
	public void update(GameMenu game);
	public void render(GameMenu game);
}
