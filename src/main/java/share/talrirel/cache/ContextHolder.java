/*
 * Stores the application context and raises the init flag in a single call.
 */
package share.talrirel.cache;

import android.content.Context;

/**
 * The event-upload pipeline's start: it keeps the application context in AppContextHolder, the one holder of
 * the app's context. Holding one marks the pipeline initialised, which AppEvent reads through InitFlagHolder.
 */
public final class ContextHolder {

    private ContextHolder() {
    }

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        // Falls back to the passed context when getApplicationContext returns null, so the holder
        // still gets a context.
        AppContextHolder.setContext(app != null ? app : ctx);
        // Set only after the context is stored, so the flag is never up while the holder is empty.
        InitFlagHolder.initialized = true;
    }
}
