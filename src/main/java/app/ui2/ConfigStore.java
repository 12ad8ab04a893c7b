package app.ui2;

/**
 * Reached only by CleanupDispatch; it holds no state, so there is nothing to reset.
 */
public final class ConfigStore {
    public static void cleanup() {
    }
}
