/*
 * Holds the common behaviour of the fleet's ships. Each update, a dead ship drifts left, the
 * player's ship follows the arrow keys, and the others run a simple AI. The AI picks a random
 * target away from asteroid rows and moves toward it. All motion goes through move, which ramps
 * speedFactor and clamps to the screen, then through absoluteMove, which keeps the collision
 * rectangle aligned with x and y. The game calls the contact methods for shots, asteroids and
 * items; they apply damage, shields, healing and upgrades, and return true when the other object
 * was hit. When the game reports control mode 3, uncontrolled ships also take hits, collect items,
 * shoot and slow down.
 */
package Ship;

import MapItem.MessagePoint;
import MapItem.Powerup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ixrolia.ld.GameAnimation;
import com.ixrolia.ld.GameEntity;
import com.ixrolia.ld.GameUtils;
import com.ixrolia.ld.Shared;

import selrinex.Asteroid;

import menus.GameMenu;

import shoot.BasicShoot;

public abstract class BasicShip implements GameEntity{

    /**
     * width is used only for the horizontal screen margin in move.
     */
    protected float x, targetX, y, targetY, lastDx = 0, lastDy = 0, width = 48, height = 48;

    /**
     * speed drives the player's ship and iaSpeed the AI. speedFactor, kept in 0..1, scales every
     * move.
     */
    protected float speed = 4.9f, iaSpeed = 2, currentIaSpeed = iaSpeed, speedFactor = 0;

    protected float acceleration = 0.05f;

    /**
     * cptIaShoot is the AI firing cooldown: shoot sets it to 12 and update counts it down.
     */
    protected int direction = Shared.DIR_RIGHT, xFrame, yFrame, cptIaShoot = 0;

    protected Animation<TextureRegion>[] moveAnimations;

    protected Animation<TextureRegion> switchAnimation;
    protected Animation<TextureRegion> shieldAnimation;
    protected boolean playSwitchAnimation = false;

    protected int speedAnimation;

    protected float statetime = 0, animStatetime = 0;

    /**
     * energy stays within 0..maxEnergy. getEnergyPercent returns it as a fraction, not a
     * percentage.
     */
    protected int energy = 200, maxEnergy = 200, energyPercent = 100;
    protected boolean dead = false;

    protected Rectangle collision;

    /**
     * Set to 10 by each heal and counted down by update.
     */
    protected int cptHealing = 0;

    protected float xLimit = 90;

    /**
     * Raised by shoot pickups, up to 2 for the supply ship and 3 for the others.
     */
    protected int shootLevel;

    /**
     * A shield absorbs exactly one hit and is then removed.
     */
    protected boolean shield = false;

    protected boolean playerOnControl = true;

    public BasicShip(float x, float y, boolean playerOnControl) {
        this.x = x;
        this.y = y;
        this.playerOnControl = playerOnControl;
        energy = maxEnergy;

        // Runs before the collision rectangle exists, so subclass implementations must not touch
        // collision.
        initRessources();
        // The hit box is 24 by 42, centred on the start position: x-12..x+12 and y-21..y+21.
        collision = new Rectangle(x -12, y - 21, 24, 42);
        switchAnimation = GameUtils.loadAnimation(Shared.ANIM_SWITCH, 8, 0, 0.09f, Animation.PlayMode.NORMAL);
        shieldAnimation = GameUtils.loadAnimation(Shared.SHIP_SHIELD, 3, 0, 0.11f, Animation.PlayMode.LOOP);
    }

    protected abstract void initRessources();

    @Override
    public void update(GameMenu game) {
        if(cptHealing > 0) {
            cptHealing--;
        }

        if(cptIaShoot > 0) {
            cptIaShoot--;
        }

        // A dead ship drifts left at 0.8 per update while x is above -20.
        if(dead && x > -20) {
            absoluteMove(-0.8f, 0, game);
        } else if(playerOnControl) {
            updateControls(game);
        } else {
            updateIA(game);
        }
        // Frame row 0 is used when slow or facing left, and row 2 only near full speed facing
        // right.
        if(speedFactor < 0.15 || direction == Shared.DIR_LEFT) {
            speedAnimation = 0;
        } else if(speedFactor < 0.85 || direction != Shared.DIR_RIGHT) {
            speedAnimation = 1;
        } else {
            speedAnimation = 2;
        }
    }

