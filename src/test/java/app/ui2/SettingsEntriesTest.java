/*
 * Checks two entries of the editor's settings list end to end: binding a hotkey to a command, and
 * turning HTML stripping on and off. Each setting is also checked after Host.restart. Every test
 * starts a fresh host with the licence accepted and the editor shown. Stripping is judged by
 * comparing rendered pixels.
 */
package app.ui2;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;

public class SettingsEntriesTest {
    private PaintSurface editor;

    @Before
    public void start() {
        editor = Host.startEditor();
    }

    @Test
    public void hotkeyIsSetShownFiresItsCommandAndStaysAfterRestart() {
        // Entry 4 opens the hotkey list of seven commands, with Options at index 2.
        EditorTest.settings();
        Host.select(4);
        List hotkeys = Host.waitFor(List.class, "Hotkeys");
        assertEquals(7, hotkeys.size());
        assertEquals("Options", hotkeys.getString(2));
        Host.select(2);
        Host.waitFor(Hotkeys.class, null);
        // Pressing 5 on the capture screen binds it, and the entry then shows the key's name in
        // brackets.
        Host.key(Canvas.KEY_NUM5);
        hotkeys = Host.waitFor(List.class, "Hotkeys");
        assertEquals("Options (" + editor.getKeyName(Canvas.KEY_NUM5) + ")", hotkeys.getString(2));
        Host.command("Back");
        Host.waitFor(List.class, "Options");
        Host.command("Back");
        Host.editor();
        Host.restart();
        Host.editor();
        // After restart, 5 on the editor opens Options directly, which shows the binding was
        // stored.
        Host.key(Canvas.KEY_NUM5);
        Host.waitFor(List.class, "Options");
    }

    /** The editor, shown again from the settings list, drawing text. */
    int[] drawnWith(String text) {
        // A render needs the editor on screen, so a settings list is left with Back first and the
        // field is taken from the surface now shown.
        if (Host.current() instanceof List) {
            Host.command("Back");
            editor = Host.editor();
        }
        editor.setText(text.toCharArray());
        return Host.pixels(editor.getWidth(), editor.getHeight());
    }

    @Test
    public void htmlStrippingLeavesOutTagsWhileOnAndStaysAfterRestart() {
        // With stripping off, markup is drawn as text, so the two renders differ.
        assertFalse(Arrays.equals(drawnWith("bold x"), drawnWith("<b>bold</b> x")));
        EditorTest.settings();
        // Entry 5 asks by alert; after Yes the tagged text draws exactly like the plain text.
        Host.select(5);
        assertEquals("Strip HTML?", Host.waitFor(Alert.class, "HTML stripping").getString());
        Host.command("Yes");
        Host.waitFor(List.class, "Options");
        assertArrayEquals(drawnWith("bold x"), drawnWith("<b>bold</b> x"));
        Host.restart();
        editor = Host.editor();
        assertArrayEquals(drawnWith("bold x"), drawnWith("<b>bold</b> x"));
        EditorTest.settings();
        Host.select(5);
        Host.waitFor(Alert.class, "HTML stripping");
        // No turns stripping off again, so the renders differ once more.
        Host.command("No");
        Host.waitFor(List.class, "Options");
        assertFalse(Arrays.equals(drawnWith("bold x"), drawnWith("<b>bold</b> x")));
    }
}
