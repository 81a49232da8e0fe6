/*
 * Static helper whose only method takes no arguments and does nothing.
 */
package share.talrirel.cache;

public abstract class NoopHelper {
    public static void noop() {
    }
}
