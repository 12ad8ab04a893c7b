/*
 * Keeps the list of codepage names and which ones the user has enabled, reads the per-codepage
 * character tables, and converts numeric character references. loadSettings builds the name list
 * (six built-in names, then names read from a resource), sizes the enabled flags to match, and
 * then applies the flags stored in the "CODEPAGES" record store. showMenu and commandAction form a
 * toggle screen over those shared static fields and write the flags back when the user leaves it.
 * createSelector offers only the enabled codepages. cleanup restores the static fields to their
 * start values, so a later loadSettings does not append the names a second time.
 */
package app.ui2;

import app.ui.AppHelper;

import app.ui2.main.WMLEditor;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

/**
 * Lets the user enable or disable codepages and keeps that choice in the "CODEPAGES" record store.
 */
public final class CodepageSelector implements CommandListener {
	/**
	 * Listener shared by the menu screens. It is created on the first showMenu and dropped when
	 * the user leaves the menu.
	 */
	public static CodepageSelector instance = null;
	/**
	 * Index of the last toggled entry. showMenu selects it again, so it must stay below the number
	 * of entries.
	 */
	public static int selectedIndex = 0;
    /**
     * Names indexed by codepage number: the built-in names first, then one name per table in the
     * codepage resource.
     */
    public static Vector codepageNames = new Vector();
    /**
     * Number of built-in codepages that have no table. loadCodepage subtracts it to find a
     * codepage's table.
     */
    public static byte builtinCount = 6;
    /**
     * Holds one flag per entry of codepageNames once loadCodepageLists has run; before that it has
     * four slots.
     */
    public static boolean[] enabled = new boolean[4];
    
    public CodepageSelector() {
	}

    /**
     * Shows the list of codepages with their enabled state.
     */
    public static final void showMenu() {
        // Builds a new list on every call, so the markers shown always match the current flags.
        // Each entry reads codepageNames at the same index, so the name list must be at least as
        // long as enabled.
        if (instance == null) {
            instance = new CodepageSelector();
        }
        Image onI = null;
        Image offI = null;
        // When an icon is missing, a text prefix of (+) or (-) marks the state instead.
        onI = IconLoader.icons[25];
        offI = IconLoader.icons[26];
        
		List l = new List(Localizer.getString(Localizer.CODEPAGE),List.IMPLICIT);
        int i;

        for (i = 0; i < enabled.length; i++) {
            if (enabled[i]) {
                if(onI!=null)
                {
                    l.append((String) codepageNames.elementAt(i),onI);
                }
                else
                {
                    l.append("(+)"+codepageNames.elementAt(i),null);
                }
            }
            else {
                if(offI!=null)
                {
                    l.append((String) codepageNames.elementAt(i),offI);
                }
                else
                {
                    l.append("(-)"+codepageNames.elementAt(i), null);
                }
                
            }

        }
        l.setSelectedIndex(selectedIndex,true);

        l.addCommand(new Command(Localizer.getString(Localizer.BACK), Command.BACK, 1));
		l.setCommandListener(instance);

        WMLEditor.DISPLAY.setCurrent(l);
    }

    /**
     * Runs only when AppHelper.dispatchCommand declines the command. Picking an entry toggles it
     * and redraws the menu. Any other command, such as Back, returns to the settings screen, saves
     * the flags, and drops the shared listener so the next showMenu makes a new one.
     */
    public final void commandAction(Command c, Displayable d) {
        if(AppHelper.dispatchCommand(this, c, d)) {
            return;
        }
        if (c == List.SELECT_COMMAND) {
            selectedIndex = ((List) d).getSelectedIndex();
            // The toggle happens first and anyEnabled is computed afterwards. If only entry 2 was
            // on and the user turns it off, anyEnabled is false and the check below turns it back on.
            enabled[selectedIndex] = !enabled[selectedIndex];
            boolean anyEnabled = false;
            for (int i = 0; i < enabled.length; i++) {
                anyEnabled = anyEnabled || enabled[i];
            }
            // keep at least one codepage enabled
            if (enabled[selectedIndex] == false) {
                enabled[selectedIndex] = !anyEnabled;
            }
            showMenu();
        }
        else {
            Settings.showSettings();
            saveSettings();
            instance = null;
        }
    }

