/*
 * Paints a PaintSurface into an off-screen image and draws it onto a Graphics with one of eight
 * Sprite transforms, chosen by rotMode 0–7. Modes 1, 3, 5 and 7 include a quarter turn, so the
 * buffer is made with width and height swapped.
 */
package app.ui2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Screen rotation helper - renders a PaintSurface into an image and
 * draws it with one of 8 possible transforms (rotate + mirror).
 */
public final class ImageRotator {

    public final void paintRotated(Graphics g, int rotMode, PaintSurface surface) {
        int width;
        int height;

        // For a 240x320 surface in mode 1, the buffer is 320x240; turning it by ROT90 gives back a
        // 240x320 frame.
        switch (rotMode) {
            case 1:
            case 3:
            case 5:
            case 7:
                width = surface.getHeight();
                height = surface.getWidth();
                break;
            default:
                width = surface.getWidth();
                height = surface.getHeight();
                break;
        }
        // A new mutable image is built on every call.
        Image img = Image.createImage(width, height);
        Graphics imgG = img.getGraphics();
        surface.paintContent(imgG, width, height);

        Sprite sprite = new Sprite(img);
        int transform = Sprite.TRANS_NONE;

        // In the order of the rotation list.
        switch (rotMode) {
            case 1: transform = Sprite.TRANS_ROT90; break;
            case 2: transform = Sprite.TRANS_ROT180; break;
            case 3: transform = Sprite.TRANS_ROT270; break;
            case 4: transform = Sprite.TRANS_MIRROR; break;
            case 5: transform = Sprite.TRANS_MIRROR_ROT90; break;
            case 6: transform = Sprite.TRANS_MIRROR_ROT180; break;
            case 7: transform = Sprite.TRANS_MIRROR_ROT270; break;
            // Any value outside 1–7, including 0, draws untransformed.
            default: break;
        }

        sprite.setTransform(transform);
        // Places the transformed frame's top-left corner at the origin.
        sprite.setPosition(0, 0);
        sprite.paint(g);
    }
}
