/*
 * Shows a short-lived floating text label that moves along increasing y, speeds up and fades out.
 * Its lifetime is a countdown of 110 updates. Once the countdown runs out, the label flags itself
 * destroyed and stops drawing, and the owner polls isDestroy to drop it. Each frame the text is
 * drawn twice: a grey shadow first, then a copy tinted by type one unit higher.
 */
package MapItem;

import com.ixrolia.ld.GameEntity;
import com.ixrolia.ld.Shared;

import menus.GameMenu;

public class MessagePoint implements GameEntity{

    private float x, y, speed, alpha;

    /**
     * Remaining lifetime in updates. Fading starts once it drops below 100.
     */
    private int cpt = 110;

    private String message;

    private int type;

    private boolean destroy;

    public static final int TYPE_POINTS = 0;
    public static final int TYPE_POWERUPS = 1;
    public static final int TYPE_INFORMATION = 2;

    public MessagePoint(float x, float y, String message, int type) {
        // Shifts the text left by 3 units per character to roughly centre it on the given x; for
        // example, "SHIELD !" (8 characters) starts 24 units left of x.
        this.x = x - (message.length() * 3);
        this.y = y;
        this.speed = 1;
        this.message = message;
        this.destroy = false;
        this.alpha = 1;
        this.type = type;
    }

    @Override
    public void update(GameMenu game) {

        if(!destroy) {
            cpt--;
            if(cpt <= 0) {
                destroy = true;
            } else {
                y += speed;
                // Every fourth tick adds 0.1 to the speed, so the label accelerates as it rises.
                if(cpt % 4 == 0) {
                    speed += 0.1;
                }
            }
            if(cpt < 100) {
                // Opacity follows the counter linearly; for example, cpt 50 gives alpha 0.5. Above
                // 100 the label stays fully opaque.
                alpha = cpt * 1f / 100f;
            }
        }
    }

    @Override
    public void render(GameMenu game) {
        if(!destroy) {
            Shared.FONT_SMALL.setColor(0.3f, 0.3f, 0.3f, alpha);
            Shared.FONT_SMALL.draw(Shared.GAME_BATCH, message, x, y);
            // An unknown type keeps the shadow colour for the second pass.
            if(type == TYPE_POINTS) {
                Shared.FONT_SMALL.setColor(1, 0.7f, 0.4f, alpha);
            } else if(type == TYPE_POWERUPS) {
                Shared.FONT_SMALL.setColor(0.6f, 1f, 0.4f, alpha);
            } else if(type == TYPE_INFORMATION) {
                Shared.FONT_SMALL.setColor(0.9f, 0.9f, 0.9f, alpha);
            }
            Shared.FONT_SMALL.draw(Shared.GAME_BATCH, message, x, y + 1);
        }
    }

    public boolean isDestroy() {
        return destroy;
    }
}