    @Override
    public void render(GameMenu game) {

        if(dead) {
            Shared.GAME_BATCH.setColor(0.3f, 0.3f, 0.3f, 1f);
        } else if(!isPlayerOnControl()) {
            // Uncontrolled ships are dimmed, but in mode 3 they are tinted warm instead.
            if(game.getShipOnControl() != 3) {
                Shared.GAME_BATCH.setColor(0.23f, 0.23f, 0.23f, 1f);
            } else {
                Shared.GAME_BATCH.setColor(0.8f, 0.7f, 0.7f, 1f);
            }
        }

        renderShip(game);
        if(shield) {
            Shared.GAME_BATCH.draw(shieldAnimation.getKeyFrame(statetime), x - 24 + Shared.DECAL_X, y - 24 + Shared.DECAL_Y);
        }
        // The tint is reset after the ship and shield are drawn, so it does not leak into later
        // draws.
        Shared.GAME_BATCH.setColor(1, 1, 1, 1f);

        if(playSwitchAnimation) {
            // animStatetime advances only while the switch effect plays; takeControl resets it to
            // replay the effect once.
            if(switchAnimation.isAnimationFinished(animStatetime)) {
                playSwitchAnimation = false;
            } else {
                Shared.GAME_BATCH.draw(switchAnimation.getKeyFrame(animStatetime), x - 24 + Shared.DECAL_X, y - 24 + Shared.DECAL_Y);
                animStatetime += Gdx.graphics.getDeltaTime();
            }
        }
        statetime += Gdx.graphics.getDeltaTime();
    }

    protected abstract void renderShip(GameMenu game);

    protected void updateControls(GameMenu game) {
        float dx = 0, dy = 0;
        int newDir = direction;
        // Keys are read in order, so UP overrides DOWN and RIGHT overrides LEFT, and the last
        // pressed axis sets the direction.
        if(Gdx.input.isKeyPressed(Input.Keys.DOWN)) {
            dy = -speed;
            newDir = Shared.DIR_DOWN;
        }
        if(Gdx.input.isKeyPressed(Input.Keys.UP)) {
            dy = speed;
            newDir = Shared.DIR_UP;
        }
        if(Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
            dx = -speed;
            newDir = Shared.DIR_LEFT;
        }
        if(Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
            // Moving right is 1.5 times faster; for example, a speed of 4.9 gives 7.35 before
            // scaling.
            dx = speed * 1.5f;
            newDir = Shared.DIR_RIGHT;
        }
        move(game, dx, dy, newDir);
    }

    private void updateIA(GameMenu game) {
        float dx = 0, dy = 0;
        int newDir = direction;
        currentIaSpeed =  iaSpeed;
        // In mode 3 the AI slows to 40%; for example, iaSpeed 2 becomes 0.8.
        if(game.getShipOnControl() == 3) {
            currentIaSpeed *= 0.4;
        }
        // A target of (0, 0) means no target yet, so one is chosen on the first AI update.
        if(targetX == 0 && targetY == 0) {
            targetY = searchYWithoutDanger(game);
            targetX = searchX(game);
        }

        // A 10-unit dead zone on each axis stops jitter. Vertical speed is 60% of the AI speed,
        // and backing up is fixed at 1 unit.
        if(Math.abs(targetY - y) > 10) {
            if(targetY > y) {
                dy = (float) (currentIaSpeed * 0.6);
            } else {
                dy = (float) (-(currentIaSpeed * 0.6));
            }
        }

        if(Math.abs(targetX - x) > 10) {
            if(targetX > x) {
                dx = currentIaSpeed;
                newDir = Shared.DIR_RIGHT;
            } else {
                dx = -1;
                newDir = Shared.DIR_LEFT;
            }
        }

        // The AI fires only in mode 3, off cooldown and with an asteroid just below. The supply
        // ship never fires here.
        if(canSeeDanger(game) && cptIaShoot <= 0 && game.getShipOnControl() == 3 && !(this instanceof SupplySpaceship)) {
            shoot(game);
        }

        // Once within 10 units on both axes, the ship picks a new target and skips moving this
        // update.
        if(dx == 0 && dy == 0) {
            targetY = searchYWithoutDanger(game);
            targetX = searchX(game);
        } else {
            move(game, dx, dy, newDir);
        }

    }

