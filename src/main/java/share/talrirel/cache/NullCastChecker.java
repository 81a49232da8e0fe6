/*
 * Throws ClassCastException for any non-null value and returns quietly for null.
 */
package share.talrirel.cache;

public abstract class NullCastChecker {

    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
