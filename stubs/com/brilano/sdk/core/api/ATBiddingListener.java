// Stand-in for the ad SDK's listener that a network adapter reports a client-side bid to.
package com.brilano.sdk.core.api;

public interface ATBiddingListener {
    void onBiddingSuccess(double price, String token);

    void onBiddingFail(String errorMsg);
}
