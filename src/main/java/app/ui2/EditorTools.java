/*
 * Lazily builds the single editor canvas and routes its commands: hotkeys become the same
 * commands, the edit command opens a TextBox that returns to the canvas, and the rest clear,
 * scroll, open settings, show about or quit. Because the surface is static, cleanup drops it and
 * the next createScreen builds an empty one.
 */
package app.ui2;

import app.ui.AppHelper;

import app.ui2.main.WMLEditor;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The editor's one text surface and the listener for its seven commands.
 */
public final class EditorTools implements CommandListener {
    /**
     * One listener serves the canvas, its hotkeys and each TextBox opened for editing.
     */
    private static final EditorTools listener = new EditorTools();
    private static PaintSurface surface;

    /** Gives the editor surface, made with an empty text on the first call. */
    public static final Displayable createScreen() {
        if (surface == null) {
            surface = new PaintSurface() {
                // A key set as a hotkey fires its command before it can scroll.
                protected void keyPressed(int keyCode) {
                    Command command = Hotkeys.getHotkeyCommand(keyCode);
                    // Null means the key has no hotkey, so it falls through to the surface's own
                    // scrolling.
                    if (command != null) {
                        listener.commandAction(command, this);
                    } else {
                        super.keyPressed(keyCode);
                    }
                }
            };
            surface.setCommandListener(listener);
        }
        return surface;
    }

    public final void commandAction(Command c, Displayable d) {
        // Runtime commands such as the switch command end here, before the editor logic.
        if (AppHelper.dispatchCommand(this, c, d)) {
            return;
        }
        // TextBox commands are new objects, so they are matched by type here, ahead of the
        // identity checks below.
        if (d instanceof TextBox) {
            // OK puts the edited text back; Back discards it.
            if (c.getCommandType() == Command.OK) {
                surface.setText(((TextBox) d).getString().toCharArray());
            }
            WMLEditor.DISPLAY.setCurrent(surface);
        } else if (c == PaintSurface.getEditCommand()) {
            String text = surface.getText();
            // The capacity is 4096, or the text length if longer, so a 5000-char text opens with
            // room for 5000.
            TextBox box = new TextBox(Localizer.getString(1), text, Math.max(4096, text.length()), TextField.ANY);
            box.addCommand(new Command(Localizer.getString(11), Command.OK, 1));
            box.addCommand(new Command(Localizer.getString(Localizer.BACK), Command.BACK, 2));
            box.setCommandListener(this);
            WMLEditor.DISPLAY.setCurrent(box);
        } else if (c == PaintSurface.getNewCommand()) {
            // setText also returns the scroll to the top.
            surface.setText(new char[0]);
        } else if (c == PaintSurface.getOptionsCommand()) {
            Settings.showSettings();
        } else if (c == PaintSurface.getPageUpCommand()) {
            surface.scrollPage(-1);
        } else if (c == PaintSurface.getPageDownCommand()) {
            surface.scrollPage(1);
        } else if (c == PaintSurface.getAboutCommand()) {
            Alert about = new Alert(Localizer.getString(50), Localizer.getString(52), null, AlertType.INFO);
            about.setTimeout(Alert.FOREVER);
            WMLEditor.DISPLAY.setCurrent(about);
        } else if (c == PaintSurface.getQuitCommand()) {
            WMLEditor.exit();
        }
    }

    public static final void cleanup() {
        surface = null;
    }
}
