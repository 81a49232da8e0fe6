// Stand-in for the ad SDK's listener that receives a network's bid-request token.
package com.brilano.sdk.core.api;

public interface ATBidRequestInfoListener {
    void onSuccess(String bidToken);

    void onFailed(String errorMsg);
}
