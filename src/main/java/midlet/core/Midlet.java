package midlet.core;

/**
 * Reached only by CleanupDispatch; it holds no state, so there is nothing to reset.
 */
public final class Midlet {
    public static void cleanup() {
    }
}
