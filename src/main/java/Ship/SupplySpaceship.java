/*
 * Supply ship that fires EnergyShoot projectiles on each update while the space key is held, with
 * no fire cooldown of its own. Its sound is throttled instead: playShootSound starts a 20-update
 * counter, update counts it down, and shoot plays the sound again only once the counter reaches 0.
 * It has 5 energy, four animation rows and no energy display.
 */
package Ship;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.ixrolia.ld.GameUtils;
import com.ixrolia.ld.Shared;

import menus.GameMenu;

import shoot.EnergyShoot;

public class SupplySpaceship extends BasicShip {

	private int cptShootSound = 0;
	
	public SupplySpaceship(float x, float y, boolean playerOnControl) {
		super(x, y, playerOnControl);		
		width = 48.0f;
		height = 48.0f;
		
		speed = 3.1f;
		speedFactor = 0.0f;
		acceleration = 0.03f;
		
		energy = 5;
		maxEnergy = 5;
		
		iaSpeed = 1.4f;
	}
	
	protected void initRessources() {
		// Row 3 is the dead frame in renderShip; otherwise the row is chosen by speedAnimation.
		moveAnimations = new Animation[4];
		moveAnimations[0] = GameUtils.loadAnimation(Shared.SHIP_SUPPLY, 3, 0, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[1] = GameUtils.loadAnimation(Shared.SHIP_SUPPLY, 3, 1, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[2] = GameUtils.loadAnimation(Shared.SHIP_SUPPLY, 3, 2, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[3] = GameUtils.loadAnimation(Shared.SHIP_SUPPLY, 3, 3, 0.12f, Animation.PlayMode.LOOP);
	}
	
	protected void updateControls(GameMenu game) {
		super.updateControls(game);
		if(Gdx.input.isKeyPressed(Keys.SPACE)){
			shoot(game);
		}
		
	}
	
	protected void shoot(GameMenu game){
		// The EnergyShoot volley below is added after the base call regardless of what that call
		// does.
		super.shoot(game);
		if(cptShootSound <= 0){
			playShootSound();
		}
		
		// Level 0 gives one straight shot, level 1 an angled pair, and level 2 both, 3 shots; any
		// other level adds nothing.
		if(shootLevel == 0 || shootLevel == 2){
			game.addShoot(new EnergyShoot(x + 18, y, 5f, 0f));
		}
		if(shootLevel == 1 || shootLevel == 2){
			game.addShoot(new EnergyShoot(x + 14, y + 14, 4.6f, 0.4f));
			game.addShoot(new EnergyShoot(x + 14, y - 14, 4.6f, -0.4f));
		}
	}
	
	public void update(GameMenu game){
		if(cptShootSound>0){
			cptShootSound--;
		}
		super.update(game);
	}
	
	public void renderShip(GameMenu game) {
		if(dead){
			Shared.GAME_BATCH.draw(moveAnimations[3].getKeyFrame(statetime), (int)(x-width/2.0f) + Shared.DECAL_X, (int)(y-height/2.0f + Shared.DECAL_Y));
		}else{
			Shared.GAME_BATCH.draw(moveAnimations[speedAnimation].getKeyFrame(statetime), (int)(x-width/2.0f) + Shared.DECAL_X, (int)(y-height/2.0f + Shared.DECAL_Y));
		}
		
	}
	
	protected void playShootSound(){
		cptShootSound = 20;
		Shared.SOUND_HEAL.play();
	}
}
