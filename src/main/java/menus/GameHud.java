/*
 * Draws the in-game overlay and handles the pause and game-over keys. GameMenu calls update each
 * frame before it advances the world, and it reads isOnPause to decide whether to freeze play.
 * GameMenu calls render inside the menu batch's begin/end, and render reads ship, score and timer
 * state back through GameMenu. Pause state lives here and is cleared by initGameHud at each new
 * game. statetime is advanced only in render and drives every looping animation.
 */
package menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolia.ld.GameUtils;
import com.ixrolia.ld.Shared;

public class GameHud {

    private Animation<TextureRegion>  lowPowerAnimation;
    private Animation<TextureRegion> outOfPowerAnimation;
    private Animation<TextureRegion>   destroyAnimation;

    private Animation<TextureRegion> pressSpaceAnimation;

    /**
     * Seconds summed from frame deltas in render; all four animations share it, so their frames
     * stay in step.
     */
    private float statetime = 0;

    private boolean onPause = false;

    public GameHud( ) {
        lowPowerAnimation   = GameUtils.loadAnimation(Shared.ANIM_INFORMATION, 4, 0, 0.12f, Animation.PlayMode.LOOP);
        outOfPowerAnimation = GameUtils.loadAnimation(Shared.ANIM_INFORMATION, 4, 1, 0.12f, Animation.PlayMode.LOOP);
        destroyAnimation    = GameUtils.loadAnimation(Shared.ANIM_INFORMATION, 4, 2, 0.12f, Animation.PlayMode.LOOP);
        pressSpaceAnimation = GameUtils.loadAnimation(Shared.ANIM_INFORMATION, 4, 3, 0.12f, Animation.PlayMode.LOOP);
    }

    /**
     * Called from GameMenu.initGame so a new run never starts paused.
     */
    public void initGameHud( ) {
        onPause = false;
    }

    public void update(GameMenu game ) {

        // Escape is ignored once the game is over, so the pause overlay cannot replace the
        // game-over screen.
        if( !game.isGameOver() && Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE) ) {
            onPause = !onPause;
            Shared.SOUND_CONFIRM.play();
        }

        // Confirm either resumes a paused game or, after game over, asks GameMenu to return to the
        // title; GameMenu.update does the actual switch at its end.
        if( (onPause || game.isGameOver()) && (Gdx.input.isKeyJustPressed(Input.Keys.SPACE ) || Gdx.input.isKeyJustPressed(Input.Keys.ENTER)) ) {
                Shared.SOUND_CONFIRM.play();
                if( onPause ) onPause = !onPause;
                if( game.isGameOver() ) game.goToTitle();
        }

    }

    public void render( GameMenu game ) {

        // Background row 2 marks a dead ship, row 1 the ship under control and row 0 any other; a
        // dead ship shows row 2 even while controlled.
        int shipControl = game.getShipOnControl();

        // DRAW HUD BACKS
        Shared.MENU_BATCH.draw(Shared.HUD_HUNTER_BACK[game.getHunter01().isDead() ? 2 : (shipControl == 1) ? 1 : 0][0], 2, 0);
        Shared.MENU_BATCH.draw(Shared.HUD_HUNTER_BACK[game.getHunter02().isDead() ? 2 : (shipControl == 2) ? 1 : 0][0], 204, 0);
        Shared.MENU_BATCH.draw(Shared.HUD_SUPPLY_BACK[game.getSupplyShip().isDead() ? 2 : (shipControl == 3) ? 1 : 0][0], 406, 0);

        // DRAW HUD ICONS
        Shared.MENU_BATCH.draw((game.getShipOnControl() == 1) ? Shared.HUD_HUNTER01B : Shared.HUD_HUNTER01, 2, 1);
        Shared.MENU_BATCH.draw((game.getShipOnControl() == 2) ? Shared.HUD_HUNTER02B : Shared.HUD_HUNTER02, 204, 1);

        // DRAW HUD BARS
        Shared.MENU_BATCH.draw(
                (game.getHunter01().getEnergy() < 10) ? Shared.HUD_HUNTER_BAR3 : (game.getHunter01().getEnergyPercent() < 0.4f) ? Shared.HUD_HUNTER_BAR2 : Shared.HUD_HUNTER_BAR1,
                66, 4, 0, 0, (int)((132.f*game.getHunter01().getEnergyPercent())),8);

        // Each hunter bar is cropped to 132 pixels times the energy fraction, so 0.5 gives 66
        // pixels; it uses the third sprite below 10 energy, the second below 40 percent and the
        // first otherwise.
        Shared.MENU_BATCH.draw(
                (game.getHunter02().getEnergy() < 10) ? Shared.HUD_HUNTER_BAR3 : (game.getHunter02().getEnergyPercent() < 0.4f) ? Shared.HUD_HUNTER_BAR2 : Shared.HUD_HUNTER_BAR1,
                268, 4, 0, 0, (int)((132.f*game.getHunter02().getEnergyPercent())),8);

         // Draws one segment per supply energy point, 24 pixels apart from x 516; at 2 energy
         // every segment uses row 1, at 1 energy row 2.
         for( int i = 0; i < game.getSupplyShip().getEnergy(); i++ )
             Shared.MENU_BATCH.draw(Shared.HUD_SUPPLY_BAR[ (game.getSupplyShip().getEnergy() == 1 ) ? 2 : (game.getSupplyShip().getEnergy() == 2 ) ? 1 : 0 ][0],516+(i*24), 4);

        // DRAW LOW POWER ALERT
        if( !game.isGameOver()) {
            // Only one alert shows, checked in the order destroyed, out of power, low power; the
            // two power alerts are skipped while the supply ship is controlled.
            if( game.getPlayerShip().isDead() ) {
                Shared.MENU_BATCH.draw(destroyAnimation.getKeyFrame(statetime), 276, 330);
            }
            else if( (game.getShipOnControl() != 3) && game.getPlayerShip().getEnergy() < 10 ) {
                Shared.MENU_BATCH.draw(outOfPowerAnimation.getKeyFrame(statetime), 276, 330);
            }
            else if( (game.getShipOnControl() != 3) && game.getPlayerShip().getEnergyPercent() < 0.4f) {
                Shared.MENU_BATCH.draw(lowPowerAnimation.getKeyFrame(statetime),    276, 330);
            }
        }

        // GAME OVER
        if( game.isGameOver() ) {

            Shared.MENU_BATCH.draw(Shared.HUD_GAMEOVER, 160, 180);
            Shared.MENU_BATCH.draw(pressSpaceAnimation.getKeyFrame(statetime), 276, 180);
        }
        else if( onPause ) {
            Shared.MENU_BATCH.draw(Shared.HUD_PAUSE, 160, 180);
            Shared.MENU_BATCH.draw(pressSpaceAnimation.getKeyFrame(statetime), 276, 180);
        }

        // The score is drawn dark, then light one pixel higher, which gives it a drop shadow.
        Shared.FONT_SMALL.setColor(.3f,.3f,.3f,1);
        Shared.FONT_SMALL.draw( Shared.MENU_BATCH, game.getPointsString()     , 558, 355);
        Shared.FONT_SMALL.draw( Shared.MENU_BATCH, String.valueOf(game.getTimer()), 6, 355);
        Shared.FONT_SMALL.setColor(.9f,.9f,.9f,1);
        Shared.FONT_SMALL.draw( Shared.MENU_BATCH, game.getPointsString()     , 558, 356);

        // Advanced here rather than in update, so the overlay animations keep moving while paused.
        statetime += Gdx.graphics.getDeltaTime();
    }

    public boolean isOnPause() { return onPause; }
}
