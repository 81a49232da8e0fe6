/*
 * Static helpers that read values from a DataRetriever by key. Each passes a fixed fallback
 * argument: null for the OrNull lookups, and 0, 0.0F, 0.0 or false for the primitive getters, so
 * callers cannot choose their own default except in getMappedOrDefault.
 */
package share.talrirel.cache;

import io.bidmachine.Function;
import io.bidmachine.utils.data.DataRetriever;

public abstract class DataRetrieverUtils {

    /**
     * The def argument is returned only when the lookup or the mapper throws. A null lookup result
     * returns null, not def. For example, an absent key gives null, while a mapper that throws
     * NumberFormatException gives def.
     */
    public static Object getMappedOrDefault(DataRetriever data, Object key, Object def,
            Function mapper) {
        try {
            Object value = data.getObjectOrNull(key, null);
            if (value == null) {
                return null;
            } else {
                return mapper.apply(value);
            }
        } catch (Exception e) {
            return def;
        }
    }

    public static Integer getIntegerOrNull(DataRetriever data, Object key) {
        return data.getIntegerOrNull(key, null);
    }

    public static float getFloat(DataRetriever data, Object key) {
        return data.getFloat(key, 0.0F);
    }

    public static Double getDoubleOrNull(DataRetriever data, Object key) {
        return data.getDoubleOrNull(key, null);
    }

    public static Boolean getBooleanOrNull(DataRetriever data, Object key) {
        return data.getBooleanOrNull(key, null);
    }

    public static double getDouble(DataRetriever data, Object key) {
        return data.getDouble(key, 0.0);
    }

    /**
     * Any Throwable from the lookup, checked ones included, is rethrown unchanged through
     * sneakyRethrow rather than wrapped.
     */
    public static Object getOrRethrow(DataRetriever data, Object key) {
        try {
            return data.getOrNull(key, null);
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public static Float getFloatOrNull(DataRetriever data, Object key) {
        return data.getFloatOrNull(key, null);
    }

    public static boolean getBoolean(DataRetriever data, Object key) {
        return data.getBoolean(key, false);
    }

    public static String getStringOrNull(DataRetriever data, Object key) {
        return data.getStringOrNull(key, null);
    }

    public static Object getOrNullSafely(DataRetriever data, Object key, Function mapper) {
        return data.getOrNullSafely(key, null, mapper);
    }

    public static int getInteger(DataRetriever data, Object key) {
        return data.getInteger(key, 0);
    }

    public static Object getObjectOrNull(DataRetriever data, Object key) {
        return data.getObjectOrNull(key, null);
    }

    /**
     * Relies on erasure: the unchecked cast to T lets a checked Throwable escape without a throws
     * clause. The RuntimeException return type is never produced; it only lets callers write throw
     * sneakyRethrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
