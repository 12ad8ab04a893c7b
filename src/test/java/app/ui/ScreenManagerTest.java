/*
 * Checks how the ScreenManager behind WMLEditor.DISPLAY handles screen switching: setCurrent calls
 * made while screen 0 is inactive are held and replayed in order when the controller switches
 * back, and screens[0].commandMode decides which displayables get the switch command. Each test
 * starts the editor through Host. restore puts screen 0 back to switchable with command mode 2, so
 * later tests see those values whatever a test changed.
 */
package app.ui;

import static org.junit.Assert.*;

import app.ui2.Host;
import app.ui2.main.WMLEditor;

import javax.microedition.lcdui.Form;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScreenManagerTest {
    private Form first;
    private Form second;

    @Before
    public void start() {
        Host.startEditor();
        first = new Form("first");
        second = new Form("second");
    }

    @After
    public void restore() {
        AppHelper.screens[0].switchable = true;
        AppHelper.screens[0].commandMode = 2;
    }

    @Test
    public void changesQueuedWhileInactiveReplayInOrderOnSwitch() {
        // With screen 0 not switchable and index 1 active, these two calls stay off the host
        // display, yet getCurrent already reports the last one.
        AppHelper.screens[0].switchable = false;
        AppHelper.activeIndex = 1;
        WMLEditor.DISPLAY.setCurrent(second);
        WMLEditor.DISPLAY.setCurrent(first);
        assertSame(first, WMLEditor.DISPLAY.getCurrent());
        assertFalse(Host.current() instanceof Form);
        // The switch replays both queued calls in order, so the host ends on first, not second.
        AppHelper.controller.switchTo(0);
        assertSame(first, Host.waitFor(Form.class, "first"));
        assertSame(first, WMLEditor.DISPLAY.getCurrent());
    }

    @Test
    public void switchCommandFollowsTheCommandMode() {
        // Mode 0 adds the command to neither form, mode 1 only to the replaced form (first), and
        // mode 2 to both.
        for (int mode = 0; mode < 3; mode++) {
            AppHelper.screens[0].commandMode = mode;
            WMLEditor.DISPLAY.setCurrent(first);
            WMLEditor.DISPLAY.setCurrent(second);
            assertEquals("mode " + mode, mode != 0, Host.commands(first).contains(ScreenManager.switchCommand));
            assertEquals("mode " + mode, mode == 2, Host.commands(second).contains(ScreenManager.switchCommand));
        }
    }
}
