package app.ui2;

import app.ui.AppHelper;

import app.ui2.main.WMLEditor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

/**
 * The hotkeys screen: a key for each of the seven editor commands, kept in the "HOTKEYS" record
 * store. The instance lists the commands and, once one is chosen, waits for its key.
 */
public final class Hotkeys extends Canvas implements CommandListener {
    /** Key code per command, in the order of commands(); 0 means none. */
    public static int[] keys = new int[7];
    private static Hotkeys instance = null;
    private static int selectedIndex = 0;

    private static Command[] commands() {
        PaintSurface.prepare();
        return new Command[] {PaintSurface.getEditCommand(), PaintSurface.getNewCommand(),
                PaintSurface.getOptionsCommand(), PaintSurface.getPageUpCommand(),
                PaintSurface.getPageDownCommand(), PaintSurface.getAboutCommand(),
                PaintSurface.getQuitCommand()};
    }

    /** Shows the seven commands, each with the name of its key. */
    public static final void show() {
        if (instance == null) {
            instance = new Hotkeys();
        }
        List list = new List(Localizer.getString(75), List.IMPLICIT);
        Command[] commands = commands();
        for (int i = 0; i < commands.length; i++) {
            String label = commands[i].getLabel();
            if (keys[i] != 0) {
                label = label + " (" + instance.getKeyName(keys[i]) + ")";
            }
            list.append(label, null);
        }
        list.setSelectedIndex(selectedIndex, true);
        list.addCommand(new Command(Localizer.getString(Localizer.BACK), Command.BACK, 1));
        list.setCommandListener(instance);
        WMLEditor.DISPLAY.setCurrent(list);
    }

    /** The editor command whose hotkey is keyCode, or null. */
    public static final Command getHotkeyCommand(int keyCode) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == keyCode) {
                return commands()[i];
            }
        }
        return null;
    }

    public final void commandAction(Command c, Displayable d) {
        if (AppHelper.dispatchCommand(this, c, d)) {
            return;
        }
        if (c == List.SELECT_COMMAND) {
            selectedIndex = ((List) d).getSelectedIndex();
            WMLEditor.DISPLAY.setCurrent(this);
        } else {
            Settings.showSettings();
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.drawString(Localizer.getString(91), 5, 5, Graphics.TOP | Graphics.LEFT);
    }

    // The key pressed on the prompt becomes the chosen command's hotkey.
    protected void keyPressed(int keyCode) {
        keys[selectedIndex] = keyCode;
        saveSettings();
        show();
    }

    public static final void loadSettings() {
        byte[] data = readRecord("HOTKEYS");
        if (data != null) {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            try {
                for (int i = 0; i < keys.length; i++) {
                    keys[i] = in.readInt();
                }
            } catch (IOException e) {
                AppHelper.out.println(e.toString());
            }
        }
    }

    public static final void saveSettings() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);
        try {
            for (int i = 0; i < keys.length; i++) {
                out.writeInt(keys[i]);
            }
        } catch (IOException e) {
        }
        writeRecord("HOTKEYS", buffer.toByteArray());
    }

    /** Record 1 of the named store, or null when there is none. */
    static final byte[] readRecord(String name) {
        RecordStore rs = null;
        try {
            rs = AppHelper.openRecordStore(name, false, -57, 0);
            return rs.getRecord(1);
        } catch (Exception e) {
            AppHelper.out.println(e.toString());
            return null;
        } finally {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }

    /** Recreates the named store so that data is its one record, record 1, which readRecord reads. */
    static final void writeRecord(String name, byte[] data) {
        try {
            AppHelper.deleteRecordStore(name, -57, 0);
        } catch (Exception e) {
        }
        RecordStore rs = null;
        try {
            rs = AppHelper.openRecordStore(name, true, -57, 0);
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
        keys = new int[7];
        instance = null;
        selectedIndex = 0;
    }
}
