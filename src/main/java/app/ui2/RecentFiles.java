/*
 * Keeps a shared Vector of recent paths mirrored in the record store LASTLIST, with one record per
 * path in list order. initFields rebuilds the Vector from records 1..n; save deletes the store and
 * rewrites it; addRecent and clear change the list and then save at once. Errors are swallowed, so
 * a failed read or write can leave a partial list or store.
 */
package app.ui2;

import app.ui.AppHelper;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * Recent files list (static utility class).
 */
public final class RecentFiles {
    public static Vector recentFiles = new Vector();

    /** Initialize resources (load recent files from storage). */
    public static final void initFields() {
        recentFiles = new Vector();

        RecordStore recMan = null;
        try {
            recMan = AppHelper.openRecordStore("LASTLIST", true, -57, 0);

            int numRecs = recMan.getNumRecords();
            // Assumes record ids run 1..n without gaps, which save's delete-then-add order
            // produces.
            for (int i = 1; i <= numRecs; i++) {
                byte[] rec = recMan.getRecord(i);
                // Decodes with the platform default charset, the same one save's getBytes uses.
                String path = new String(rec);
                recentFiles.addElement(path);
            }
        } catch (Exception e) {
        } finally {
            try {
                // If opening failed, recMan is null and the resulting exception is swallowed here.
                recMan.closeRecordStore();
            } catch (Exception e1) {
            }
        }
    }

    /** Save recent files list to storage. */
    public static final void save() {
        // Deleting first drops stale records from a longer list and restarts ids at 1.
        try { AppHelper.deleteRecordStore("LASTLIST", -57, 0); } catch (Exception e) {}
        RecordStore recMan = null;
        try {
            recMan = AppHelper.openRecordStore("LASTLIST", true, -57, 0);

            int numRecs = recentFiles.size();
            for (int i = 0; i < numRecs; i++) {
                String path = (String) recentFiles.elementAt(i);
                byte[] rec = path.getBytes();
                recMan.addRecord(rec, 0, rec.length);
            }
        } catch (Exception e) {
        } finally {
            try {
                recMan.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }

    /** Clear the recent files list. */
    public static final void clear() {
        recentFiles.setSize(0);
        save();
    }

    /** Add a file path to the recent files list (moves to top if already present). */
    public static final void addRecent(String path) {
        int recentSize = recentFiles.size();
        // Trims before inserting, so the list can hold six entries: five kept plus the new path at
        // index 0.
        if(recentSize>5) {
            recentFiles.setSize(5);
            recentSize = 5;
        }
        
        // Only the first match among the kept entries is removed, which prevents a duplicate.
        for (int i = 0; i < recentSize; i++) {
            if (((String) recentFiles.elementAt(i)).equals(path)) {
                recentFiles.removeElementAt(i);
                break;
            }
        }
        
        // Newest goes first, so record 1 is the most recent path after save.
        recentFiles.insertElementAt(path, 0);
        save();
    }

    /** Reset the statics to their starting values. */
    public static final void cleanup() {
        recentFiles = new Vector();
    }
}
