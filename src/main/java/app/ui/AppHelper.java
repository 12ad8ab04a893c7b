package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Static services shared by the bundled applications. The two trailing ints of each call (every
 * caller passes -57, 0) mark the call site and change nothing.
 */
public final
class AppHelper {
	public static PrintStream out = System.out;
	public static AppController controller;
	public static int activeIndex;
	/**
	 * One entry per application. Index 0 is the editor: switchable, Form, List and TextBox allowed,
	 * and the switch command on every one of them (mode 2).
	 */
	public static ScreenSettings[] screens = {
		new ScreenSettings(true, new boolean[] {true, true, true}, 2)
	};

	private AppHelper() {
	}

	public static RecordStore openRecordStore(final String name, final boolean create, final int site, final int flags) throws RecordStoreException {
		return RecordStore.openRecordStore(name, create);
	}

	public static void deleteRecordStore(final String name, final int site, final int flags) throws RecordStoreException {
		RecordStore.deleteRecordStore(name);
	}

	/**
	 * On a device every class reads resources from the suite's JAR. A platform class such as
	 * Integer does not on a desktop VM, so the suite's own class loader is asked instead.
	 */
	public static InputStream getResourceAsStream(final Class owner, final String name, final int site, final int flags) {
		return AppHelper.class.getResourceAsStream(name);
	}

	public static Image createImage(final String name, final int site, final int flags) throws IOException {
		return Image.createImage(name);
	}

	public static Class loadClass(final String name, final int site, final int flags) throws ClassNotFoundException {
		return Class.forName(name);
	}

	/**
	 * A class finished its lazy set-up.
	 */
	public static void notifyInit(final int id, final int site, final int flags) {
		out.println("Init " + id);
	}

	/**
	 * Handles the commands the runtime adds itself; true when the listener has nothing more to do.
	 */
	public static boolean dispatchCommand(final CommandListener listener, final Command command, final Displayable displayable) {
		if (command == ScreenManager.switchCommand) {
			controller.showDefault();
			return true;
		}
		return false;
	}
}
