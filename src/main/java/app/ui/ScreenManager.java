/*
 * Gives each numbered screen its own view of one shared Display, and only the screen whose index
 * equals AppHelper.activeIndex reaches the device. A call from a background screen may first ask
 * the controller to switch to it. If it is still not active, the change is stored as a
 * PendingSwitch, and flushPending replays these in order. Each shown displayable gets or loses
 * switchCommand according to that screen's ScreenSettings. allocate and setDisplay must run before
 * getInstance or any showing, since they fill the static state the rest reads.
 */
package app.ui;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

public
class ScreenManager {
	public static final Command switchCommand = new Command("Chuy\u00ea\u0309n \u01b0\u0301ng du\u0323ng", Command.SCREEN, 1000);
	/**
	 * Indexed by screen number, sized by allocate and filled lazily by getInstance, so an index at
	 * or above the allocated size throws.
	 */
	private static ScreenManager[] instances;
	private static Display display;

	private Displayable current;
	private int index;
	private Vector pending;
	/**
	 * True only while flushPending replays the queue; makes isActive report false.
	 */
	private boolean flushing;
	/**
	 * Displayable that owns switchCommand when commandMode is 1; dropped when its type is no
	 * longer allowed.
	 */
	private Displayable commandTarget;

	static void allocate(final int maximum) {
		instances = new ScreenManager[maximum];
	}

	/**
	 * Drops queued changes and the remembered displayable but keeps the instance, so getInstance
	 * returns the same object afterwards.
	 */
	static void clearInstance(final int target) {
	    if (instances[target] != null) {
	        instances[target].pending.removeAllElements();
	        instances[target].current = null;
	    }
	}

	public static boolean playAlertSound(final AlertType alertType, final ScreenManager instance) {
		return alertType.playSound(display);
	}

	public static ScreenManager getInstance(final int index) {
		if (instances[index] == null)
			instances[index] = new ScreenManager(index);
		return instances[index];
	}

	ScreenManager(final int index) {
		flushing = false;
		pending = new Vector();
		this.index = index;
	}
	
	// Brings this screen to the front when allowed; true if it is the active one.
	private boolean isActive(final boolean switchIfNeeded) {
		if (!flushing) {
			if (AppHelper.activeIndex != index && switchIfNeeded && AppHelper.screens[index].switchable)
				AppHelper.controller.switchTo(index);
			if (AppHelper.activeIndex == index)
				return true;
		}
		return false;
	}

	/**
	 * allowed[0], [1] and [2] gate Form, List and TextBox. commandMode 0 never adds switchCommand,
	 * 1 gives it to the first eligible displayable only, and 2 gives it to every eligible one.
	 * Example: in mode 1 with no target, a Form that is shown gets the command and becomes the
	 * target. A List shown next then has it removed, as the target is still that Form.
	 */
	private void updateCommands(final Displayable displayable) {
		final ScreenSettings ss = AppHelper.screens[index];
		if (commandTarget instanceof Form && !ss.allowed[0] ||
			commandTarget instanceof List && !ss.allowed[1] ||
			commandTarget instanceof TextBox && !ss.allowed[2])
			commandTarget = null;
		if (displayable != null && ss.commandMode != 0 && (displayable == commandTarget || commandTarget == null || ss.commandMode == 2) && (displayable instanceof Form && ss.allowed[0] || displayable instanceof List && ss.allowed[1] || displayable instanceof TextBox && ss.allowed[2])) {
			if (ss.commandMode == 1)
				commandTarget = displayable;
			displayable.addCommand(switchCommand);
		} else
			if (displayable != null)
				displayable.removeCommand(switchCommand);
	}

	private void showAlert(final Alert alert, final Displayable displayable) {
		current = displayable;
		updateCommands(current);
		display.setCurrent(alert, displayable);
	}

	private void show(final Displayable displayable) {
		current = displayable;
		updateCommands(current);
		display.setCurrent(displayable);
	}

