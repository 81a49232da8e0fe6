/*
 * Captures a service-connection callback's arguments so the onServiceConnected call on the given
 * IgniteServiceConfig can run later, on whichever thread executes this Runnable.
 */
package share.talrirel.cache;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnectedTask implements Runnable {
    public final IBinder binder;
    public final IgniteServiceConfig connection;
    public final ComponentName componentName;

    public ServiceConnectedTask(IgniteServiceConfig connection, ComponentName componentName, IBinder binder) {
        this.connection = connection;
        this.componentName = componentName;
        this.binder = binder;
    }

    @Override
    public final void run() {
        this.connection.onServiceConnected(this.componentName, this.binder);
    }
}
