/*
 * Runs the editor in the headless host and checks behaviour that spans screens: the licence gate,
 * the switch prompt, quitting and restarting, the cleanup dispatch, language choice, recent files
 * and lazy setup of settings. Each test gets a new host with empty memory record stores, so the
 * licence starts unaccepted. Within one test, Host.restart keeps the same stores, which is how
 * persistence across a restart is checked.
 */
package app.ui2;

import static org.junit.Assert.*;

import app.ui.CleanupDispatch;
import app.ui.KeyWaitCanvas;
import app.ui.ScreenManager;
import app.ui2.main.WMLEditor;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.util.MemoryRecordStoreManager;
import org.microemu.util.RecordStoreImpl;

public class RuntimeTest {
    @Before
    public void start() {
        Host.start();
    }

    @Test
    public void licenceOkOpensTheEditorAndIsRemembered() {
        PaintSurface licence = Host.licence();
        assertTrue(licence.getText().startsWith("LICENSE"));
        // Acceptance is only recorded once OK fires, so the flag is still false while the licence
        // is shown.
        assertFalse(LicenseGate.isLicenseAccepted());
        Host.command("OK");
        Host.editor();
        assertTrue(LicenseGate.isLicenseAccepted());
        // The restart goes straight to the editor with no licence, because acceptance was stored.
        Host.restart();
        Host.editor();
    }

    @Test
    public void licenceExitQuits() {
        Host.licence();
        // Exit on the licence ends the editor, which leaves the launcher and a null display, and
        // stores no acceptance.
        Host.command("Thoa\u0301t");
        Host.waitFor(List.class, "Launcher");
        assertNull(WMLEditor.DISPLAY);
        assertFalse(LicenseGate.isLicenseAccepted());
    }

    @Test
    public void switchCommandShowsThePromptAndAKeyBringsTheScreenBack() {
        Host.startEditor();
        Host.command("Options");
        List settings = Host.waitFor(List.class, "Options");
        // The switch command shows a key-wait canvas, and a key press there must bring back the
        // very same Options list object.
        Host.command(ScreenManager.switchCommand.getLabel());
        Host.waitFor(KeyWaitCanvas.class, null);
        Host.key(Canvas.KEY_NUM1);
        assertSame(settings, Host.waitFor(List.class, "Options"));
    }

    @Test
    public void quitResetsTheStaticsAndANewStartBeginsClean() {
        Host.startEditor();
        // Both values live in statics: quitting must restore their defaults, while the recent
        // file, kept in a record store, survives the restart.
        RecentFiles.addRecent("/a.txt");
        PaintSurface.setBackgroundColor(0x123456);
        Host.command("Quit");
        Host.waitFor(List.class, "Launcher");
        assertNull(WMLEditor.DISPLAY);
        assertEquals(0, RecentFiles.recentFiles.size());
        assertEquals(0xFFFFFF, PaintSurface.getBackgroundColor());
        assertNull(PaintSurface.getEditCommand());
        assertEquals(0, Settings.initState);
        assertEquals(4, CodepageSelector.enabled.length);
        Host.restart();
        Host.editor();
        // The recent file comes back on restart, so the quit reset memory but not storage.
        assertEquals("/a.txt", RecentFiles.recentFiles.elementAt(0));
        assertEquals(11, CodepageSelector.codepageNames.size());
    }

    @Test
    public void cleanupDispatchResetsTheClassOfASlotOnly() {
        // Each of the first three calls differs from 967, 0, 4 in one argument and must leave the
        // list alone; only the exact triple clears it.
        RecentFiles.recentFiles.addElement("x");
        CleanupDispatch.runCleanup(967, 1, 4);
        CleanupDispatch.runCleanup(15282, 0, 4);
        CleanupDispatch.runCleanup(967, 0, 14);
        assertEquals(1, RecentFiles.recentFiles.size());
        CleanupDispatch.runCleanup(967, 0, 4);
        assertEquals(0, RecentFiles.recentFiles.size());
    }

    @Test
    public void localizerTakesTheLocaleOnceThenTheStoredId() throws Exception {
        // With the store deleted, the first read takes the locale, hu-HU giving id 2; that id is
        // then stored, so lt-LT is ignored afterwards.
        RecordStore.deleteRecordStore("LANGUAGE");
        System.setProperty("microedition.locale", "hu-HU");
        try {
            assertEquals(2, Localizer.readLanguageId());
            System.setProperty("microedition.locale", "lt-LT");
            assertEquals(2, Localizer.readLanguageId());
        } finally {
            System.clearProperty("microedition.locale");
        }
        Localizer.loadLanguage();
        assertEquals("Kil\u00e9p", Localizer.getString(51));
        // An id with no text in the loaded language yields its Message_ form.
        assertEquals("Message_104", Localizer.getString(104));
        Localizer.saveLanguageId((byte) 0);
        assertEquals("Thoa\u0301t", Localizer.getString(51));
        // A full store keeps the id from being written, and the locale still picks the language.
        ((Common) MIDletBridge.getMicroEmulator()).setRecordStoreManager(new MemoryRecordStoreManager() {
            public int getSizeAvailable(RecordStoreImpl store) {
                return 0;
            }
        });
        System.setProperty("microedition.locale", "lt-LT");
        try {
            Localizer.loadLanguage();
        } finally {
            System.clearProperty("microedition.locale");
        }
        assertEquals("I\u0161eiti!", Localizer.getString(51));
    }

    @Test
    public void recentFilesMoveToTopTrimClearAndReload() {
        // Seven adds keep six entries, newest first.
        for (int i = 0; i < 7; i++) {
            RecentFiles.addRecent("/" + i);
        }
        assertEquals(6, RecentFiles.recentFiles.size());
        assertEquals("/6", RecentFiles.recentFiles.elementAt(0));
        // Re-adding /3 moves it to the top, and the list drops to five with /1 gone.
        RecentFiles.addRecent("/3");
        assertEquals("[/3, /6, /5, /4, /2]", RecentFiles.recentFiles.toString());
        // initFields reloads from storage in the same order as memory.
        RecentFiles.initFields();
        assertEquals("[/3, /6, /5, /4, /2]", RecentFiles.recentFiles.toString());
        RecentFiles.clear();
        RecentFiles.initFields();
        assertEquals(0, RecentFiles.recentFiles.size());
    }

    @Test
    public void settingsSetsUpItsStaticsOnFirstUse() {
        // getListener creates the Settings instance on first use, sets initState to 2 and hands
        // back that same instance later.
        Settings.cleanup();
        assertNull(Settings.listener);
        assertTrue(Settings.getListener() instanceof Settings);
        assertEquals(2, Settings.initState);
        assertSame(Settings.getListener(), Settings.listener);
    }
}
