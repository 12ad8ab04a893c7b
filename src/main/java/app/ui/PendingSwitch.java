/*
 * Holds one deferred screen change for a ScreenManager and replays it through ScreenManager's
 * static show methods when run; which constructor built it decides which fields are set.
 */
package app.ui;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;

/**
 * A screen change queued while its screen was inactive.
 */
class PendingSwitch implements Runnable {
	private final ScreenManager manager;
	Alert alert;
	Displayable displayable;
	Item item;

	PendingSwitch(final ScreenManager manager, final Item item) {
		this.manager = manager;
		this.item = item;
	}

	PendingSwitch(final ScreenManager manager, final Alert alert, final Displayable displayable) {
		this.manager = manager;
		this.alert = alert;
		this.displayable = displayable;
	}

	PendingSwitch(final ScreenManager manager, final Displayable displayable) {
		this.manager = manager;
		this.displayable = displayable;
	}

	/**
	 * Item is checked first, then alert, so the displayable-only form, with both null, falls to
	 * the last branch.
	 */
	public void run() {
		if (item != null)
			ScreenManager.showItemIn(manager, item);
		else if (alert != null)
			ScreenManager.showAlertIn(manager, alert, displayable);
		else
			ScreenManager.showIn(manager, displayable);
	}
}
