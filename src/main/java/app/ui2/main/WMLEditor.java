package app.ui2.main;

import app.ui.AppController;
import app.ui.AppHelper;
import app.ui.CleanupDispatch;
import app.ui.ScreenKey;
import app.ui.ScreenManager;

import app.ui2.CodepageSelector;
import app.ui2.EditorTools;
import app.ui2.Hotkeys;
import app.ui2.HtmlStripping;
import app.ui2.IconLoader;
import app.ui2.LicenseGate;
import app.ui2.Localizer;
import app.ui2.RecentFiles;
import app.ui2.Settings;

import javax.microedition.lcdui.Display;

/**
 * The editor's MIDlet, the class the host starts. Its screens go through DISPLAY, its virtual
 * display.
 */
public class WMLEditor extends ScreenKey {
	public static ScreenManager DISPLAY;
	private static WMLEditor instance;
	private static String logoName;

	public WMLEditor() {
		instance = this;
	}

	public static WMLEditor getInstance() {
		return instance;
	}

	protected void startApp() {
		// A resume after pauseApp finds DISPLAY set and keeps the screen it had.
		if (DISPLAY == null) {
			AppHelper.controller = new AppController(Display.getDisplay(this));
			DISPLAY = ScreenManager.forScreen(this);
			Localizer.loadLanguage();
			if (LicenseGate.isLicenseAccepted())
				init();
			else
				LicenseGate.showLicense();
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(final boolean unconditional) {
	}

	/**
	 * Loads the stored settings and shows the editor; runs only once the licence is accepted.
	 */
	public void init() {
		Settings.loadSettings();
		CodepageSelector.loadSettings();
		RecentFiles.initFields();
		IconLoader.initFields();
		Hotkeys.loadSettings();
		HtmlStripping.loadSettings();
		DISPLAY.setCurrent(EditorTools.createScreen());
	}

	/**
	 * Resets every static through CleanupDispatch, so a new start in the same VM begins clean, then
	 * ends the MIDlet.
	 */
	public static void exit() {
		final WMLEditor midlet = instance;
		for (int slot = 0; slot <= 13; slot++)
			CleanupDispatch.runCleanup(967, 0, slot);
		Settings.cleanup();
		midlet.notifyDestroyed();
	}

	public static boolean isMidp2() {
		try {
			Class.forName("javax.microedition.lcdui.game.Sprite");
			return true;
		} catch (final Throwable e) {
			return false;
		}
	}

	public static void setLogoName(final String name) {
		logoName = name;
	}

	public static void cleanup() {
		DISPLAY = null;
		instance = null;
		logoName = null;
	}
}
