/*
 * Sets up two sprite batches and two sizes of one pixel font, and publishes them through Shared so
 * other code can draw with them. Each frame it clears the screen to red, then updates and renders
 * one screen chosen by mode: 0 is the title menu and 1 is the game menu. Any other mode value
 * draws only the cleared screen. goToGameMenu resets the game with initGame before switching to
 * it. goToTitleMenu switches back and keeps the highest score reported so far, together with its
 * display string.
 */
package com.ixrolia.ld;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

import menus.GameMenu;
import menus.TitleMenu;

public class Game extends ApplicationAdapter {
	SpriteBatch gameBatch;
	SpriteBatch menuBatch;
	Texture img;
	
	private GameMenu gameMenu;
	private TitleMenu titleMenu;
	private int mode = 0;
	
	private int bestScore = 0;
	private String bestScoreString = "";
	
	@Override
	public void create () {
		gameBatch = new SpriteBatch();
		menuBatch = new SpriteBatch();
		
		gameMenu = new GameMenu();
		titleMenu = new TitleMenu();
		
		// The batches are only reachable through Shared once create has run, so nothing may draw
		// through Shared.GAME_BATCH or Shared.MENU_BATCH before this point.
		Shared.GAME_BATCH = gameBatch;
		Shared.MENU_BATCH = menuBatch;
		
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("hud/pixelOperator8.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		// Fonts are rasterised once at fixed pixel sizes, 14 and 10, from the same generator, with
		// no extra horizontal spacing between glyphs.
		parameter.size = 14;
		parameter.spaceX = 0;
		Shared.FONT = generator.generateFont(parameter);
		Shared.FONT.setColor(Color.WHITE);
		
		parameter = new FreeTypeFontParameter();
		parameter.size = 10;
		parameter.spaceX = 0;
		Shared.FONT_SMALL = generator.generateFont(parameter);
		Shared.FONT_SMALL.setColor(Color.WHITE);
		
		// The generator is released only after both fonts have been generated from it.
		generator.dispose();
	}

	@Override
	public void render () {
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		if(mode == 0){
			titleMenu.update(this);
			titleMenu.render(this);
		}
		else if(mode == 1){
			gameMenu.update(this);
			gameMenu.render(this);
		}
	}
	
	public void goToGameMenu(){
		gameMenu.initGame();
		mode = 1;
	}
	
	public void goToTitleMenu(int newScore, String newScoreString){
		// The comparison is strict, so a tie keeps the earlier best string, and a score of 0 never
		// replaces the initial empty string.
		if(newScore > bestScore){
			bestScore = newScore;
			bestScoreString = newScoreString;
		}
		mode = 0;
	}
	
	public int getBestScore(){
		return bestScore;
	}
	
	public String getBestScoreString(){
		return bestScoreString;
	}
}
