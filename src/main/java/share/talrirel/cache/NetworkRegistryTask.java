/*
 * Defers a NetworkRegistry.Ⴡ call with a Context, an app key and a NetworkRegistryCallback
 * captured at construction. It implements p rather than ErrorAwareRunnable but follows the same
 * run, onRun and onThrows pattern.
 */
package share.talrirel.cache;

import android.content.Context;

import io.bidmachine.NetworkRegistry;
import io.bidmachine.NetworkRegistryCallback;
import io.bidmachine.internal.p;

public final class NetworkRegistryTask implements p {

    public final Context context;
    public final String appKey;
    public final NetworkRegistryCallback callback;

    public NetworkRegistryTask(Context applicationContext, String appKey, NetworkRegistryCallback callback) {
        this.context = applicationContext;
        this.appKey = appKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        NetworkRegistry.Ⴡ(context, appKey, callback);
    }

    @Override
    public void onThrows(Throwable throwable) {
        // Unlike the rendering tasks, this task sends errors to ErrorLogger.logError, not
        // ErrorReporter.
        ErrorLogger.logError(this, throwable);
    }
}
