package share.talrirel.cache;

/**
 * Argument checks that fail with the argument's name.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
