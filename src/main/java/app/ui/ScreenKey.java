package app.ui;

import javax.microedition.midlet.MIDlet;

/**
 * Base of each application's MIDlet; index picks its entry in AppHelper.screens.
 */
public abstract
class ScreenKey extends MIDlet {
	public int index;
}
