// Stand-in for the ad SDK's init listener.
package com.brilano.sdk.core.api;

public interface ATSDKInitListener {
    void onSuccess();

    void onFail(String errorMsg);
}
