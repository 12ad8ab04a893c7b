/*
 * Tests the codepage settings: the Codepage menu and its stored choices, the selector list built
 * from the enabled codepages, the byte-to-char tables, the character-reference helpers, icon
 * loading, and how a CODEPAGES record is read back. Menu tests open the settings list through
 * EditorTest.settings and reach the 11-entry Codepage list from entry 6. Each entry is marked (+)
 * when on and (-) when off.
 */
package app.ui2;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class CodepageTest {
    @Before
    public void start() {
        Host.startEditor();
    }

    @Test
    public void menuTogglesStoresAndKeepsTheChoiceAfterRestart() {
        EditorTest.settings();
        // Selecting an entry in this list toggles its mark. Selecting 7 turns KOI8-R off.
        Host.select(6);
        List menu = Host.waitFor(List.class, "Codepage");
        assertEquals(11, menu.size());
        assertEquals("(+)UTF-8", menu.getString(0));
        assertEquals("(+)WINDOWS-1258", menu.getString(10));
        Host.select(7);
        assertEquals("(-)KOI8-R", Host.waitFor(List.class, "Codepage").getString(7));
        Host.command("Back");
        Host.waitFor(List.class, "Options");
        // After the restart, enabled[7] is still false and enabled[6] still true, so the toggle
        // was written to storage.
        Host.restart();
        Host.editor();
        assertFalse(CodepageSelector.enabled[7]);
        assertTrue(CodepageSelector.enabled[6]);
    }

    @Test
    public void theLastCodepageOnCannotBeTurnedOff() {
        EditorTest.settings();
        Host.select(6);
        // Selecting all 11 entries in order turns off the first 10. The 11th is refused because it
        // is the only one still on.
        for (int i = 0; i < 11; i++) {
            Host.select(i);
        }
        List menu = Host.waitFor(List.class, "Codepage");
        assertEquals("(-)WINDOWS-1257", menu.getString(9));
        assertEquals("(+)WINDOWS-1258", menu.getString(10));
    }

    @Test
    public void selectorListsTheEnabledCodepagesAndGivesTheChosenIndex() {
        // With codepage 1 off, the list has 10 rows. Row 1 is codepage 2, so getSelectedChar maps
        // the list row back to the codepage index and returns 2.
        CodepageSelector.enabled[1] = false;
        Displayable selector = CodepageSelector.createSelector();
        assertEquals(10, ((List) selector).size());
        ((List) selector).setSelectedIndex(1, true);
        assertEquals(2, CodepageSelector.getSelectedChar(selector));
    }

    @Test
    public void codepageTablesMapBytesToChars() {
        // Tables are indexed by byte value: table 6 maps 0xC0 to U+0410, and table 7 maps 0xC1 to
        // U+0430.
        assertEquals('\u0410', CodepageSelector.loadCodepage(6)[0xC0]);
        assertEquals('\u0430', CodepageSelector.loadCodepage(7)[0xC1]);
    }

    @Test
    public void charReferencesParseAndEncode() {
        // A leading x means hex and digits alone mean decimal. Text that parses as neither comes
        // back wrapped as "&#zz;". encodeChar writes lowercase hex references for '&' and for
        // U+00E9 and leaves 'a' as it is.
        assertEquals("A", CodepageSelector.parseCharRef("x41"));
        assertEquals("A", CodepageSelector.parseCharRef("65"));
        assertEquals("&#zz;", CodepageSelector.parseCharRef("zz"));
        assertEquals("&#x26;", CodepageSelector.encodeChar('&'));
        assertEquals("&#xe9;", CodepageSelector.encodeChar('\u00e9'));
        assertEquals("a", CodepageSelector.encodeChar('a'));
    }

    @Test
    public void iconsFillEverySlotWhoseFileShips() {
        // Slots 0 to 24 must hold an icon, and slots 25 and 26 stay null.
        for (int i = 0; i < 25; i++) {
            assertNotNull("slot " + i, IconLoader.icons[i]);
        }
        assertNull(IconLoader.icons[25]);
        assertNull(IconLoader.icons[26]);
    }

    @Test
    public void storedBytesBeyondTheCodepageCountAreIgnored() throws Exception {
        // The 15-byte record is longer than the 11 codepages and has only byte 3 set. After
        // cleanup and reload the array keeps 11 entries, byte 3 turns codepage 3 on, and the zero
        // byte at 10 leaves it off.
        RecordStore.deleteRecordStore("CODEPAGES");
        RecordStore store = RecordStore.openRecordStore("CODEPAGES", true);
        byte[] data = new byte[15];
        data[3] = 1;
        store.addRecord(data, 0, data.length);
        store.closeRecordStore();
        CodepageSelector.cleanup();
        CodepageSelector.loadSettings();
        assertEquals(11, CodepageSelector.enabled.length);
        assertTrue(CodepageSelector.enabled[3]);
        assertFalse(CodepageSelector.enabled[10]);
    }
}
