/*
 * Keeps one char per list entry in a buffer parallel to the list, so an entry's index finds its
 * char.
 */
package app.ui2;

import javax.microedition.lcdui.List;

/**
 * Implicit list whose entries each carry a char.
 */
public final class CharPicker extends List {
    private final StringBuffer chars = new StringBuffer();

    public CharPicker(String title) {
        super(title, List.IMPLICIT);
    }

    public final void addItem(String label, char value) {
        append(label, null);
        chars.append(value);
    }

    public final char getSelectedChar() {
        // With no selection the index is -1 and charAt throws.
        return chars.charAt(getSelectedIndex());
    }
}
