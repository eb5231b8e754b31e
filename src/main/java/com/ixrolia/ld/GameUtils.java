/*
 * Static helpers for building a one-row animation from a split sprite sheet, testing whether two
 * Shared direction codes are opposite, and clamping a float.
 */
package com.ixrolia.ld;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class GameUtils {
	public static Animation<TextureRegion> loadAnimation(TextureRegion[][] textureRegion,
			int nbFrames, int line, float frameDuration, Animation.PlayMode mode){
		TextureRegion[] frames = new TextureRegion[nbFrames];
		// Copies the first nbFrames cells of the given row; a row shorter than nbFrames throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0;i < nbFrames;i++){
			frames[i] = textureRegion[line][i];
		}
		Animation animation = new Animation(frameDuration, frames);
		animation.setPlayMode(mode);
	  
		return animation;
	}
	
	public static boolean isOpositeDirection(int dir1, int dir2){
		if((dir1 == Shared.DIR_DOWN && dir2 == Shared.DIR_UP) ||
				(dir2 == Shared.DIR_DOWN && dir1 == Shared.DIR_UP))
			return true;
		if((dir1 == Shared.DIR_LEFT && dir2 == Shared.DIR_RIGHT) ||
				(dir2 == Shared.DIR_LEFT && dir1 == Shared.DIR_RIGHT))
			return true;
		return false;
	}
	
	public static float stayInLimit(float number, float min, float max){
		float result = number;
		// For example, stayInLimit(12, 0, 10) returns 10 and stayInLimit(-3, 0, 10) returns 0. The
		// max test runs first, so if min > max a large value still gets max.
		if(result > max) result = max;
		else if(result < min) result = min;
		return result;
	}
}
