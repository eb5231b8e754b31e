/*
 * Defines a hunter ship that spends energy both over time and per volley, and shows its energy as
 * a percent label and warning icons. Each update counts down the fire cooldown and drains one
 * energy point every drain interval. shoot checks the energy reserve, sets the cooldowns and adds
 * the volley built by createShoot to the game's shot list. Every energy change goes through the
 * overridden decrease and increase methods, so the cached percent string that renderShip draws
 * stays in step.
 */
package Ship;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolia.ld.GameAnimation;
import com.ixrolia.ld.GameUtils;
import com.ixrolia.ld.Shared;

import java.util.ArrayList;
import java.util.List;

import menus.GameMenu;

import shoot.HunterShoot;

public class Hunter01 extends BasicShip {

	/**
	 * Update count since the last drain tick; reset to 0 when it reaches the drain interval.
	 */
	protected int cpt = 0;
	protected Animation<TextureRegion> warning1;
	protected Animation<TextureRegion> warning2;
	/**
	 * Cached label such as "50%", rebuilt by calculateEnergyPercent so rendering does no number
	 * formatting per frame.
	 */
	protected String energyPercentString;
	/**
	 * Fire cooldown in updates; set to 12 on each shot attempt and counted down once per update.
	 */
	protected int cptShoot = 0;
	
	public Hunter01(float x, float y, boolean playerOnControl) {
		super(x, y, playerOnControl);
		width = 48.0f;
		height = 48.0f;
		
		speed = 4.0f;
		speedFactor = 0.0f;
		acceleration = 0.05f;
		
		energy = 200;
 		energy = maxEnergy;
		shootLevel = 0;
		energyPercentString = "100%";
		calculateEnergyPercent();
	}
	
