// Stand-in for the InMobi SDK's interstitial: no network; load fills any valid placement once the SDK is up, show opens InMobiAdActivity (tap = click, close = rewards, then dismiss).
package com.inmobi.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class InMobiInterstitial {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Integer, InMobiInterstitial> SHOWING = new HashMap<>();

    private final Context context;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Map<String, String> extras = new HashMap<>();
    private AdMetaInfo metaInfo;
    private boolean ready;
    private boolean impressed;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras != null ? new HashMap<>(extras) : new HashMap<>();
    }

    public void load() {
        load(null);
    }

    /** payload: the won bid's response; it names the creative. */
    public void load(byte[] payload) {
        // Here any positive placement fills once the SDK is up, while the real SDK can also fail
        // with NO_FILL or network errors.
        main.post(() -> {
            if (!InMobiSdk.isSDKInitialized()) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR, "SDK is not initialized"));
                return;
            }
            if (placementId <= 0) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "Invalid placement id " + placementId));
                return;
            }
            // Only the payload's length is read, and its content never names the creative.
            String creative = payload != null ? "bid-" + payload.length : "cr-" + placementId + "-" + IDS.incrementAndGet();
            // Bid is always 0.0 here, while the real meta info carries the ad's bid.
            metaInfo = new AdMetaInfo(creative, 0.0);
            ready = true;
            listener.onAdFetchSuccessful(this, metaInfo);
            listener.onAdLoadSucceeded(this, metaInfo);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        int id = IDS.incrementAndGet();
        synchronized (SHOWING) {
            SHOWING.put(id, this);
        }
        listener.onAdWillDisplay(this);
        context.startActivity(new Intent(context, InMobiAdActivity.class)
                .putExtra(InMobiAdActivity.EXTRA_AD_ID, id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The ad on screen under id, for InMobiAdActivity; null once dismissed. */
    public static InMobiInterstitial showing(int id) {
        synchronized (SHOWING) {
            return SHOWING.get(id);
        }
    }

    public void onActivityDisplayed() {
        if (!impressed) {
            impressed = true;
            listener.onAdImpression(this);
        }
    }

    public void onActivityClicked() {
        Map<Object, Object> params = new HashMap<>();
        params.put("placementId", placementId);
        listener.onAdClicked(this, params);
    }

    /** The user closed the ad: a viewed ad unlocks its reward first. */
    public void onActivityDismissed(int id) {
        synchronized (SHOWING) {
            SHOWING.remove(id);
        }
        if (impressed) {
            Map<Object, Object> rewards = new HashMap<>();
            rewards.put("placementId", placementId);
            rewards.put("creativeId", metaInfo != null ? metaInfo.getCreativeID() : null);
            listener.onRewardsUnlocked(this, rewards);
        }
        listener.onAdDismissed(this);
    }
}
