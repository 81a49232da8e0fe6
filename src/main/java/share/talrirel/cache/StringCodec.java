/*
 * An identity function: decode returns the very reference it gets, so null stays null.
 */
package share.talrirel.cache;

/**
 * Kept for ProcessTimings' calls: hands its argument back as given and decodes nothing.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String value) {
        return value;
    }
}
