package share.talrirel.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's preference files. Minimal: only what OdtTokenStore calls.
 */
public final class SharedPreferencesProvider {
    private SharedPreferencesProvider() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
