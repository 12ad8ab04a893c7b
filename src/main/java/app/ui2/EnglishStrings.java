/*
 * Builds the English table of 104 interface strings, looked up by slot number, so a slot's meaning
 * is fixed and must match in every language table. Some texts repeat in several slots, such as
 * Edit at 1 and 6, so each screen keeps its own slot.
 */
package app.ui2;

/**
 * English localization strings, slot for slot with the other tables.
 */
public final class EnglishStrings {

    /**
     * Each call returns a new array, so a caller's changes do not reach later calls.
     */
    public final String[] getStrings() {
        String locStrings[] = new String[104];

        // Main menu
        locStrings[0] = "Menu";
        // Slot 1 titles the edit TextBox and labels the editor's edit command.
        locStrings[1] = "Edit";
        locStrings[2] = "Save";
        locStrings[3] = "Save as";
        locStrings[4] = "View";
        locStrings[5] = "Close";

        // Edit menu
        locStrings[6] = "Edit";
        locStrings[7] = "Undo changes???";
        // Slots 8 and 9 label the OK and Cancel commands of the HTML stripping question.
        locStrings[8] = "Yes";
        locStrings[9] = "No";
        locStrings[10] = "End";

        // Color menu
        locStrings[11] = "OK";
        locStrings[12] = "Cancel";
        // Slot 13 titles the colour picker and its swatch.
        locStrings[13] = "Color";
        locStrings[14] = "Back";

        // Filesystem
        locStrings[15] = "Options";
        locStrings[16] = "Open";
        locStrings[17] = "New file";
        locStrings[18] = "New folder";
        locStrings[19] = "Rename";
        locStrings[20] = "Paste";
        locStrings[21] = "Copy";
        locStrings[22] = "Cut";
        locStrings[23] = "Properties";
        locStrings[24] = "Delete";

        // New file menu
        locStrings[25] = "New file";
        locStrings[26] = "New folder";
        locStrings[27] = "Folder name:";
        locStrings[28] = "File name:";
        locStrings[29] = "Read only";
        // Slots 30 to 33 end in a newline, so a value added after them starts on the next line.
        locStrings[30] = "Size:\n";
        locStrings[31] = "bytes\n";
        locStrings[32] = "Last modified:\n";
        locStrings[33] = "Free space:\n";
        locStrings[34] = "Codepage";

        // Messages
        locStrings[35] = "Error!!!";
        locStrings[36] = "Overwrite???";
        // Slots 37 and 38 wrap a file name: slot 37, the name, then slot 38.
        locStrings[37] = "The ";
        locStrings[38] = " file exists. Overwrite???";

        // Editor options
        locStrings[39] = "Options";
        // Slot 39 above titles the settings list, and Settings tells screens apart by title, so it
        // must differ from slots 60 and 95.
        locStrings[40] = "Background color";
        locStrings[41] = "Text color";
        locStrings[42] = "Font";
        // Slots 43 to 45 fill the font size choices in the order small, medium, large, which the
        // font form reads back by position.
        locStrings[43] = "Small";
        locStrings[44] = "Medium";
        locStrings[45] = "Big";
        locStrings[46] = "Last files";

        // Main menu 2
        locStrings[47] = "New";
        locStrings[48] = "Open";
        locStrings[49] = "Help";
        locStrings[50] = "About";
        locStrings[51] = "Quit";
        // Slot 52 is the body of the About alert, titled by slot 50.
        locStrings[52] = "TextEditor - a text editor for mobile phones. For Siemens x55/x60/x65/x70/x75 and phones with JSR75 support...\n\nVersion:1.1\n";
        locStrings[53] = ">>>>>>>>>>";
        locStrings[54] = "Back";

        // WML
        locStrings[55] = "New";
        locStrings[56] = "Delete";
        locStrings[57] = "WML page";
        locStrings[58] = "HTML page";
        locStrings[59] = "Delete";
        locStrings[60] = "Language";
        locStrings[61] = "Insert";
        locStrings[62] = "URL";
        locStrings[63] = "Image";
        locStrings[64] = "Breaks";
        locStrings[65] = "<p>";

        // Text menu
        locStrings[66] = "Bold";
        locStrings[67] = "Italic";
        locStrings[68] = "Underline";
        locStrings[69] = "HEX";
        locStrings[70] = "3 DEC";
        locStrings[71] = "DEC";
        locStrings[72] = "Hidden";

        // HTML menu
        locStrings[73] = "Clear screen ";
        locStrings[74] = "HTML code";
        locStrings[75] = "Hotkeys";
        locStrings[76] = "HTML stripping";
        locStrings[77] = "Up";
        locStrings[78] = "Down";
        locStrings[79] = "Page up";
        locStrings[80] = "Page down";

        // HTML menu 2
        locStrings[81] = "Edit";
        locStrings[82] = "Save";
        locStrings[83] = "Clear screen";
        locStrings[84] = "Strip HTML";
        locStrings[85] = "Close";

        // HTML Browser
        locStrings[86] = "Open";
        locStrings[87] = "Menu";
        locStrings[88] = "Next document";
        locStrings[89] = "Previous document";
        locStrings[90] = "Save as";
        // Slot 91 is the prompt the hotkeys canvas draws while it waits for a key.
        locStrings[91] = "Press a key...";
        locStrings[92] = "Delete";

        // Miscellaneous
        locStrings[93] = "Please restart the application...";
        locStrings[94] = "Strip HTML?";

        // Rotation
        locStrings[95] = "Screen rotation";
        // Slots 96 to 103 fill the rotation list, so each entry's position is the rotation value
        // it stores.
        locStrings[96] = "None";
        locStrings[97] = "90\u00b0";
        locStrings[98] = "180\u00b0";
        locStrings[99] = "270\u00b0";
        locStrings[100] = "Mirror";
        locStrings[101] = "Mirror + 90\u00b0";
        locStrings[102] = "Mirror + 180\u00b0";
        locStrings[103] = "Mirror + 270\u00b0";
        return locStrings;
    }
}
