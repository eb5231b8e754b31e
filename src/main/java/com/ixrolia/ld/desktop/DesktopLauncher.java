package com.ixrolia.ld.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ixrolia.ld.Game;
import com.ixrolia.ld.Shared;

/**
 * Opens the game in its own window. The game counts time in frames, so the frame rate is held at 60.
 */
public class DesktopLauncher {
	public static void main (String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(Shared.GAME_TITLE);
		config.setWindowedMode(Shared.GAME_WIDTH, Shared.GAME_HEIGHT);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new Game(), config);
	}
}
