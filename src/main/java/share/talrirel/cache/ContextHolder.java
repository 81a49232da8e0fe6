package share.talrirel.cache;

import android.content.Context;

/**
 * The application context of the event-upload pipeline. Holding one marks the pipeline initialised, which
 * AppEvent reads through InitFlagHolder.
 */
public final class ContextHolder {
    private static volatile Context context;

    private ContextHolder() {
    }

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        InitFlagHolder.initialized = true;
    }

    public static Context getContext() {
        return context;
    }
}
