/*
 * Turns an arbitrary, possibly null object into typed values through a DataConverter, keeping no
 * state. The opt methods return the converter's nullable result. The OrDefault methods call the
 * single-argument converter method and replace a null result with the caller's default. optObject
 * is the only method here that catches throwables, and it rethrows the same throwable unchanged.
 */
package share.talrirel.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.utils.data.DataConverter;

/**
 * DataConverter 的可空转换辅助方法，转换失败时返回 null 或默认值
 */
public abstract class DataConverterUtils {

    /**
     * Returns defaultValue when the converter yields null, e.g. defaultValue 5 for an unconvertible value.
     */
    public static int optIntegerOrDefault(@NonNull DataConverter dataConverter, @Nullable Object obj,
                                          int defaultValue) {
        // The result is checked for null before it is unboxed, so an unconvertible obj returns
        // defaultValue instead of raising a NullPointerException.
        Integer res = dataConverter.toIntegerOrNull(obj);
        if (res != null) {
            return res;
        }
        return defaultValue;
    }

    public static Integer optInteger(@NonNull DataConverter dataConverter, @Nullable Object obj) {
        // The two-argument overload passes null as the fallback, so the boxed result may be null
        // and callers must check it before unboxing.
        return dataConverter.toIntegerOrNull(obj, null);
    }

    /**
     * Returns defaultValue when the converter yields null for obj.
     */
    public static float optFloatOrDefault(@NonNull DataConverter dataConverter, @Nullable Object obj,
                                          float defaultValue) {
        // The same null check as the integer variant guards the unboxing to float.
        Float res = dataConverter.toFloatOrNull(obj);
        if (res != null) {
            return res;
        }
        return defaultValue;
    }

    public static Float optFloat(@NonNull DataConverter dataConverter, @Nullable Object obj) {
        return dataConverter.toFloatOrNull(obj, null);
    }

    /**
     * Returns defaultValue when the converter yields null for obj.
     */
    public static boolean optBooleanOrDefault(@NonNull DataConverter dataConverter, @Nullable Object obj,
                                              boolean defaultValue) {
        Boolean res = dataConverter.toBooleanOrNull(obj);
        if (res != null) {
            return res;
        }
        return defaultValue;
    }

    public static Boolean optBoolean(@NonNull DataConverter dataConverter, @Nullable Object obj) {
        return dataConverter.toBooleanOrNull(obj, null);
    }

    public static String optString(@NonNull DataConverter dataConverter, @Nullable Object obj) {
        return dataConverter.toStringOrNull(obj, null);
    }

    public static Double optDouble(@NonNull DataConverter dataConverter, @Nullable Object obj) {
        return dataConverter.toDoubleOrNull(obj, null);
    }

    /**
     * Returns defaultValue when the converter yields null for obj.
     */
    public static double optDoubleOrDefault(@NonNull DataConverter dataConverter, @Nullable Object obj,
                                            double defaultValue) {
        // A null Double would throw on auto-unboxing, so the default is returned first.
        Double res = dataConverter.toDoubleOrNull(obj);
        if (res != null) {
            return res;
        }
        return defaultValue;
    }

    public static Object optObject(@NonNull DataConverter dataConverter, @Nullable Object obj) {
        try {
            // toOrNull is called with a null fallback, so a failed conversion that does not throw
            // yields null.
            return dataConverter.toOrNull(obj, null);
        } catch (Throwable th) {
            // sneakyThrow itself throws th, so no RuntimeException is ever returned; the throw
            // keyword only lets this branch compile as terminating.
            throw sneakyThrow(th);
        }
    }

    // 原样重新抛出异常（包括受检异常），无需在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the caller sees
        // the original throwable with its own type.
        throw (T) thrown;
    }
}
