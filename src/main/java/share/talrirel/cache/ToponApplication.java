/*
 * Stores the context before the SDK init, since the default ToponSdkConfig falls back to
 * ToponConfig, which reads AppContextHolder.
 */
package share.talrirel.cache;

import android.app.Application;

/** The app's start: holds the app's context, then initialises the ad SDK once per process. */
public class ToponApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
        new ToponManager().init(this, new ToponSdkConfig());
    }
}
