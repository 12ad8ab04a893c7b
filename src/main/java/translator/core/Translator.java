package translator.core;

/**
 * Reached only by CleanupDispatch; it holds no state, so there is nothing to reset.
 */
public final class Translator {
    public static void cleanup() {
    }
}