    /**
     * Must run before the menus, because it builds both the names and the flags. Every flag starts
     * enabled and only a stored 0 clears one, so a record shorter than the list leaves the later
     * codepages enabled, and extra bytes are ignored. For example, a stored record {1, 0, 1} with
     * eight codepages disables only codepage 1. When the store is missing or unreadable, the
     * all-enabled default is written back.
     */
    public static final void loadSettings() {
        loadCodepageLists();
        for (int i = 0; i < enabled.length; i++) {
            enabled[i] = true;
        }
        RecordStore rs = null;
        byte[] data = null;

        try {
            // Opening without create fails when no settings have been saved yet, which leads to
            // the catch below.
            rs = AppHelper.openRecordStore("CODEPAGES", false, -57, 0);
            data = rs.getRecord(1);
            try {
                if (rs != null) {
                    rs.closeRecordStore();
                }
            }
            catch (Exception e) {
            }
        }
        catch (Exception e) {
            AppHelper.out.println(e.toString());
            try {
                if (rs != null) {
                    rs.closeRecordStore();
                }
            }
            catch (Exception e1) {
            }
            saveSettings();
        }
        if (data != null) {
            int len = data.length;
            if (len > enabled.length) {
                len = enabled.length;
            }
            for (int i = 0; i < len; i++) {
                if (data[i] == 0) {
                    enabled[i] = false;
                }
            }
        }
    }

    /**
     * Replaces the store instead of updating it. After the delete, the new store's single record
     * gets id 1, which is the id loadSettings reads. The record holds one byte per codepage: 1 for
     * enabled and 0 for disabled.
     */
    public static final void saveSettings() {
        try {
            AppHelper.deleteRecordStore("CODEPAGES", -57, 0);
        }
        catch (Exception e) {
        }
        RecordStore rs = null;
        
        byte[] data = new byte[enabled.length];
        for (int i = 0; i < enabled.length; i++) {
            if (enabled[i]) {
                data[i] = 1;
            }
            else {
                data[i] = 0;
            }

        }
        try {
            rs = AppHelper.openRecordStore("CODEPAGES", true, -57, 0);
            rs.addRecord(data, 0, data.length);

        }
        catch (Exception e) {
            AppHelper.out.println(e.toString());
        }
        finally {
            try {
                if (rs != null) {
                    rs.closeRecordStore();
                }
            }
            catch (Exception e) {
            }
        }

    }

    /**
     * Offers only the enabled codepages. Each item carries its index in codepageNames as a char,
     * so the picked value maps back to that list even when earlier codepages are hidden.
     */
    public static final Displayable createSelector() {
        CharPicker cp = new CharPicker(Localizer.getString(Localizer.CODEPAGE));
        for (char i = 0; i < enabled.length; i++) {
            if (enabled[i]) {
                cp.addItem((String) codepageNames.elementAt(i), i);
            }

        }
        cp.addCommand(new Command(Localizer.getString(Localizer.BACK), Command.BACK, 2));
        return cp;
    }

    /**
     * d must be a Displayable made by createSelector; the cast fails for any other type.
     */
    public static final char getSelectedChar(Displayable d) {
        return ((CharPicker)d).getSelectedChar();
    }

    /**
     * Takes the text between "&#" and ";" of a numeric reference. A leading x or X means
     * hexadecimal, otherwise the text is read as decimal, so "x41" and "65" both give "A". Text
     * that does not parse comes back as the full reference unchanged; for example, "abc" gives
     * "&#abc;". The char cast keeps only the low 16 bits of the number.
     */
    public static final String parseCharRef(String s) {
        try {
            if (s.toLowerCase().startsWith("x")) {
                return "" + (char) Integer.valueOf(s.substring(1), 16).intValue();
            }
            return "" + (char) Integer.valueOf(s).intValue();
        }
        catch (Exception e) {
            return "&#" + s + ";";
        }
    }

