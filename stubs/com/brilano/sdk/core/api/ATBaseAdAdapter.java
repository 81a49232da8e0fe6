// Stand-in for the ad SDK's base of a network adapter: what the SDK calls on it and the listeners it reports to.
package com.brilano.sdk.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;
    protected ATBiddingListener mBiddingListener;

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract boolean isAdReady();

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public int baseOnAdapterBridgeVersion() {
        return 0;
    }

    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener callback) {
        callback.onFailed(getNetworkName() + " does not bid");
    }

    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener listener) {
        return false;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    public boolean setUserDataConsent(Context context, boolean isEUTraffic, boolean isConsent) {
        return false;
    }

    /** Called by the SDK before a load or bid: where the adapter reports it. */
    public final void setListeners(ATCustomLoadListener loadListener, ATBiddingListener biddingListener) {
        mLoadListener = loadListener;
        mBiddingListener = biddingListener;
    }

    /** Reports a failed load to the load listener, or to the bidding listener while bidding. */
    public final void notifyATLoadFail(String errorCode, String errorMsg) {
        if (mLoadListener != null) {
            mLoadListener.onAdLoadError(errorCode, errorMsg);
        } else if (mBiddingListener != null) {
            mBiddingListener.onBiddingFail(errorMsg);
        }
    }
}
