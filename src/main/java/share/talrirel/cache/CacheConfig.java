/*
 * Holds process-wide static settings: a lazily built network config object, the application
 * Context and a cache directory path. init stores the context and directory and sets the
 * initialized flag. getCacheDir needs that context whenever no directory was supplied.
 */
package share.talrirel.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.ahm.kgy.nu;
import com.bytedance.sdk.openadsdk.fpz.rz;

import java.io.File;
import java.util.concurrent.TimeUnit;

public abstract class CacheConfig {
    private static nu config;
    public static boolean initialized;
    private static Context appContext;
    private static String cacheDirPath;

    public static nu getConfig() {
        if (config == null) {
            // Built once on first access with three 10000 ms settings, i.e. 10 seconds each;
            // setConfig replaces it, and setting null makes the next call rebuild this default.
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            config = new nu.kgy("v_config")
                    .kgy(10000L, timeUnit)
                    .ahm(10000L, timeUnit)
                    .rz(10000L, timeUnit)
                    .kgy();
        }
        return config;
    }

    public static void setConfig(nu newConfig) {
        config = newConfig;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void init(Context context, String dir) {
        appContext = context;
        cacheDirPath = dir;
        // The flag is also public and can be assigned directly, so isInitialized returns whatever
        // value was last written.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getCacheDir() {
        // A null or empty path falls back to a ttad_dir folder under the app's files directory,
        // creating it if absent; before init the context is null, the exception is caught and
        // reported, and null is returned.
        if (TextUtils.isEmpty(cacheDirPath)) {
            try {
                File dir = new File(getContext().getFilesDir(), "ttad_dir");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                cacheDirPath = dir.getAbsolutePath();
            } catch (Throwable t) {
                rz.kgy(t, "", "", "", 40);
            }
        }
        return cacheDirPath;
    }
}
