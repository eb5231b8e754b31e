/*
 * Runs the title screen: a scrolling background, an animated logo and a two-item menu moved with
 * Up and Down and confirmed with Space or Enter. Confirm either starts a game through Game or
 * exits the application. Game calls update and then render each frame, and the best score appears
 * only once it is above zero.
 */
package menus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolia.ld.Game;
import com.ixrolia.ld.GameUtils;
import com.ixrolia.ld.Shared;

import space.Space;

public class TitleMenu {

    private Space space;
    private Animation<TextureRegion> titleAnimation;
    private float statetime = 0;

    /**
     * 0 selects new game and 1 selects quit; the Java field default makes it start at 0.
     */
    private int mode;

    public TitleMenu() {
        space = new Space();
        titleAnimation = GameUtils.loadAnimation(Shared.TITLE_TITLE_ANIMATION, 4, 0, 0.12f, Animation.PlayMode.LOOP);
    }

    public void update( Game game ) {

        space.update();
        statetime += Gdx.graphics.getDeltaTime();

        if( Gdx.input.isKeyJustPressed(Input.Keys.SPACE ) || Gdx.input.isKeyJustPressed(Input.Keys.ENTER) ) {
            if( mode == 0 ) {
                Shared.SOUND_CONFIRM.play();
                game.goToGameMenu();
            }
            else
                Gdx.app.exit();
        }

        // Moving past either end plays the error sound and leaves mode unchanged; each update
        // handles only one of Down and Up, with Down checked first.
        if( Gdx.input.isKeyJustPressed(Input.Keys.DOWN) ) {
            if( mode == 0 ) {
                mode = 1;
                Shared.SOUND_SELEC.play();
            }
            else
                Shared.SOUND_ERROR.play();
        }
        else if( Gdx.input.isKeyJustPressed(Input.Keys.UP) ) {
            if( mode == 1 ) {
                mode = 0;
                Shared.SOUND_SELEC.play();
            }
            else
                Shared.SOUND_ERROR.play();
        }

    }

    public void render( Game game ) {

        Shared.GAME_BATCH.begin();

        space.render();

        Shared.GAME_BATCH.end();

        Shared.MENU_BATCH.begin();

        // The background and logo follow the shake offsets, while the menu item stays fixed.
        Shared.MENU_BATCH.draw(Shared.TITLE_FRONT,  0 + Shared.DECAL_X,   0 + Shared.DECAL_Y);
        Shared.MENU_BATCH.draw(titleAnimation.getKeyFrame(statetime), 224 + Shared.DECAL_X, 220 + Shared.DECAL_Y);
        Shared.MENU_BATCH.draw((mode == 0)? Shared.TITLE_NEWGAME : Shared.TITLE_QUIT, 240, 30 );

        if( game.getBestScore() > 0 ) {
            // Drawn dark, then light one pixel higher, as a drop shadow.
            Shared.FONT.setColor(.3f,.3f,.3f, 1);
            Shared.FONT.draw( Shared.MENU_BATCH, "BEST SCORE : " + game.getBestScoreString(),  2,  14);
            Shared.FONT.setColor(.9f,.9f,.9f, 1);
            Shared.FONT.draw( Shared.MENU_BATCH, "BEST SCORE : " + game.getBestScoreString(),  2,  15);
        }

        Shared.MENU_BATCH.end();

    }

}
