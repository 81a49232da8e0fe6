package share.talrirel.cache;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Caches the process name in a static field. Only a non-empty result is kept, so a null or empty
 * lookup is retried on the next call.
 */
public abstract class ProcessNameUtils {

    private static String processName;

    private static String readProcessNameReflectively() {
        try {
            // With initialize set to false, ActivityThread is loaded without running its static
            // initializers.
            Class<?> cls = Class.forName(
                    "android.app.ActivityThread",
                    false,
                    Application.class.getClassLoader()
            );
            Method m = cls.getDeclaredMethod("currentProcessName");
            m.setAccessible(true);
            Object value = m.invoke(null);
            // Any failure or non-String result yields null, so the caller moves on.
            return value instanceof String ? (String) value : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Returns Process Name where ':' will be replaced with '_'
     *
     * @return sanitized process name
     */
    public static String getSanitizedProcessName() {
        // For example "com.app:remote" becomes "com.app_remote". Null or empty names come back
        // unchanged.
        String processName = getProcessName();
        if (!TextUtils.isEmpty(processName) && processName.contains(":")) {
            processName = processName.replace(":", "_");
        }
        return processName;
    }

    /**
     * since API 28 there's API for retrieving current process name
     *
     * @return the current process name or null if can't retrieve
     * */
    private static String getProcessNameApi28() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                return Application.getProcessName();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Returns Process Name from Application or null if can't get it
     *
     * @return process name
     */
    public static String getProcessName() {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // The public API 28 call is tried first. Reflection is the fallback for older releases.
        processName = getProcessNameApi28();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = readProcessNameReflectively();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // Both sources failed, so the null or empty value is returned and the cache stays unset.
        return processName;
    }
}
