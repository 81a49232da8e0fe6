/*
 * Static load method whose empty body makes every call a no-op.
 */
package share.talrirel.cache;

public abstract class EmptyAdHelper {
    public static void load() {
    }
}
