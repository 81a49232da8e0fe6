/*
 * Turns the platform's ServiceConnection callbacks into calls on one IgniteServiceListener, fixed
 * at construction.
 */
package share.talrirel.cache;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the Ignite service: tells its listener when the service is connected or lost.
 */
public class IgniteServiceConfig implements ServiceConnection {
    public final IgniteServiceListener listener;

    public IgniteServiceConfig(IgniteServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is passed on as received; making sense of it is the listener's job.
        listener.onIgniteServiceConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // A lost connection is reported as a failure, with a message naming the component that
        // went away.
        listener.onIgniteServiceConnectionFailed("Service disconnected: " + name);
    }
}
