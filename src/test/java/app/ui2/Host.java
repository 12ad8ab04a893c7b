package app.ui2;

import app.ui2.main.WMLEditor;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletEntry;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * Drives the editor as MicroEmulator runs it: starts the host, reads the current screen, fires
 * commands and keys through the host's display.
 */
public final class Host {
    /** A new host, with empty record stores, starting the editor. */
    public static void start() {
        if (WMLEditor.DISPLAY != null) {
            WMLEditor.exit();
        }
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", WMLEditor.class.getName()});
        Launcher.removeMIDletEntries();
        Launcher.addMIDletEntry(new MIDletEntry("WMLEditor", WMLEditor.class));
    }

    /** Starts the editor again in the same host, from the launcher shown after it quit. */
    public static void restart() {
        if (WMLEditor.DISPLAY != null) {
            WMLEditor.exit();
        }
        List launcher = waitFor(List.class, "Launcher");
        launcher.setSelectedIndex(0, true);
        access().commandAction(List.SELECT_COMMAND, launcher);
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable current() {
        return access().getCurrent();
    }

    /** Polls, for five seconds at most, until the current screen is a type with that title. */
    public static <T> T waitFor(Class<T> type, String title) {
        return type.cast(until(d -> type.isInstance(d) && (title == null || title.equals(d.getTitle())), type + " " + title));
    }

    /** Polls, for five seconds at most, until the current screen passes the check. */
    public static Displayable until(Predicate<Displayable> check, String what) {
        eventually(() -> check.test(current()), what);
        return current();
    }

    /** Polls, for five seconds at most, until the condition holds. */
    public static void eventually(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waiting for " + what + ", shown: " + current());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Fires the command with that label on the current screen. */
    public static void command(String label) {
        Displayable d = current();
        for (Object o : commands(d)) {
            if (((Command) o).getLabel().equals(label)) {
                access().commandAction((Command) o, d);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + d);
    }

    public static Vector commands(Displayable d) {
        try {
            Method m = Displayable.class.getDeclaredMethod("getCommands");
            m.setAccessible(true);
            return (Vector) m.invoke(d);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Selects an entry of the current implicit list, as the select key does, and waits for the next screen. */
    public static void select(int index) {
        List list = (List) current();
        list.setSelectedIndex(index, true);
        access().commandAction(List.SELECT_COMMAND, list);
        until(d -> d != list, "the screen after " + list.getTitle());
    }

    public static void key(int keyCode) {
        access().keyPressed(keyCode);
        access().keyReleased(keyCode);
    }

    /** The current screen drawn into a w x h image, as ARGB pixels. */
    public static int[] pixels(int w, int h) {
        Image image = Image.createImage(w, h);
        access().paint(image.getGraphics());
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        return rgb;
    }

    /** Waits for the editor surface, the one surface with all seven commands. */
    public static PaintSurface editor() {
        return (PaintSurface) until(d -> d instanceof PaintSurface && commands(d).size() == 7, "editor");
    }

    /** Waits for the licence, the surface with only OK and Exit. */
    public static PaintSurface licence() {
        return (PaintSurface) until(d -> d instanceof PaintSurface && commands(d).size() == 2, "licence");
    }

    /** Accepts the licence on a first start and waits for the editor. */
    public static PaintSurface startEditor() {
        start();
        licence();
        command("OK");
        return editor();
    }
}
