/*
 * Variant of Hunter01 that keeps its update, fire-control and energy-display logic but uses its
 * own sprite sheet, a wider shot spread, a different laser sound and its own trail animation. Its
 * constructor lowers top speed to 3.7 from the 4.0 set by Hunter01.
 */
package Ship;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.ixrolia.ld.GameAnimation;
import com.ixrolia.ld.GameUtils;
import com.ixrolia.ld.Shared;

import java.util.ArrayList;
import java.util.List;

import menus.GameMenu;

import shoot.HunterShoot;

public class Hunter02 extends Hunter01 {

	protected int cpt = 0;
	
	public Hunter02(float x, float y, boolean playerOnControl) {
		super(x, y, playerOnControl);
		speed = 3.7f;
		speedFactor = 0.0f;
		acceleration = 0.05f;
		
		energy = 300;
 		energy = maxEnergy;
	}
	
	@Override
	protected void initRessources() {
		// Same row layout as Hunter01, so the inherited renderShip picks the healing, dead and
		// speed frames by the same indices.
		moveAnimations = new Animation[6];
		moveAnimations[0] = GameUtils.loadAnimation(Shared.SHIP_HUNTER2, 3, 0, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[1] = GameUtils.loadAnimation(Shared.SHIP_HUNTER2, 3, 1, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[2] = GameUtils.loadAnimation(Shared.SHIP_HUNTER2, 3, 2, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[3] = GameUtils.loadAnimation(Shared.SHIP_HUNTER2, 3, 3, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[4] = GameUtils.loadAnimation(Shared.SHIP_HUNTER2, 3, 4, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[5] = GameUtils.loadAnimation(Shared.SHIP_HUNTER2, 3, 5, 0.12f, Animation.PlayMode.LOOP);
		warning1 = GameUtils.loadAnimation(Shared.ANIM_WARNING, 12, 0, 0.08f, Animation.PlayMode.LOOP);
		warning2 = GameUtils.loadAnimation(Shared.ANIM_WARNING, 12, 1, 0.08f, Animation.PlayMode.LOOP);
	}

	protected List<HunterShoot> createShoot(){
		List<HunterShoot> shoots = new ArrayList<HunterShoot>();
		
		// By shootLevel, 0 gives one straight shot and 1 a pair angled at ±0.4. Level 2 gives
		// both, 3 shots. Level 3 gives the straight shot plus a ±0.4 pair and a steeper ±0.9 pair,
		// 5 shots. Each shot here passes true as its last argument, where Hunter01 passes false.
		if(shootLevel == 0 || shootLevel == 2 || shootLevel == 3){
			shoots.add(new HunterShoot(x + 14, y, 7f, 0f, true));
		}
		if(shootLevel == 1 || shootLevel == 2){
			shoots.add(new HunterShoot(x + 6, y + 14, 6.6f, 0.4f, true));
			shoots.add(new HunterShoot(x + 6, y - 14, 6.6f, -0.4f, true));
		}
		if(shootLevel == 3){
			shoots.add(new HunterShoot(x + 6, y + 12, 6.6f, 0.4f, true));
			shoots.add(new HunterShoot(x + 6, y - 12, 6.6f, -0.4f, true));
			shoots.add(new HunterShoot(x + 7, y + 17, 6.1f, 0.9f, true));
			shoots.add(new HunterShoot(x + 7, y - 17, 6.1f, -0.9f, true));
		}
		return shoots;
	}
	
	@Override
	protected void playShootSound(){
		// The player's shots play louder than AI shots.
		Shared.SOUND_LASER_3.play(playerOnControl ? 0.7f : 0.5f);
	}
	
	@Override
	protected void addMoveAnimation(GameMenu game) {
		game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_HUNTER02_MOVE, x - 16, y));
	}
}
