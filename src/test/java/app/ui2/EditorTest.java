/*
 * Drives the editor's PaintSurface through Host to test typing, the New, Edit and About commands,
 * scrolling, the colour, font, language and rotation settings, what survives a restart, the font
 * encoding and the settings record store. The type and settings helpers find commands by their
 * localized labels, so they still work after the language changes. drawn reads the host's rendered
 * pixels at the surface's size, and the tests compare those arrays before and after each action.
 */
package app.ui2;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class EditorTest {
    private PaintSurface editor;

    @Before
    public void start() {
        editor = Host.startEditor();
    }

    /**
     * Presses the command labelled with localized string 1, fills the TextBox, confirms with OK,
     * then waits until the editor is shown again.
     */
    static void type(String text) {
        Host.command(Localizer.getString(1));
        Host.waitFor(TextBox.class, null).setString(text);
        Host.command("OK");
        Host.editor();
    }

    int[] drawn() {
        return Host.pixels(editor.getWidth(), editor.getHeight());
    }

    /**
     * Opens the settings list, whose command and title are both localized string 39. CodepageTest
     * reuses this helper.
     */
    static List settings() {
        Host.command(Localizer.getString(39));
        return Host.waitFor(List.class, Localizer.getString(39));
    }

    @Test
    public void editNewAndAbout() {
        type("hello");
        assertEquals("hello", editor.getText());
        int[] pixels = drawn();
        // Pixel 0 is opaque white background, and at least one opaque black pixel shows the text
        // was drawn.
        assertEquals(0xFFFFFFFF, pixels[0]);
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == 0xFF000000));
        // Editing and leaving with Back discards the change, so the text stays "hello".
        Host.command("Edit");
        Host.waitFor(TextBox.class, null).setString("gone");
        Host.command("Back");
        assertEquals("hello", Host.editor().getText());
        Host.command("New");
        assertEquals("", editor.getText());
        Host.command("About");
        assertEquals(Localizer.getString(52), Host.waitFor(Alert.class, "About").getString());
    }

    @Test
    public void pagesAndUpDownKeysScroll() {
        // Sixty lines give Page down something to move to, so the drawing must change and Page up
        // must restore it exactly.
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 60; i++) {
            text.append("line ").append(i).append('\n');
        }
        type(text.toString());
        int[] top = drawn();
        Host.command("Page down");
        int[] page = drawn();
        assertFalse(Arrays.equals(top, page));
        Host.command("Page up");
        assertArrayEquals(top, drawn());
        // Key presses may redraw later, so eventually polls the pixels. One line down must differ
        // from both the top view and the page-down view.
        Host.key(editor.getKeyCode(Canvas.DOWN));
        Host.eventually(() -> !Arrays.equals(top, drawn()), "a line down");
        int[] line = drawn();
        assertFalse(Arrays.equals(page, line));
        Host.key(editor.getKeyCode(Canvas.UP));
        Host.eventually(() -> Arrays.equals(top, drawn()), "a line up");
    }

    @Test
    public void coloursTakeOkKeepOnBackAndStayAfterRestart() {
        settings();
        // Entry 0 is the background picker, and it opens at red 255. Setting gauge 0 to 0 and
        // pressing OK turns 0xFFFFFF into 0x00FFFF.
        Host.select(0);
        ColorPicker picker = Host.waitFor(ColorPicker.class, null);
        assertEquals(255, picker.red);
        ((Gauge) picker.get(0)).setValue(0);
        Host.command("OK");
        Host.waitFor(List.class, "Options");
        assertEquals(0x00FFFF, PaintSurface.getBackgroundColor());
        // Entry 1 is the text colour. Back drops the green change, so the colour stays 0.
        Host.select(1);
        picker = Host.waitFor(ColorPicker.class, null);
        assertEquals(0, picker.green);
        ((Gauge) picker.get(1)).setValue(255);
        Host.command("Back");
        Host.waitFor(List.class, "Options");
        assertEquals(0, PaintSurface.getTextColor());
        Host.command("Back");
        Host.editor();
        // The host reports the new background with an opaque alpha byte, as 0xFF00FFFF.
        assertEquals(0xFF00FFFF, drawn()[0]);
        Host.restart();
        Host.editor();
        assertEquals(0x00FFFF, PaintSurface.getBackgroundColor());
    }

    @Test
    public void fontFormSetsFaceAndSize() {
        settings();
        Host.select(2);
        // Face row 1 gives FACE_MONOSPACE, and size row 2 gives SIZE_LARGE.
        Form form = Host.waitFor(Form.class, "Font");
        ((ChoiceGroup) form.get(0)).setSelectedIndex(1, true);
        ((ChoiceGroup) form.get(1)).setSelectedIndex(2, true);
        Host.command("OK");
        Host.waitFor(List.class, "Options");
        assertEquals(Font.FACE_MONOSPACE, PaintSurface.getFont().getFace());
        assertEquals(Font.SIZE_LARGE, PaintSurface.getFont().getSize());
    }

    @Test
    public void languageIsStoredAndUsedAfterRestart() {
        settings();
        // Entry 3 opens the language list. Choosing 2 shows the Hungarian alert, and titles turn
        // Hungarian from then on. Choosing 0 and confirming with its label switches the language
        // again. After the restart, the settings command carries Vietnamese string 39, which shows
        // the choice was stored.
        Host.select(3);
        Host.waitFor(List.class, "Language");
        Host.select(2);
        assertEquals(HungarianStrings.getStrings()[93], Host.waitFor(Alert.class, "Nyelv").getString());
        Host.command("OK");
        Host.waitFor(List.class, "Be\u00e1ll\u00edt\u00e1sok");
        Host.select(3);
        Host.waitFor(List.class, "Nyelv");
        Host.select(0);
        Host.waitFor(Alert.class, null);
        Host.command("Thoa\u0301t");
        Host.restart();
        Host.editor();
        String[] vietnamese = new VietnameseStrings().getStrings();
        Host.command(vietnamese[39]);
        Host.waitFor(List.class, vietnamese[39]);
    }

    @Test
    public void eachRotationEntryDrawsTheTransformItNames() {
        type("MMMMMMMMMM");
        // Where the text's top-left corner lands, and whether the line still runs across.
        String[] expected = {"TL-", "TR|", "BR-", "BL|", "TR-", "BR|", "BL-", "TL|"};
        for (int r = 0; r < 8; r++) {
            settings();
            Host.select(7);
            Host.waitFor(List.class, "Screen rotation");
            Host.select(r);
            Host.waitFor(List.class, "Options");
            Host.command("Back");
            Host.editor();
            int w = editor.getWidth();
            int h = editor.getHeight();
            int[] pixels = drawn();
            // These track the bounding box of the black text pixels.
            int minX = w, maxX = -1, minY = h, maxY = -1;
            for (int i = 0; i < pixels.length; i++) {
                if (pixels[i] == 0xFF000000) {
                    minX = Math.min(minX, i % w);
                    maxX = Math.max(maxX, i % w);
                    minY = Math.min(minY, i / w);
                    maxY = Math.max(maxY, i / w);
                }
            }
            // The box's centre, compared with the screen's centre, gives T or B and L or R. A box
            // wider than tall gives "-". For example, rotation 0 puts a horizontal line at the top
            // left, giving "TL-".
            String seen = (minY + maxY < h ? "T" : "B") + (minX + maxX < w ? "L" : "R")
                    + (maxX - minX > maxY - minY ? "-" : "|");
            assertEquals("rotation " + r, expected[r], seen);
        }
    }

    @Test
    public void fontCodeRoundTrips() {
        int[] faces = {Font.FACE_SYSTEM, Font.FACE_MONOSPACE, Font.FACE_PROPORTIONAL};
        int[] sizes = {Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE};
        for (int face : faces) {
            for (int style = 0; style < 8; style++) {
                for (int size : sizes) {
                    // Face, style and size constants use separate bits in MIDP, so OR-ing them
                    // compares all three at once. Styles 0 to 7 cover every mix of bold, italic
                    // and underlined.
                    Font font = Settings.decodeFont(Settings.encodeFont(Font.getFont(face, style, size)));
                    assertEquals(face + "/" + style + "/" + size, face | style | size,
                            font.getFace() | font.getStyle() | font.getSize());
                }
            }
        }
    }

    /**
     * Record 1's first byte must be 0. Record 2 begins with the background colour as an int.
     */
    static int storedBackgroundColor() throws Exception {
        RecordStore store = RecordStore.openRecordStore("CH\u1ecc\u004e", false);
        try {
            assertEquals(0, store.getRecord(1)[0]);
            return new DataInputStream(new ByteArrayInputStream(store.getRecord(2))).readInt();
        } finally {
            store.closeRecordStore();
        }
    }

    @Test
    public void loadSettingsRewritesTheStoreWhenMissingOrMarked() throws Exception {
        // With the store deleted, loadSettings writes the current colour. A 1 in record 1 marks
        // the store, so the next load keeps and rewrites 0x445566 instead of reading the stored
        // value.
        RecordStore.deleteRecordStore("CH\u1ecc\u004e");
        PaintSurface.setBackgroundColor(0x112233);
        Settings.loadSettings();
        assertEquals(0x112233, storedBackgroundColor());
        RecordStore store = RecordStore.openRecordStore("CH\u1ecc\u004e", false);
        store.setRecord(1, new byte[] {1}, 0, 1);
        store.closeRecordStore();
        PaintSurface.setBackgroundColor(0x445566);
        Settings.loadSettings();
        assertEquals(0x445566, PaintSurface.getBackgroundColor());
        assertEquals(0x445566, storedBackgroundColor());
    }
}
