package app.ui;

/**
 * How one application's screens take part in switching.
 */
public
class ScreenSettings {
	public boolean switchable;
	/**
	 * Form, List and TextBox, in that order.
	 */
	public boolean[] allowed;
	/**
	 * 0 never shows the switch command, 1 pins it to one displayable, 2 adds it to every allowed one.
	 */
	public int commandMode;

	public ScreenSettings(final boolean switchable, final boolean[] allowed, final int commandMode) {
		this.switchable = switchable;
		this.allowed = allowed;
		this.commandMode = commandMode;
	}
}
