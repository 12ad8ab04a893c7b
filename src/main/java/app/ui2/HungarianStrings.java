package app.ui2;

/**
 * Hungarian localization strings.
 */
public final class HungarianStrings {

    /**
     * Every index from 0 to 103 holds text.
     */
    public static final String[] getStrings() {
        String locStrings[] = new String[104];

        // Main menu
        locStrings[0] = "Men\u00fc";         // MainMenu
        locStrings[1] = "Szerkeszt";          // Edit
        locStrings[2] = "Ment";              // Save
        locStrings[3] = "Ment m\u00e1sk\u00e9nt"; // Save as
        locStrings[4] = "Megtekint";          // View
        locStrings[5] = "Bez\u00e1r";        // Close
        
        // Edit menu
        locStrings[6] = "Szerkeszt\u00e9s";    // Edit
        locStrings[7] = "V\u00e1ltoztat\u00e1sok mell\u0151z\u00e9se???"; // Undo changes???
        locStrings[8] = "Igen";               // Yes
        locStrings[9] = "Nem";               // No
        locStrings[10] = "V\u00e9ge";         // End

        // Color menu
        locStrings[11] = "OK";
        locStrings[12] = "M\u00e9gse";        // cancel
        locStrings[13] = "Sz\u00edn";         // colorSample
        locStrings[14] = "Vissza";            // Back

        // Filesystem
        locStrings[15] = "Opci\u00f3k";       // Options
        locStrings[16] = "Megnyit";           // Open
        locStrings[17] = "\u00daj f\u00e1jl"; // New file
        locStrings[18] = "\u00daj k\u00f6nyvt\u00e1r"; // New folder
        locStrings[19] = "\u00c1tnevez";      // Rename
        locStrings[20] = "Beilleszt";         // Paste
        locStrings[21] = "M\u00e1sol";        // Copy
        locStrings[22] = "Kiv\u00e1g";        // Cut
        locStrings[23] = "Jellemz\u0151k";    // Properties
        locStrings[24] = "T\u00f6r\u00f6l";   // Delete

        // New file menu
        locStrings[25] = "\u00daj f\u00e1jl";        // New file
        locStrings[26] = "\u00daj k\u00f6nyvt\u00e1r"; // New folder
        locStrings[27] = "K\u00f6nyvt\u00e1r neve:";  // Folder name:
        locStrings[28] = "F\u00e1jl neve:";            // File name:
        locStrings[29] = "Csak olvashat\u00f3";        // Read only
        // Indexes 30 to 33 end in a newline, so whatever follows them starts on a new line. The
        // same slots in VietnameseStrings have no newline.
        locStrings[30] = "M\u00e9ret:\n";              // Size:
        locStrings[31] = "b\u00e1jtok\n";              // bytes
        locStrings[32] = "Utols\u00f3 m\u00f3dos\u00edt\u00e1s id\u0151pontja:\n"; // Date:
        locStrings[33] = "Szabad hely:\n";             // Avail.:
        locStrings[34] = "K\u00f3dlap";               // CP

        // Messages
        locStrings[35] = "Hiba!!!";                    // Error:
        locStrings[36] = "Fel\u00fcl\u00edrod???";     // Overwrite???
        // Index 37 ends with a space and index 38 starts with one. Text placed between them is
        // separated on both sides.
        locStrings[37] = "A ";                          // The
        locStrings[38] = " f\u00e1jl m\u00e1r l\u00e9tezik. Fel\u00fcl\u00edrod???"; // file exists. Overwrite???

        // Editor options
        locStrings[39] = "Be\u00e1ll\u00edt\u00e1sok";   // Options
        locStrings[40] = "H\u00e1tt\u00e9r";             // Background color
        locStrings[41] = "Sz\u00f6veg";                   // Text color
        locStrings[42] = "Bet\u0171";                     // Font
        locStrings[43] = "Kicsi";                         // Small
        locStrings[44] = "K\u00f6zepes";                 // Medium
        locStrings[45] = "Nagy";                          // Big
        locStrings[46] = "Legut\u00f3bbi f\u00e1jlok";   // Last files

        // Main menu 2
        locStrings[47] = "\u00daj";                    // New
        locStrings[48] = "Megnyit";                    // Open
        locStrings[49] = "S\u00fag\u00f3";             // Help
        locStrings[50] = "N\u00e9vjegy";               // About
        locStrings[51] = "Kil\u00e9p";                 // Quit
        // A multi-line text that uses newlines, including one blank line after the first
        // paragraph.
        locStrings[52] = "TextEditor - mobiltelefonokhoz k\u00e9sz\u00edtett sz\u00f6vegszerkeszt\u0151. Siemens x55/x60/x65/x70/x75, valamint JSR75 t\u00e1mogat\u00e1ssal rendelkez\u0151 k\u00e9sz\u00fcl\u00e9kekhez...\n\nVerzi\u00f3:1.1\nSzerz\u0151: mobicoder\nmobicoder@editor-home.example\nadmin@editor-home.example\nwww.editor-home.example\nwap.editor-home.example\nICQ:\n 000000000\nIRC:\n irc.run.net #j2me\n"; // > About
        locStrings[53] = ">>>>>>>>>>";                  // >>>>>
        locStrings[54] = "Vissza";                       // Back

        // WML
        locStrings[55] = "\u00daj";                    // New
        // The same text fills slots 24, 56, 59 and 92. Each slot is still a separate key.
        locStrings[56] = "T\u00f6r\u00f6l";            // Delete
        locStrings[57] = "WML-oldal";                  // page
        locStrings[58] = "HTML-oldal";                 // page
        locStrings[59] = "T\u00f6r\u00f6l";            // Delete
        locStrings[60] = "Nyelv";                       // Language
        locStrings[61] = "Besz\u00far";                 // Insert
        locStrings[62] = "URL";                          // URL
        locStrings[63] = "K\u00e9p";                     // Image
        locStrings[64] = "Sort\u00f6r\u00e9s";           // Breaks
        locStrings[65] = "<p>";                          // paragraph

        // Text menu
        locStrings[66] = "F\u00e9lk\u00f6v\u00e9r bet\u0171";  // Bold
        locStrings[67] = "D\u0151lt bet\u0171";               // Italic
        locStrings[68] = "Al\u00e1h\u00fazott sz\u00f6veg";   // Underline
        locStrings[69] = "HEX";
        locStrings[70] = "3 DEC";
        locStrings[71] = "DEC";
        locStrings[72] = "Rejtett";                             // Hidden

        // HTML menu
        locStrings[73] = "K\u00e9perny\u0151 t\u00f6rl\u00e9se "; // Clear screen
        locStrings[74] = "HTML kifejt\u00e9s";                     // HTML code
        locStrings[75] = "Forr\u00f3billenty\u0171k";             // Hotkeys
        locStrings[76] = "HTML kifejt\u00e9se";                    // HTML code
        locStrings[77] = "Fel";                                      // Up
        locStrings[78] = "Le";                                       // Down
        locStrings[79] = "Egy oldal fel";                            // Page up
        locStrings[80] = "Egy oldal le";                             // Page down

        // HTML menu 2
        locStrings[81] = "Szerkeszt";                          // Edit
        locStrings[82] = "Ment";                               // Save
        locStrings[83] = "K\u00e9perny\u0151 t\u00f6rl\u00e9se"; // Clear screen
        // Left in English, as are the rotation labels at indexes 95 to 103.
        locStrings[84] = "Strip HTML";                          // HTML code
        locStrings[85] = "Bez\u00e1r";                          // Close

        // HTML Browser
        locStrings[86] = "Megnyit";
        locStrings[87] = "Men\u00fc";
        locStrings[88] = "K\u00f6vetkez\u0151 dokumentum";  // Open next document
        locStrings[89] = "El\u0151z\u0151 dokumentum";       // Open prev document
        locStrings[90] = "Ment m\u00e1sk\u00e9nt";           // Save as
        locStrings[91] = "Nyomj meg egy gombot";              // Press button...
        locStrings[92] = "T\u00f6r\u00f6l";                   // Delete

        // Miscellaneous
        locStrings[93] = "K\u00e9rlek, ind\u00edtsd \u00fajra a programot...";
        locStrings[94] = "HTML kifejt\u00e9se?";

        // Rotation
        locStrings[95] = "Screen rotation";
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
