/*
 * Keeps a text buffer, wraps it into lines on each paint and draws them from the scroll line down,
 * handing drawing to ImageRotator when a rotation is set. The look and the seven commands live in
 * statics, so a setter affects every surface on its next repaint, and refresh repaints the one on
 * display. Paint records the line count and page height that scrolling then uses.
 */
package app.ui2;

import app.ui2.main.WMLEditor;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws a text wrapped to the screen: the editor, the licence and the wait screen. Colours, font
 * and rotation are shared by every surface.
 */
public class PaintSurface extends Canvas {
    private static int backgroundColor = 0xFFFFFF;
    private static int textColor = 0x000000;
    private static Font font = Font.getDefaultFont();
    /**
     * 0 draws directly; any other value goes to ImageRotator. Settings stores the rotation list
     * index here.
     */
    private static int rotation = 0;

    /**
     * Null until prepare and again after cleanup; the getters return them as they are.
     */
    private static Command editCommand;
    private static Command newCommand;
    private static Command optionsCommand;
    private static Command pageUpCommand;
    private static Command pageDownCommand;
    private static Command aboutCommand;
    private static Command quitCommand;

    private final StringBuffer text = new StringBuffer();
    /**
     * First line drawn, held in 0..lineCount-1 by scrollLines.
     */
    private int scroll;
    // Set by the last paint, so scrolling knows how far the text reaches.
    private int lineCount;
    /**
     * At least 1, so a page scroll moves by one line or more.
     */
    private int pageLines = 1;

    public PaintSurface() {
        prepare();
        addCommand(editCommand);
        addCommand(newCommand);
        addCommand(optionsCommand);
        addCommand(pageUpCommand);
        addCommand(pageDownCommand);
        addCommand(aboutCommand);
        addCommand(quitCommand);
    }

    /** Creates the seven shared commands once. */
    public static final void prepare() {
        if (editCommand == null) {
            editCommand = new Command(Localizer.getString(1), Command.SCREEN, 1);
            newCommand = new Command(Localizer.getString(47), Command.SCREEN, 2);
            optionsCommand = new Command(Localizer.getString(39), Command.SCREEN, 3);
            pageUpCommand = new Command(Localizer.getString(79), Command.SCREEN, 4);
            pageDownCommand = new Command(Localizer.getString(80), Command.SCREEN, 5);
            aboutCommand = new Command(Localizer.getString(50), Command.HELP, 6);
            quitCommand = new Command(Localizer.getString(51), Command.EXIT, 7);
        }
    }

    public final void setText(char[] chars) {
        // New text returns to the top; append keeps the scroll.
        text.setLength(0);
        scroll = 0;
        append(chars, 0, chars.length);
    }

    public final void append(char[] chars, int offset, int length) {
        text.append(chars, offset, length);
        repaint();
    }

    public final String getText() {
        return text.toString();
    }

    public final void dispose() {
        text.setLength(0);
    }

    /** Moves by whole screens, -1 up and 1 down. */
    public final void scrollPage(int direction) {
        // With 20-pixel lines on a 200-pixel canvas, pageLines is 10, so direction 1 asks for 10
        // lines on.
        scrollLines(direction * pageLines);
    }

    private void scrollLines(int lines) {
        // With 25 lines, scroll 20 plus 10 clamps to 24, the last line. Before any paint lineCount
        // is 0, the upper bound is -1 and scroll ends at 0.
        scroll = Math.max(0, Math.min(scroll + lines, lineCount - 1));
        repaint();
    }

    protected void keyPressed(int keyCode) {
        // Game actions let the device map its own keys to UP and DOWN; other keys do nothing here.
        int action = getGameAction(keyCode);
        if (action == UP) {
            scrollLines(-1);
        } else if (action == DOWN) {
            scrollLines(1);
        }
    }

    protected void paint(Graphics g) {
        if (rotation != 0) {
            new ImageRotator().paintRotated(g, rotation, this);
        } else {
            paintContent(g, getWidth(), getHeight());
        }
    }

    public final void paintContent(Graphics g, int w, int h) {
        g.setColor(backgroundColor);
        g.fillRect(0, 0, w, h);
        g.setColor(textColor);
        g.setFont(font);
        Vector lines = wrap(w);
        int lineHeight = font.getHeight();
        lineCount = lines.size();
        // Integer division drops a partly visible line from the page size; max keeps 1 on a canvas
        // shorter than a line.
        pageLines = Math.max(1, h / lineHeight);
        // Drawing stops after the last line or once y reaches h.
        for (int i = scroll, y = 0; i < lineCount && y < h; i++, y += lineHeight) {
            g.drawString((String) lines.elementAt(i), 0, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    // Splits the text at newlines and where the next char would pass width w; with HTML
    // stripping on, every <...> tag is left out.
    private Vector wrap(int w) {
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        boolean inTag = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A tag runs from '<' to the next '>', both dropped; a '<' with no '>' hides
            // everything after it.
            if (HtmlStripping.stripHtml && (inTag || c == '<')) {
                inTag = c != '>';
            } else if (c == '\n') {
                lines.addElement(line.toString());
                line.setLength(0);
            } else if (c != '\r') {
                // An empty line skips the width test, so a char wider than w still gets a line of
                // its own.
                if (line.length() > 0 && font.stringWidth(line.toString()) + font.charWidth(c) > w) {
                    // The break goes after the last space, or mid-word where there is none.
                    int end = line.toString().lastIndexOf(' ') + 1;
                    if (end == 0) {
                        end = line.length();
                    }
                    lines.addElement(line.toString().substring(0, end));
                    line.delete(0, end);
                }
                line.append(c);
            }
        }
        // The last line is added unconditionally, so empty text gives one empty line and lineCount
        // 1.
        lines.addElement(line.toString());
        return lines;
    }

    /** Repaints the surface on screen, if one is shown. */
    public static final void refresh() {
        Displayable current = WMLEditor.DISPLAY.getCurrent();
        // Only the shown surface is repainted; others paint with the new look when next shown.
        if (current instanceof PaintSurface) {
            ((PaintSurface) current).repaint();
        }
    }

    public static final int getBackgroundColor() {
        return backgroundColor;
    }

    public static final void setBackgroundColor(int value) {
        backgroundColor = value;
    }

    public static final int getTextColor() {
        return textColor;
    }

    public static final void setTextColor(int value) {
        textColor = value;
    }

    public static final Font getFont() {
        return font;
    }

    public static final void setFont(Font value) {
        font = value;
    }

    public static final int getRotation() {
        return rotation;
    }

    public static final void setRotation(byte value) {
        rotation = value;
    }

    public static final Command getEditCommand() {
        return editCommand;
    }

    public static final Command getNewCommand() {
        return newCommand;
    }

    public static final Command getOptionsCommand() {
        return optionsCommand;
    }

    public static final Command getPageUpCommand() {
        return pageUpCommand;
    }

    public static final Command getPageDownCommand() {
        return pageDownCommand;
    }

    public static final Command getAboutCommand() {
        return aboutCommand;
    }

    public static final Command getQuitCommand() {
        return quitCommand;
    }

    /** Reset the statics to their starting values. */
    public static final void cleanup() {
        backgroundColor = 0xFFFFFF;
        textColor = 0x000000;
        font = Font.getDefaultFont();
        rotation = 0;
        editCommand = null;
        newCommand = null;
        optionsCommand = null;
        pageUpCommand = null;
        pageDownCommand = null;
        aboutCommand = null;
        quitCommand = null;
    }
}
