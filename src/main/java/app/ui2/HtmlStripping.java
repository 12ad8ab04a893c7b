package app.ui2;

import app.ui.AppHelper;

import app.ui2.main.WMLEditor;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * The HTML stripping setting: asks whether the editor leaves out tags, and keeps the answer as
 * one byte in the "HTML" record store.
 */
public final class HtmlStripping implements CommandListener {
    /** While true, PaintSurface leaves out every tag when it draws. */
    public static boolean stripHtml = false;

    public static final void show() {
        Alert alert = new Alert(Localizer.getString(76), Localizer.getString(94), null, null);
        alert.setTimeout(Alert.FOREVER);
        alert.addCommand(new Command(Localizer.getString(8), Command.OK, 1));
        alert.addCommand(new Command(Localizer.getString(9), Command.CANCEL, 2));
        alert.setCommandListener(new HtmlStripping());
        WMLEditor.DISPLAY.setCurrent(alert);
    }

    public final void commandAction(Command c, Displayable d) {
        if (AppHelper.dispatchCommand(this, c, d)) {
            return;
        }
        stripHtml = c.getCommandType() == Command.OK;
        saveSettings();
        Settings.showSettings();
    }

    public static final void loadSettings() {
        byte[] data = Hotkeys.readRecord("HTML");
        if (data != null) {
            stripHtml = data[0] != 0;
        }
    }

    public static final void saveSettings() {
        Hotkeys.writeRecord("HTML", new byte[] {(byte) (stripHtml ? 1 : 0)});
    }

    public static final void cleanup() {
        stripHtml = false;
    }
}
