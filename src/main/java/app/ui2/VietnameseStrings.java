package app.ui2;

/**
 * Vietnamese localization strings.
 */
public final class VietnameseStrings {

    /**
     * Returns a new 104-entry array on every call, with every index from 0 to 103 assigned. Each
     * index is a key shared with HungarianStrings, so a given text must sit at the same slot in
     * both tables.
     */
    public final String[] getStrings() {
        // The length matches HungarianStrings. Adding a text means growing both tables to the same
        // size.
        String locStrings[] = new String[104];

        // Main menu
        locStrings[0] = "Menu";
        // Several entries spell a tone mark as a base letter followed by a combining mark, while
        // others use one precomposed character. So indexes 1 and 6 show the same word but are not
        // equal as Java strings.
        locStrings[1] = "Chi\u0309nh s\u01b0\u0309a";   // Edit
        locStrings[2] = "L\u01b0u";                      // Save
        locStrings[3] = "L\u01b0u tha\u0300nh";          // Save as
        locStrings[4] = "Xem";                            // View
        locStrings[5] = "\u0110\u00f3ng l\u1ea1i";       // Close

        // Edit menu
        locStrings[6] = "Ch\u1ec9nh s\u1eeda";           // Edit
        locStrings[7] = "Hu\u1ef7 thay \u0111\u1ed5i?";  // Undo changes?
        locStrings[8] = "Co\u0301";                       // Yes
        locStrings[9] = "Kh\u00f4ng";                    // No
        locStrings[10] = "Ti\u00ea\u0301p";              // Next

        // Color menu
        locStrings[11] = "OK";
        locStrings[12] = "Hu\u0309y bo\u0309";          // Cancel
        locStrings[13] = "M\u00e0u ch\u01b0\u0303";     // Color sample
        locStrings[14] = "Tr\u01a1\u0309 la\u0323i";    // Back
        
        // Filesystem
        locStrings[15] = "T\u00f9y ch\u1ecdn";           // Options
        locStrings[16] = "Cho\u0323n File";              // Select File
        locStrings[17] = "T\u1ea1o File";                // Create File
        // Same text as index 26. The two slots are still separate keys and must both be kept.
        locStrings[18] = "Ta\u0323o th\u01b0 mu\u0323c";  // Create dir
        locStrings[19] = "\u0110\u00f4\u0309i t\u00ean"; // Rename
        locStrings[20] = "Da\u0301n";                    // Paste
        locStrings[21] = "Sao che\u0301p";               // Copy
        locStrings[22] = "C\u0103\u0301t";               // Cut
        locStrings[23] = "Thu\u1ed9c t\u00ednh";         // Properties
        locStrings[24] = "Xo\u0301a";                    // Delete
        
        // New file menu
        locStrings[25] = "File m\u01a1\u0301i";          // New file
        locStrings[26] = "Ta\u0323o th\u01b0 mu\u0323c";  // Create folder
        locStrings[27] = "T\u00ean mu\u0323c m\u01a1\u0301i:"; // New folder
        locStrings[28] = "T\u00ean File:";                // File name
        locStrings[29] = "T\u00ecm hi\u1ec3u ch\u1ec9";   // Read only
        locStrings[30] = "K\u00edch th\u01b0\u1edbc:";  // File size
        // Left untranslated. The value is identical to other locales.
        locStrings[31] = "bytes";                      // bytes
        locStrings[32] = "L\u1ea7n s\u1eeda \u0111\u1ed5i ng\u00e0y:"; // Date modified
        locStrings[33] = "Mi\u1ec5n ph\u00ed kh\u00f4ng gian:";        // Free space
        locStrings[34] = "M\u00e3 trang";
        
        // Messages
        locStrings[35] = "L\u00f4\u0303i !";      // Error
        locStrings[36] = "Vi\u1ebft l\u1ea1i?";    // Overwrite?
        // The trailing space belongs to the value, so any text appended directly after it starts
        // one space away.
        locStrings[37] = "File ";                  // File
        locStrings[38] = "\u0110a\u0303 co\u0301. vi\u1ebft l\u1ea1i?"; // Already exists. Overwrite?

        // Editor options
        locStrings[39] = "T\u00f9y ch\u1ecdn";            // Editor options
        locStrings[40] = "Ma\u0300u n\u00ea\u0300n";      // Background color
        locStrings[41] = "V\u0103n b\u1ea3n";            // Text color
        locStrings[42] = "Ph\u00f4ng";                   // Font
        locStrings[43] = "Nho\u0309";                    // Small font
        locStrings[44] = "Trung b\u00ecnh";              // Normal font
        locStrings[45] = "To";                            // Big font
        locStrings[46] = "B\u1ee9c \u1ea3nh g\u1ea7n \u0111\u00e2y"; // Recent files

        // Main menu 2
        locStrings[47] = "Ta\u0323o m\u01a1\u0301i";     // New
        locStrings[48] = "Cho\u0323n File";              // Select File
        locStrings[49] = "Tr\u1ee3 gi\u00fap";           // Help
        locStrings[50] = "Gi\u1edbi thi\u00ea\u0323u";   // About
        locStrings[51] = "Thoa\u0301t";                  // Quit
        // One line of text with no line breaks, unlike the entry at this index in
        // HungarianStrings.
        locStrings[52] = "Chi\u0309nh s\u01b0\u0309a so\u1ea1n th\u1ea3o v\u0103n b\u1ea3n cho \u0111i\u1ec7n tho\u1ea1i di \u0111\u1ed9ng \u0111\u01b0\u01a1\u0323c vi\u00ea\u0323t ho\u0301a b\u01a1\u0309i Tr\u1ea7n Minh Khoa";
        // This marker is identical in every locale shown.
        locStrings[53] = ">>>>>>>>>>";
        locStrings[54] = "Tr\u1edf l\u1ea1i";
        
        // WML
        locStrings[55] = "Ta\u0323o m\u01a1\u0301i";             // New
        locStrings[56] = "Ta\u0323o m\u01a1\u0301i";             // New
        locStrings[57] = "Ma\u0303 WML";         // WML code
        locStrings[58] = "Ma\u0303 HTML";         // HTML code
        locStrings[59] = "Ta\u0323o m\u01a1\u0301i";             // New
        locStrings[60] = "Ng\u00f4n ng\u01b0\u0303";       // Language
        locStrings[61] = "Ch\u00e8n";             // Insert
        locStrings[62] = "URL";                  // URL
        locStrings[63] = "A\u0309nh";          // Picture
        locStrings[64] = "Ng\u1eaft d\u00f2ng";     // Break
        // Literal markup, kept identical across locales.
        locStrings[65] = "<p>";                  // Paragraph
        
        // Text menu
        locStrings[66] = "Ki\u00ea\u0309u Bold";    // Bold
        locStrings[67] = "Ki\u00ea\u0309u Italic";    // Italic
        locStrings[68] = "G\u1ea1ch d\u01b0\u1edbi v\u0103n b\u1ea3n";   // Underline
        // Indexes 69 to 71 are not translated and match HungarianStrings exactly.
        locStrings[69] = "HEX";
        locStrings[70] = "3 DEC";
        locStrings[71] = "DEC";
        locStrings[72] = "Th\u1ec3";
        
        // HTML menu
        locStrings[73] = "X\u00f3a hi\u1ec3n th\u1ecb";   // Clear screen
        locStrings[74] = "Ma\u0303 HTML";               // HTML code
        locStrings[75] = "Phi\u0301m t\u0103\u0301t";   // Hotkeys
        locStrings[76] = "Trang HTML";               // HTML page
        locStrings[77] = "L\u00ean";                 // Up
        locStrings[78] = "Xu\u00f4\u0301ng";         // Down
        locStrings[79] = "Tr\u00ean trang";            // Page up
        locStrings[80] = "D\u01b0\u01a1\u0301i trang";          // Page down
        
        // HTML menu 2
        locStrings[81] = "Chi\u0309nh s\u01b0\u0309a";  // Edit
        locStrings[82] = "L\u01b0u";                     // Save
        locStrings[83] = "X\u00f3a hi\u1ec3n th\u1ecb";  // Clear screen
        locStrings[84] = "Ma\u0303 HTML";               // HTML code
        locStrings[85] = "\u0110\u00f3ng l\u1ea1i";     // Close
        
        // HTML Browser
        locStrings[86] = "Cho\u0323n File";
        locStrings[87] = "Menu";
        locStrings[88] = "Ba\u0309n tha\u0309o sau";     // Next document
        locStrings[89] = "Ba\u0309n tha\u0309o tr\u01b0\u01a1\u0301c";    // Prev document
        locStrings[90] = "L\u01b0u tha\u0300nh";          // Save as
        locStrings[91] = "\u0110a\u0303 th\u01b0\u0323c hi\u00ea\u0323n";
        locStrings[92] = "Ta\u0323o m\u01a1\u0301i";
        
        // Miscellaneous
        locStrings[93] = "Xin vui l\u00f2ng kh\u1edfi \u0111\u1ed9ng l\u1ea1i \u1ee9ng d\u1ee5ng ...";
        locStrings[94] = "Ma\u0303 HTML?";
        
        // Rotation
        locStrings[95] = "M\u00e0n h\u00ecnh";
        locStrings[96] = "Kh\u00f4ng ai";
        locStrings[97] = "90\ufffd";
        locStrings[98] = "180\ufffd";
        locStrings[99] = "270\ufffd";
        locStrings[100] = "Mirror";
        locStrings[101] = "Mirror + 90\ufffd";
        locStrings[102] = "Mirror + 180\ufffd";
        locStrings[103] = "Mirror + 270\ufffd";
        return locStrings;
    }
}
