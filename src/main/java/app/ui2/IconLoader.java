/*
 * Fills a shared table of 27 icon images from bundled resources, picking one of two load sets
 * based on MenuController.ready. When ready is set, only five base images are read and the
 * typed-file slots point at the plain file image; otherwise each slot gets its own picture. The
 * action icons in slots 12–20 and 24 load in both cases. Each load goes through loadIcon, which
 * swallows errors, so a failed load leaves its slot as it was (null on a fresh table).
 */
package app.ui2;

import app.ui.AppHelper;

import javax.microedition.lcdui.Image;

/**
 * Loads and stores all icon images used in the file manager UI.
 */
final public class IconLoader {
    public static Image[] icons = new Image[27];

    /** Initialize resources (load all icons). */
    public static final void initFields() {
        if (MenuController.ready) {
            try {
                loadIcon("/icons/disk.png", 0);
                loadIcon("/icons/folder.png", 1);
                // Slot 2 shares the very same Image object as slot 1.
                icons[2] = icons[1];     // Reuse folder icon for hidden
                loadIcon("/icons/folder_up.png", 3);
                loadIcon("/icons/file.png", 4);
                // Slots 5–11 and 21–23 alias slot 4, so if the file icon failed to load they are
                // all null too; slots 25 and 26 are not filled on this path.
                icons[5] = icons[4];
                icons[6] = icons[4];
                icons[7] = icons[4];
                icons[8] = icons[4];
                icons[9] = icons[4];
                icons[10] = icons[4];
                icons[11] = icons[4];
                icons[21] = icons[4];
                icons[22] = icons[4];
                icons[23] = icons[4];
            } catch (Exception e) {
            }
        } else {
            loadIcon("/icons/disk.png", 0);
            loadIcon("/icons/folder.png", 1);
            loadIcon("/icons/folder_hidden.png", 2);
            loadIcon("/icons/folder_up.png", 3);
            loadIcon("/icons/file.png", 4);
            loadIcon("/icons/colorscm.png", 5);
            loadIcon("/icons/text.png", 6);
            loadIcon("/icons/web.png", 7);
            loadIcon("/icons/sound.png", 8);
            loadIcon("/icons/image.png", 9);
            loadIcon("/icons/archive.png", 10);
            loadIcon("/icons/video.png", 11);
            loadIcon("/icons/sertif.png", 21);
            loadIcon("/icons/message.png", 22);
            loadIcon("/icons/db.png", 23);
            loadIcon("/images/on.png", 25);
            loadIcon("/images/off.png", 26);
        }
        loadIcon("/actions/ok.png", 12);
        loadIcon("/actions/newfile.png", 13);
        loadIcon("/actions/newfolder.png", 14);
        loadIcon("/actions/rename.png", 15);
        loadIcon("/actions/copy.png", 16);
        loadIcon("/actions/cut.png", 17);
        loadIcon("/actions/paste.png", 18);
        loadIcon("/actions/delete.png", 19);
        loadIcon("/actions/info.png", 20);
        loadIcon("/actions/menu.png", 24);
    }

    /** Load a single icon from the given path into the icons array at the specified index. */
    public static final void loadIcon(String name, int id) {
        try {
            // With icons disabled, each slot gets an immutable 1x1 image instead of the resource,
            // so callers still find a non-null Image.
            if (!MenuController.iconsDisabled)
                icons[id] = AppHelper.createImage(name, -57, 0);
            else
                icons[id] = Image.createImage(Image.createImage(1, 1));
        } catch (Exception e) {
        }
    }

    /** Reset the statics to their starting values. */
    public static final void cleanup() {
        // Replaces the array instead of clearing it, so anyone holding the old array keeps its
        // images.
        icons = new Image[27];
    }
}
