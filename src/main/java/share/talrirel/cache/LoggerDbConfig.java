/*
 * Keeps the context and builder it is given. Making one has the side effect of locking that
 * builder.
 */
package share.talrirel.cache;

import android.content.Context;

/**
 * The event-upload pipeline's configuration, taken from a SdkInitializer.Builder. The builder is locked when the
 * pipeline takes it, so its settings no longer change.
 */
public class LoggerDbConfig implements EventFilter {
    public final Context context;
    public final SdkInitializer.Builder builder;

    public LoggerDbConfig(Context context, SdkInitializer.Builder builder) {
        this.context = context;
        this.builder = builder;
        // The lock happens in the constructor, so any builder passed here ends up locked even if
        // the config is then thrown away.
        builder.setLocked(true);
    }
}
