// Stand-in for the ad SDK's network-init callback.
package com.brilano.sdk.core.api;

public interface MediationInitCallback {
    void onSuccess();

    void onFail(String errorMsg);
}
