package app.ui2;

import app.ui.AppHelper;

import app.ui2.main.WMLEditor;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

/**
 * The HTML stripping setting: asks whether the editor leaves out tags, and keeps the answer as
 * one byte in the "HTML" record store.
 */
public final class ScreenRotation implements CommandListener {
    /** While true, PaintSurface leaves out every tag when it draws. */
    public static boolean stripHtml = false;

    public static final void show() {
        Alert alert = new Alert(Localizer.getString(76), Localizer.getString(94), null, null);
        alert.setTimeout(Alert.FOREVER);
        alert.addCommand(new Command(Localizer.getString(8), Command.OK, 1));
        alert.addCommand(new Command(Localizer.getString(9), Command.CANCEL, 2));
        alert.setCommandListener(new ScreenRotation());
        WMLEditor.DISPLAY.setCurrent(alert);
    }

    public final void commandAction(Command c, Displayable d) {
        if (AppHelper.dispatchCommand(this, c, d)) {
            return;
        }
        stripHtml = c.getCommandType() == Command.OK;
        saveSettings();
        af.showSettings();
    }

    public static final void loadSettings() {
        RecordStore rs = null;
        try {
            rs = AppHelper.openRecordStore("HTML", false, -57, 0);
            stripHtml = rs.getRecord(1)[0] != 0;
        } catch (Exception e) {
            AppHelper.out.println(e.toString());
        } finally {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }

    public static final void saveSettings() {
        // The store is recreated so the answer is always record 1, which loadSettings reads.
        try {
            AppHelper.deleteRecordStore("HTML", -57, 0);
        } catch (Exception e) {
        }
        RecordStore rs = null;
        try {
            byte[] data = {(byte) (stripHtml ? 1 : 0)};
            rs = AppHelper.openRecordStore("HTML", true, -57, 0);
            rs.addRecord(data, 0, data.length);
        } catch (Exception e) {
            AppHelper.out.println(e.toString());
        } finally {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }

    public static final void cleanup() {
        stripHtml = false;
    }
}
