/*
 * Runs a static InstallInfoProvider call with the held provider and context as a task; run hands
 * itself to SafeRunnables.runSafely, so anything thrown goes to onThrows and is logged as a
 * warning through ErrorLogger.
 */
package share.talrirel.cache;

import android.content.Context;

import io.bidmachine.InstallInfoProvider;
import io.bidmachine.internal.p;

public final class InstallInfoTask implements p {

    public final InstallInfoProvider infoProvider;
    public final Context appContext;

    public InstallInfoTask(InstallInfoProvider provider, Context context) {
        this.infoProvider = provider;
        this.appContext = context;
    }

    @Override
    public final void onRun() {
        InstallInfoProvider.Ⴡ(infoProvider, appContext);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorLogger.logError(this, throwable);
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }
}
