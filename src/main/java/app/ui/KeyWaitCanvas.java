/*
 * Full-screen canvas that paints white prompt text on black and hands every released key code to
 * AppHelper.controller.handleKey; show() makes it current on the controller's display.
 */
package app.ui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public
class KeyWaitCanvas extends Canvas {

	protected void paint(final Graphics graphics) {
		graphics.setColor(0x00000000);
		graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
		graphics.setColor(255, 255, 255);
		graphics.drawString("B\u1ea5m m\u1ed9t ph\u00edm ..", 5, 5, Graphics.TOP | Graphics.LEFT);
	}

	protected void keyReleased(final int keyCode) {
		AppHelper.controller.handleKey(keyCode);
	}

	public void show() {
		AppHelper.controller.display.setCurrent(this);
	}
}
