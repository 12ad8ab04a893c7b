package app.ui2;

/**
 * Flags read by IconLoader: ready loads the short icon set, iconsDisabled puts 1x1 images in place
 * of the icon files.
 */
public final class MenuController {
    public static boolean ready;
    public static boolean iconsDisabled;

    public static final void cleanup() {
        ready = false;
        iconsDisabled = false;
    }
}
