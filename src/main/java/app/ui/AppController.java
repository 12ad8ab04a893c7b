package app.ui;

import javax.microedition.lcdui.Display;

/**
 * Owns the real display and moves it between the applications' screen managers.
 */
public
class AppController {
	public Display display;

	public AppController(final Display display) {
		this.display = display;
		ScreenManager.setDisplay(display);
		ScreenManager.allocate(AppHelper.screens.length);
	}

	public void switchTo(final int index) {
		AppHelper.activeIndex = index;
		ScreenManager.getInstance(index).flushPending();
	}

	public void showDefault() {
		new KeyWaitCanvas().show();
	}

	/**
	 * Any key on the prompt moves on to the application after the active one, wrapping around.
	 */
	public void handleKey(final int keyCode) {
		switchTo((AppHelper.activeIndex + 1) % AppHelper.screens.length);
	}
}
