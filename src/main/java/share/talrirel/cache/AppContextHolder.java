package share.talrirel.cache;

import android.content.Context;

/**
 * The application's context, for code that has none at hand. Minimal: only what ResourceIdUtils calls.
 */
public final class AppContextHolder {
    public static volatile Context context;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }
}