    private void move(GameMenu game, float dx, float dy, int newDir) {

        // speedFactor rises or falls by 0.05 per update, so reaching full speed from rest takes 20
        // updates. Reversing drops it straight to 0.05.
        if(dx == 0 && dy == 0) {
            speedFactor -= acceleration;
        } else if(GameUtils.isOpositeDirection(newDir, direction)) {
            speedFactor = 0.05f;
        } else {
            speedFactor += acceleration;
        }

        if(energy == 0) {
            // With no energy the factor shrinks to 30% on every move, so the ship barely moves.
            speedFactor *= 0.3;
        }

        direction = newDir;
        speedFactor = GameUtils.stayInLimit(speedFactor, 0, 1);

        dx *= speedFactor;
        dy *= speedFactor;
        // Diagonal moves are scaled by 0.75. For example, right and up at factor 0.5 give 3.675
        // and 2.45, then 2.76 and 1.84.
        if(dx != 0 && dy != 0) {
            dx *= 0.75;
            dy *= 0.75;
        }

        // Each axis is checked separately, so a ship at an edge can still slide along it. x stays
        // within width/2 of both sides; y stays above 20 and below GAME_HEIGHT.
        if(x + dx < Shared.GAME_WIDTH - (width / 2) && x + dx > (width / 2)) {
            absoluteMove(dx, 0, game);
        }

        if(y + dy < Shared.GAME_HEIGHT && y + dy > 20) {
            absoluteMove(0, dy, game);
        }
    }

    protected void absoluteMove(float dx, float dy, GameMenu game) {
        x += dx;
        y += dy;
        // The collision rectangle moves by the same delta, so hit tests follow the ship.
        collision.setX(collision.getX() + dx);
        collision.setY(collision.getY() + dy);

        // The controlled ship has a 20% chance per update to spawn a move effect while going right
        // faster than 2. The base hook does nothing.
        if(playerOnControl && dx > 2 && Math.random() < 0.2) {
            addMoveAnimation(game);
        }
    }

    protected void shoot(GameMenu game) {
        // The base version only arms the 12-update cooldown that updateIA reads.
        cptIaShoot = 12;
    }

    private void updateAnimation() {

        if(acceleration < 0.3) {
            yFrame = 0;
        } else if(acceleration < 0.9) {
            yFrame = 1;
        } else {
            yFrame = 2;
        }
    }

    protected void decreaseEnergy(int value) {
        // A ship dies on the first hit after reaching 0 energy, not when it reaches 0. At 35 per
        // hit from 200: after five hits energy is 25, the sixth clamps it to 0, and the seventh
        // kills.
        if(energy == 0) {
            dead = true;
        } else {
            energy -= value;
            if(energy < 0) {
                energy = 0;
            }
        }
    }

    protected void increaseEnergy(int value) {
        energy += value;
        // Each heal, even a capped one, restarts the 10-update healing counter.
        cptHealing = 10;
        if(energy > maxEnergy) {
            energy = maxEnergy;
        }
    }

    protected float searchYWithoutDanger(GameMenu game) {
        // Candidate rows are drawn at random from [30, 330). A row counts as dangerous if any
        // visible asteroid lies within 24 of it.
        float newY = (float) (Math.random() * 300 + 30), shootRange = 24;
        int cpt = 0;
        boolean onDanger = true;
        while(onDanger && cpt < 10) {
            onDanger = false;
            for(Asteroid a : game.getAsteroids()) {
                if(a.isVisible()
                        && a.getY() < newY + shootRange
                        && a.getY() > newY - shootRange) {
                    onDanger = true;
                    break;
                }
            }
            // After 10 rejected rows, the loop ends and the eleventh candidate is returned
            // unchecked.
            if(onDanger) {
                cpt++;
                newY = (float) (Math.random() * 300 + 30);
            } else {
                return newY;
            }
        }

        return newY;
    }

    protected boolean canSeeDanger(GameMenu game) {
        for(Asteroid a : game.getAsteroids()) {
            // Danger means a visible asteroid up to 24 units below the ship's current y.
            if(a.isVisible()
                    && a.getY() < y
                    && a.getY() > y - 24) {
                return true;
            }
        }
        return false;
    }

    protected float searchX(GameMenu game) {
        // Random target column in [120, 420).
        return (float) (Math.random() * 300 + 120);
    }

    public boolean isDead() {
        return dead;
    }

    public float getEnergyPercent() {
        return (float) energy / maxEnergy;
    }

    public boolean isPlayerOnControl() {
        return playerOnControl;
    }

    public void setPlayerOnControl(boolean playerOnControl) {
        this.playerOnControl = playerOnControl;
    }

    public int getEnergy() {
        return energy;
    }

    public boolean onEnergyContact(GameMenu game, BasicShoot s) {
        // Only living ships other than the supply ship take energy from a shot, 1 point per hit.
        if(!dead && !(this instanceof SupplySpaceship)) {
            if(collision.contains(s.getX(), s.getY())) {
                increaseEnergy(1);
                return true;
            }
        }
        return false;
    }

    public boolean onShootContact(GameMenu game, BasicShoot s) {
        // Hits count only against the controlled ship, or against any ship in mode 3. Only the
        // shot's point is tested against the hit box.
        if(!dead && (playerOnControl || game.getShipOnControl() == 3)) {
            if(collision.contains(s.getX(), s.getY())) {
                Shared.SOUND_EXPLOSE_2.play();
                if(shield) {
                    shield = false;
                } else {
                    if(this instanceof SupplySpaceship) {
                        decreaseEnergy(1);
                    } else {
                        decreaseEnergy(35);
                    }
                }
                addHitAnimation(game);
                return true;
            }
        }
        return false;
    }

