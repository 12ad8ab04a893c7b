package translator.core;

/**
 * Reached only by CleanupDispatch; it holds no state, so there is nothing to reset.
 */
public final class Main {
    public static void cleanup() {
    }
}
