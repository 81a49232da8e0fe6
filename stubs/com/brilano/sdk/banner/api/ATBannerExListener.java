// Stand-in for the ad SDK's banner listener.
package com.brilano.sdk.banner.api;

import android.content.Context;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATNetworkConfirmInfo;
import com.brilano.sdk.core.api.AdError;

public interface ATBannerExListener {
    void onBannerLoaded();
    void onBannerFailed(AdError adError);
    void onBannerClicked(ATAdInfo adInfo);
    void onBannerShow(ATAdInfo adInfo);
    void onBannerClose(ATAdInfo adInfo);
    void onBannerAutoRefreshed(ATAdInfo adInfo);
    void onBannerAutoRefreshFail(AdError adError);
    void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo);
    void onDeeplinkCallback(boolean isRefresh, ATAdInfo adInfo, boolean isSuccess);
}