    public boolean onAsteroidContact(GameMenu game, Asteroid a) {
        if(!dead && (playerOnControl || game.getShipOnControl() == 3)) {
            if(a.getCollision().overlaps(collision)) {
                if(shield) {
                    shield = false;
                } else {
                    // Asteroids deal 50, or 1 to the supply ship, and the sound plays only when no
                    // shield absorbed the hit.
                    decreaseEnergy((this instanceof SupplySpaceship) ? 1 : 50);
                    Shared.SOUND_EXPLOSE_2.play();
                }
                addHitAnimation(game);
                return true;
            }
        }
        return false;
    }

    public boolean onItemContact(GameMenu game, Powerup p) {
        if(!dead && (playerOnControl || game.getShipOnControl() == 3)) {
            if(collision.contains(p.getX(), p.getY())) {
                Shared.SOUND_PICKUP.play();
                if(p.getType() == Powerup.POWERUP_INCREASESHOOT) {
                    // Upgrades stop at level 2 for the supply ship and level 3 for the others.
                    // Extra upgrades give 50 points instead.
                    if(shootLevel >= 2 &&
                            (this instanceof SupplySpaceship
                                    || shootLevel >= 3)) {
                        game.addMessage(x, y + 16,"MAX SHOOT UPGRADE", MessagePoint.TYPE_INFORMATION);
                        game.incPointsWithMessage(50, x, y);
                    } else {
                        shootLevel++;
                        game.addMessage(x, y,"UPGRADE SHOOT", MessagePoint.TYPE_POWERUPS);
                    }
                } else if(p.getType() == Powerup.POWERUP_SHIELD) {
                    // A second shield is converted into 50 points.
                    if(isShield()) {
                        game.addMessage(x, y + 16,"YOU ALREADY HAVE A SHIELD", MessagePoint.TYPE_INFORMATION);
                        game.incPointsWithMessage(50, x, y);
                    } else {
                        game.addMessage(x, y + 16,"SHIELD !", MessagePoint.TYPE_POWERUPS);
                        shield = true;
                    }
                } else if(p.getType() == Powerup.POWERUP_50) {
                    game.incPointsWithMessage(50, x, y);
                } else if(p.getType() == Powerup.POWERUP_100) {
                    game.incPointsWithMessage(100, x, y);
                }
                return true;
            }
        }
        return false;
    }

    public void giveControl(GameMenu game) {
        // On losing control, the ship gets a random xLimit in [80, 150) and an AI speed in [1, 3).
        xLimit = (float) (80 + Math.random() * 70);
        iaSpeed = (float) (1 + Math.random() * 2);
        playerOnControl = false;
    }

    public void takeControl(GameMenu game) {
        Shared.SOUND_SWITCH.play();
        playerOnControl = true;
        animStatetime = 0;
        playSwitchAnimation = true;
    }

    protected void addMoveAnimation(GameMenu game) {

    }

    private void addHitAnimation(GameMenu game) {
        // Three explosions are scattered within a 16 by 12 box around the ship, then the global
        // screen shake is started.
        game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_EXPLOSION, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 12) + Shared.DECAL_Y));
        game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_EXPLOSION, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 12) + Shared.DECAL_Y));
        game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_EXPLOSION, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 12) + Shared.DECAL_Y));
        Shared.DECAL_Y = 4;
        Shared.CPT_DECAL = 3;
        Shared.CPT_DECALBIS = 2;
        // A dead ship gets four more explosions and a longer shake. These explosions already
        // include the DECAL_Y of 4 set above.
        if(dead) {
            game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_EXPLOSION, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 12) + Shared.DECAL_Y));
            game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_EXPLOSION, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 12) + Shared.DECAL_Y));
            game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_EXPLOSION, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 12) + Shared.DECAL_Y));
            game.getAnimations().add(new GameAnimation(GameAnimation.ANIM_EXPLOSION, (float) (x - 8 + Math.random() * 16) + Shared.DECAL_X, (float) (y - 8 + Math.random() * 12) + Shared.DECAL_Y));
            Shared.DECAL_Y = 5;
            Shared.CPT_DECAL = 3;
            Shared.CPT_DECALBIS = 4;
        }

    }

    public boolean isShield() {
        return shield;
    }

    public void giveShield() {
        shield = true;
    }

    public int getShootLevel() {
        return shootLevel;
    }
}