    /**
     * Works as the inverse of parseCharRef for a single char: ASCII other than '&' passes through
     * unchanged, and any other char is written as a hexadecimal reference.
     */
    public static final String encodeChar(char ch) {
        StringBuffer b = new StringBuffer();
        // Escaping '&' keeps a literal ampersand from being read back as a reference. For example,
        // '&' becomes "&#x26;" and 0xE9 becomes "&#xe9;".
        if (ch <= 0x007f && ch!='&') {
            b.append(ch);
        }
        else {
            b.append("&#x").append(Integer.toHexString(ch&0xffff)).append(";");
        }
        return b.toString();
    }

    /**
     * Returns the 256-entry table of codepage i, where i counts from the start of codepageNames,
     * so only codepages at or after builtinCount match a table. readChar reads two bytes,
     * big-endian, per entry. For example, with builtinCount 6, codepage 8 skips 1024 bytes and
     * reads the third table. On a read error, the rest of the array stays zero.
     */
    public static final char[] loadCodepage(int i) {
        char[] c = new char[256];
        InputStream in = null;
        DataInputStream din = null;

        try {
            in = AppHelper.getResourceAsStream(Integer.class, "/codepage/codepage.cpm", -57, 0);
            din = new DataInputStream(in);
            // each table holds 256 chars (512 bytes); built-in codepages have no table
            int t = (i - builtinCount) * 512;
            if (t != 0) {
                din.skipBytes(t);
            }

            for (int k = 0; k < 256; k++) {
                c[k] = din.readChar();
            }
        }
        catch (Exception e) {
            AppHelper.out.println("Load CP Error: " + e.toString());
        }
        finally {
            try {
                if (din != null) {
                    din.close();
                }
            }
            catch (Exception e) {
            }
            try {
                if (in != null) {
                    in.close();
                }
            }
            catch (Exception e) {
            }
        }
        return c;
    }

    /**
     * Appends to codepageNames, so it needs a fresh vector, either from the start or from cleanup.
     * Table k of the codepage map resource then belongs to name builtinCount + k.
     */
    public static final void loadCodepageLists() {

        InputStream in = null;
        DataInputStream din = null;

        try {
            codepageNames.addElement("UTF-8");
            codepageNames.addElement("UNICODE(represented by &#xxxx)");
            codepageNames.addElement("UTF-8 MOD");
            codepageNames.addElement("UNICODE BOM");
            codepageNames.addElement("UNICODE BE");
            codepageNames.addElement("UNICODE LE");
            // Recomputed from the six names just added, so it equals 6 here.
            builtinCount = (byte) codepageNames.size();
            in = AppHelper.getResourceAsStream(Integer.class, "/codepage/codepage.cpd", -57, 0);
            din = new DataInputStream(in);
            // Each name is a length-prefixed modified UTF-8 string. The loop stops once two or
            // fewer bytes remain.
            while (din.available() > 2) {

                String s = din.readUTF();
                codepageNames.addElement(s);

            }
        }
        catch (Exception e) {
            AppHelper.out.println("Load CPM Error: " + e.toString());
        }
        finally {
            try {
                if (din != null) {
                    din.close();
                }
            }
            catch (Exception e) {
            }
            try {
                if (in != null) {
                    in.close();
                }
            }
            catch (Exception e) {
            }
        }

        // Sized to every name loaded, even when the resource read failed partway. The new flags
        // are all false until loadSettings sets them.
        enabled = new boolean[codepageNames.size()];
    }

    /**
     * Returns every static field to its start value.
     */
    public static final void cleanup() {
        instance = null;
        selectedIndex = 0;
        codepageNames = new Vector();
        builtinCount = 6;
        enabled = new boolean[4];
    }
}
