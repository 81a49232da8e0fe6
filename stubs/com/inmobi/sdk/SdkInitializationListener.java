// Stand-in for the InMobi SDK's init listener.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** error is null when the SDK started. */
    void onInitializationComplete(Error error);
}