	@Override
	protected void initRessources() {
		// Row 4 is drawn while healing and row 5 when dead; renderShip picks among the rows by
		// speedAnimation otherwise.
		moveAnimations = new Animation[6];
		moveAnimations[0] = GameUtils.loadAnimation(Shared.SHIP_HUNTER, 3, 0, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[1] = GameUtils.loadAnimation(Shared.SHIP_HUNTER, 3, 1, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[2] = GameUtils.loadAnimation(Shared.SHIP_HUNTER, 3, 2, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[3] = GameUtils.loadAnimation(Shared.SHIP_HUNTER, 3, 3, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[4] = GameUtils.loadAnimation(Shared.SHIP_HUNTER, 3, 4, 0.12f, Animation.PlayMode.LOOP);
		moveAnimations[5] = GameUtils.loadAnimation(Shared.SHIP_HUNTER, 3, 5, 0.12f, Animation.PlayMode.LOOP);
		warning1 = GameUtils.loadAnimation(Shared.ANIM_WARNING, 12, 0, 0.08f, Animation.PlayMode.LOOP);
		warning2 = GameUtils.loadAnimation(Shared.ANIM_WARNING, 12, 1, 0.08f, Animation.PlayMode.LOOP);
	}

	public void update(GameMenu game){
		super.update(game);
		
		if(cptShoot > 0){
			cptShoot--;
		}
		
		cpt++;
		
		// energy drains slowly over time, faster when the player controls the ship
		if(cpt==(playerOnControl ? 25 : 45)){
			cpt = 0;
			// The guard stops the drain once energy reaches 0; with player control, energy drops
			// by 1 every 25 updates.
			if(energy > 0){
				decreaseEnergy(1);
			}
		}
		
	}
	
	public void renderShip(GameMenu game) {
		if(dead){
			Shared.GAME_BATCH.draw(moveAnimations[5].getKeyFrame(statetime), (int)(x-width/2.0f) + Shared.DECAL_X, (int)(y-height/2.0f+ Shared.DECAL_Y));
		}else{
			if(cptHealing > 0){
				Shared.GAME_BATCH.draw(moveAnimations[4].getKeyFrame(statetime), (int)(x-width/2.0f) + Shared.DECAL_X, (int)(y-height/2.0f+ Shared.DECAL_Y));
			}else{
				Shared.GAME_BATCH.draw(moveAnimations[speedAnimation].getKeyFrame(statetime), (int)(x-width/2.0f) + Shared.DECAL_X, (int)(y-height/2.0f+ Shared.DECAL_Y));
			}
			
			// The near-empty icon takes priority over the low-energy one, so at most one warning
			// shows.
			if(this.getEnergy() <= 1){
				Shared.GAME_BATCH.draw(warning2.getKeyFrame(statetime), (int)(x-12 + Shared.DECAL_X), (int)(y+4+Shared.DECAL_Y));
			}else if(this.getEnergyPercent() < 0.30f){
				Shared.GAME_BATCH.draw(warning1.getKeyFrame(statetime), (int)(x-12 + Shared.DECAL_X), (int)(y+4+Shared.DECAL_Y));
			}
			if(game.getShipOnControl()==3){
				// The label is drawn twice, first as a dark copy one pixel lower that acts as a
				// shadow, then in a color set by thresholds on the 0-100 energyPercent scale.
				Shared.FONT_SMALL.setColor(0.3f, 0.3f, 0.3f, 1.0f);
				Shared.FONT_SMALL.draw(Shared.GAME_BATCH, energyPercentString, x + 4, y + 16);
				if(energyPercent<10){
					Shared.FONT_SMALL.setColor(1.0f, 0.2f, 0.0f, 1.0f);
				}else if(energyPercent<40){
					Shared.FONT_SMALL.setColor(1.0f, 0.7f, 0.0f, 1.0f);
				}else if(energyPercent>85){
					Shared.FONT_SMALL.setColor(0.3f, 1.0f, 0.2f, 1.0f);
				}else{
					Shared.FONT_SMALL.setColor(0.9f, 0.9f, 0.9f, 1.0f);
				}
				Shared.FONT_SMALL.draw(Shared.GAME_BATCH, energyPercentString, x + 4, y + 17);
			}
			
		}
	}
	
	protected void updateControls(GameMenu game) {
		super.updateControls(game);
		// && binds tighter than ||, so a fresh press shoots whatever cptShoot is, while a held key
		// only shoots once the cooldown reaches 0.
		if(Gdx.input.isKeyJustPressed(Keys.SPACE) || Gdx.input.isKeyPressed(Keys.SPACE) && cptShoot <=0){
			shoot(game);
		}
	}
	
	protected void shoot(GameMenu game){
		
		// A volley costs 1 energy but needs more than 8 in reserve; without player control it also
		// waits for cptIaShoot, and both cooldowns restart at 12.
		if(energy > 8){
			if(playerOnControl || cptIaShoot <=0){
				cptIaShoot = 12;
				cptShoot = 12;
				decreaseEnergy(1);
				game.getShoots().addAll(createShoot());
				playShootSound();
			}
		}else{
			if(playerOnControl){
				Shared.SOUND_ERROR.play();
			}
			// Setting the cooldown on failure too keeps a held key from replaying the error sound
			// every update.
			cptShoot = 12;
		}
		
	}
	
	protected List<HunterShoot> createShoot(){
		List<HunterShoot> shoots = new ArrayList<HunterShoot>();
		
		// By shootLevel, 0 gives one straight shot and 1 an angled pair. Level 2 gives both, 3
		// shots. Level 3 gives the angled pair plus two straight shots 3 px either side of center.
		// Any other level yields an empty list.
		if(shootLevel == 0 || shootLevel == 2){
			shoots.add(new HunterShoot(x + 14, y, 7f, 0f, false));
		}
		if(shootLevel == 1 || shootLevel == 2  || shootLevel == 3){
			shoots.add(new HunterShoot(x + 6, y + 14, 6.8f, 0.2f, false));
			shoots.add(new HunterShoot(x + 6, y - 14, 6.8f, -0.2f, false));
		}
		if(shootLevel == 3){
			shoots.add(new HunterShoot(x + 14, y + 3, 7f, 0f, false));
			shoots.add(new HunterShoot(x + 14, y - 3, 7f, 0f, false));
		}
		return shoots;
	}
	
	
	
	private void calculateEnergyPercent(){
		// Example: energy 100 of maxEnergy 200 gives 10000 / 200 = 50, so the label is "50%"; a
		// single-digit result such as 5 is padded to "05%".
		energyPercent = energy * 100 / maxEnergy;
		energyPercentString = String.valueOf(energyPercent);
		if(energyPercentString.length() < 2){
			energyPercentString = "0" + energyPercentString;
		}
		energyPercentString += "%";
	}
	
	/**
	 * Both overrides refresh the cached percent after the base class changes energy, so energy
	 * changes should go through them to keep the label current.
	 */
	protected void decreaseEnergy(int value){
		super.decreaseEnergy(value);
		calculateEnergyPercent();
	}
	protected void increaseEnergy(int value){
		super.increaseEnergy(value);
		calculateEnergyPercent();
	}

	protected void playShootSound(){
		// The player's shots play louder than AI shots.
		Shared.SOUND_LASER_2.play(playerOnControl ? 0.7f : 0.5f);
	}
	
	@Override
	protected void addMoveAnimation(GameMenu game) {
		game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_HUNTER01_MOVE, x - 16, y));
	}
	
}
