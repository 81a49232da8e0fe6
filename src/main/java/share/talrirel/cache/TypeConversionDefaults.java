/*
 * Applies default-argument handling before calling TypeConversion.toOrDefault. A non-null marker
 * throws UnsupportedOperationException, and the bit with value 2 in mask replaces the passed
 * default with null. The two methods differ only in whether the input is a String key or any
 * value.
 */
package share.talrirel.cache;

import io.bidmachine.util.conversion.TypeConversion;

public abstract class TypeConversionDefaults {
    public static Object toOrDefaultFromString(TypeConversion conversion, String key, Object defaultValue, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toOrDefault");
        }
        // For example, mask 3 includes the value 2, so defaultValue becomes null, while mask 1
        // keeps the caller's default.
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return conversion.toOrDefault(key, defaultValue);
    }

    public static Object toOrDefault(TypeConversion conversion, Object value, Object defaultValue, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toOrDefault");
        }
        if ((mask & 2) != 0) {
            defaultValue = null;
        }
        return conversion.toOrDefault(value, defaultValue);
    }
}