	private void showItem(final Item item) {
		display.setCurrentItem(item);
		try {
			// Waits 200 ms before reading back getCurrent, so current and the command update
			// follow the screen that holds the item.
			Thread.sleep(200);
		} catch (final InterruptedException e) {
		}
		current = display.getCurrent();
		updateCommands(current);
	}

	// Replays the screen changes queued while this screen was in the background.
	void flushPending() {
		if (pending.size() > 0) {
			flushing = true;
			int i = 0;
			// Size is re-read on each pass, so entries queued during replay also run before the
			// whole queue is cleared.
			while (i < pending.size()) {
				((PendingSwitch) pending.elementAt(i)).run();
				i++;
			}
			flushing = false;
			pending.removeAllElements();
		} else
			if (current != null)
				show(current);
	}

	public boolean equals(Object object) {
		object = object == this ? this : null;
		return object != null;
	}

	public static void setDisplay(final Display display) {
		ScreenManager.display = display;
	}

	public void callSerially(final Runnable runnable) {
		display.callSerially(runnable);
	}

	public static ScreenManager forScreen(final ScreenKey index) {
		return getInstance(index.index);
	}

	public void setCurrentItem(final Item item) {
		if (isActive(true))
			showItem(item);
		else
			pending.addElement(new PendingSwitch(this, item));
	}

	public void setCurrent(final Alert alert, final Displayable displayable) {
		if (isActive(true))
			showAlert(alert, displayable);
		else
			pending.addElement(new PendingSwitch(this, alert, displayable));
	}

	/**
	 * A null displayable shows the controller's default screen when active but is simply dropped
	 * in the background.
	 */
	public void setCurrent(final Displayable displayable) {
		if (isActive(true))
			if (displayable != null)
				this.show(displayable);
			else
				AppHelper.controller.showDefault();
		else
			if (displayable != null)
				pending.addElement(new PendingSwitch(this, displayable));
	}

	public Displayable getCurrent() {
		Displayable displayable;
		// Reports the target of the newest queued change, preferring its alert, so callers see
		// what will appear once the screen becomes active.
		if (pending.size() > 0) {
			final PendingSwitch pendingSwitch = (PendingSwitch) pending.elementAt(pending.size() - 1);
			if (pendingSwitch.alert != null)
				displayable = pendingSwitch.alert;
			else if (pendingSwitch.displayable != null)
				displayable = pendingSwitch.displayable;
			else
				displayable = null;
		} else
			displayable = current;
		return displayable;
	}

	public boolean flashBacklight(final int duration) {
		// Flashes only for the active screen; vibrate and the other queries below go straight to
		// the display regardless of index.
		return this.index == AppHelper.activeIndex ? display.flashBacklight(duration) : false;
	}

	public int getBestImageHeight(final int imageType) {
		return display.getBestImageHeight(imageType);
	}

	public int getBestImageWidth(final int imageType) {
		return display.getBestImageWidth(imageType);
	}

	public int getBorderStyle(final boolean highlighted) {
		return display.getBorderStyle(highlighted);
	}

	public int getColor(final int colorSpecifier) {
		return display.getColor(colorSpecifier);
	}

	public int numAlphaLevels() {
		return display.numAlphaLevels();
	}

	public boolean vibrate(final int duration) {
		return display.vibrate(duration);
	}

	public boolean isColor() {
		return display.isColor();
	}

	public int numColors() {
		return display.numColors();
	}

	/**
	 * These helpers call the private show methods directly, skipping the active check and the
	 * queue.
	 */
	static void showIn(final ScreenManager screenManager, final Displayable displayable) {
		screenManager.show(displayable);
	}

	static void showAlertIn(final ScreenManager screenManager, final Alert alert, final Displayable displayable) {
		screenManager.showAlert(alert, displayable);
	}

	static void showItemIn(final ScreenManager screenManager, final Item item) {
		screenManager.showItem(item);
	}
}
