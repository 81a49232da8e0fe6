/*
 * Groups an Ignite service API, a parent callback and an IgniteCallbackBinder.
 */
package share.talrirel.cache;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteServiceHolder {
    public IIgniteServiceAPI serviceApi;
    public IgniteServiceCallback parentCallback;
    public IgniteCallbackBinder binder;

    public IgniteServiceHolder(IIgniteServiceAPI serviceApi, IgniteServiceCallback parentCallback) {
        this.parentCallback = parentCallback;
        // The binder receives this holder before serviceApi is assigned, so at that moment it sees
        // serviceApi still unset.
        this.binder = new IgniteCallbackBinder(this);
        this.serviceApi = serviceApi;
    }
}
