package share.talrirel.cache;

import android.app.Application;

/** The app's start: holds the app's context, then initialises the ad SDK once per process. */
public class ToponApplication extends Application {
    private final ToponManager toponManager = new ToponManager();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
        toponManager.init(this, new ToponSdkConfig());
    }

    public final ToponManager getToponManager() {
        return toponManager;
    }
}
