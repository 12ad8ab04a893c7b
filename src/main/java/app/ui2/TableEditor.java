package app.ui2;

/**
 * Reached only by CleanupDispatch; it holds no state, so there is nothing to reset.
 */
public final class TableEditor {
    public static void cleanup() {
    }
}
