/*
 * Provides a static noop method whose body does nothing.
 */
package share.talrirel.cache;

public abstract class NoOpHelper {

    public static void noop() {
    }
}
