/*
 * Plays a sprite animation once, centred on a point, and marks itself for removal when it ends. It
 * is built either from a preset type, which picks a random row of a shared sheet, or from a
 * caller-supplied Animation with its own cell size and delay. update first counts coldown down to
 * zero, then advances stateTime by the frame delta until the animation is finished, at which point
 * isDestroy returns true for the owner to act on. render also decrements coldown, so when both are
 * called each frame a delay of N lasts about N/2 frames.
 */
package com.ixrolia.ld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import menus.GameMenu;

public class GameAnimation implements GameEntity {

	private boolean destroy = false;
	private float x, y;
	private Animation<TextureRegion> animation;
	private float stateTime = 0;
	private int type;
	
	public static final int ANIM_HEAL = 0;
	public static final int ANIM_EXPLOSION = 1;
	public static final int ANIM_DESTROYER_EXPLOSION = 2;
	public static final int ANIM_DESTROYER_SHOOT = 3;
	public static final int ANIM_HUNTER01_MOVE = 4;
	public static final int ANIM_HUNTER02_MOVE = 5;
	
	private int cellSize = 16;
	/**
	 * Frames to wait before the animation starts advancing and drawing. It stays 0 for ANIM_HEAL
	 * and for unknown types.
	 */
	private int coldown;
	
	//type
	public GameAnimation(int type, float x, float y){
		this.x = x;
		this.y = y;
		this.type = type;
		
		if(type == ANIM_HEAL){
			// Each row of a sheet is a variant, and (int)(Math.random() * 4) gives row 0 to 3. For
			// heal this takes the first 4 frames of that row at 0.09 s each.
			animation = GameUtils.loadAnimation(Shared.ANIM_HEAL,
					4, (int)(Math.random() * 4), 0.09f, Animation.PlayMode.NORMAL);
			cellSize = 16;
		}
		else if(type == ANIM_EXPLOSION){
			// The explosion uses one of 16 rows of 8 frames and waits 0 to 4 frames first, so a
			// group of explosions created together starts unevenly.
			animation = GameUtils.loadAnimation(Shared.ANIM_EXPLOSION,
					8, (int)(Math.random() * 16), 0.07f, Animation.PlayMode.NORMAL);
			cellSize = 32;
			coldown = (int)(Math.random() * 5);
		}
		else if(type == ANIM_DESTROYER_EXPLOSION){
			animation = GameUtils.loadAnimation(Shared.ANIM_DESTROYER_EXPLOSION,
					8, (int)(Math.random() * 16), 0.07f, Animation.PlayMode.NORMAL);
			cellSize = 32;
			coldown = 0;
		}
		else if(type == ANIM_DESTROYER_SHOOT){
			animation = GameUtils.loadAnimation(Shared.ANIM_DESTROYER_SHOOT,
					4, (int)(Math.random() * 4), 0.07f, Animation.PlayMode.NORMAL);
			cellSize = 8;
			coldown = 0;
		}
		else if(type == ANIM_HUNTER01_MOVE){
			animation = GameUtils.loadAnimation(Shared.ANIM_HUNTER01_MOVE,
					4, (int)(Math.random() * 4), 0.08f, Animation.PlayMode.NORMAL);
			cellSize = 8;
			coldown = 0;
		}
		else if(type == ANIM_HUNTER02_MOVE){
			animation = GameUtils.loadAnimation(Shared.ANIM_HUNTER02_MOVE,
					4, (int)(Math.random() * 4), 0.08f, Animation.PlayMode.NORMAL);
			cellSize = 8;
			coldown = 0;
		}
	}
	
	//complexe
	public GameAnimation(Animation theAnimation, int cellSize, float x, float y, int coldown){
		this.x = x;
		this.y = y;
		this.cellSize = cellSize;
		this.coldown = coldown;
		animation = theAnimation;
		// Forces NORMAL play mode so isAnimationFinished can become true and the entity ends; a
		// looping mode set by the caller is overridden.
		animation.setPlayMode(Animation.PlayMode.NORMAL);
		stateTime = 0;
	}
	
	@Override
	public void update(GameMenu game) {
		if(coldown > 0){
			coldown--;
		}
		else{
			// Finish is tested before advancing, so the last frame is still drawn on the frame
			// where destroy is set.
			if(animation.isAnimationFinished(stateTime)){
				destroy = true;
			}
			else{
				stateTime += Gdx.graphics.getDeltaTime();
			}
		}
	}

	@Override
	public void render(GameMenu game) {
		if(coldown > 0){
			coldown--;
		}
		else if(animation != null){
			// Draws centred on x,y. With cellSize 32 and x = 100, the left edge is 84, plus
			// Shared.DECAL_X. An unknown type leaves animation null, and this check skips drawing
			// it.
			Shared.GAME_BATCH.draw(animation.getKeyFrame(stateTime),
		  			(int)(x - cellSize / 2) + Shared.DECAL_X, (int)(y - cellSize / 2 + Shared.DECAL_Y));
		}
	}
	
	public boolean isDestroy(){
		return destroy;
	}

}
