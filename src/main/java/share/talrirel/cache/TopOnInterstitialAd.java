/*
 * Wraps one ATInterstitial for a placement behind the TopOnAd base, turning SDK callbacks into
 * AdEventListener calls and reportEvent strings. init must run first: it creates the SDK object,
 * attaches an ExListener plus the shared ad-source status listener, and for auto-show placements
 * initialises auto ads. Until then loadAd only reports that the ad is not initialised, and status
 * queries give false, -1 or null. Most callbacks build one parameter map and pass it to both the
 * ad listener and the price listener. Shows and closes are also reported to AdBlockManager, which
 * can veto show; a close may end in destroy.
 */
package share.talrirel.cache;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.ATNetworkConfirmInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.interstitial.api.ATInterstitial;
import com.brilano.sdk.interstitial.api.ATInterstitialAutoAd;
import com.brilano.sdk.interstitial.api.ATInterstitialAutoEventListener;
import com.brilano.sdk.interstitial.api.ATInterstitialExListener;
import com.sharead.ad.aggregation.base.AdType;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class TopOnInterstitialAd extends TopOnAd {
    /**
     * Singleton whose only job is initialising the auto-ad SDK for interstitials.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null until init; every reader checks for null, so calls made before init degrade to no-ops
     * or default values.
     */
    private ATInterstitial interstitial;
    /**
     * Used only when show takes the auto-show path; unlike the ExListener set in setupListeners,
     * its close handler only logs and reports, so listeners get no onAdClosed, AdBlockManager is
     * not told and the instance is not destroyed.
     */
    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            AdLog.d("ad_aggregation_inter", "onInterstitialAdClicked:" + atAdInfo);
            // One map is built and shared by both listeners, so both see the same scenario, source
            // and ecpm values.
            HashMap<String, Object> adParams = TopOnInterstitialAd.this.buildAdParams(atAdInfo);
            AdEventListener listener = TopOnInterstitialAd.this.getAdListener();
            if (listener != null) {
                listener.onAdClicked(adParams);
            }
            AdEventListener priceListener = TopOnInterstitialAd.this.getPriceListener();
            if (priceListener != null) {
                priceListener.onAdClicked(adParams);
            }
            TopOnInterstitialAd.this.reportEvent("onInterstitialAdClicked:");
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo atAdInfo) {
            AdLog.d("ad_aggregation_inter", "onInterstitialAdClose:" + atAdInfo);
            TopOnInterstitialAd.this.reportEvent("onInterstitialAdClose");
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            AdLog.d("ad_aggregation_inter", "onInterstitialAdShow:" + atAdInfo);
            HashMap<String, Object> adParams = TopOnInterstitialAd.this.buildAdParams(atAdInfo);
            AdEventListener listener = TopOnInterstitialAd.this.getAdListener();
            if (listener != null) {
                listener.onAdShown(adParams);
            }
            AdEventListener priceListener = TopOnInterstitialAd.this.getPriceListener();
            if (priceListener != null) {
                priceListener.onAdShown(adParams);
            }
            TopOnInterstitialAd.this.reportEvent("onInterstitialAdShow");
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            AdLog.d("ad_aggregation_inter", "onInterstitialAdVideoStart:" + atAdInfo);
            TopOnInterstitialAd.this.reportEvent("onInterstitialAdVideoStart");
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            AdLog.d("ad_aggregation_inter", "onInterstitialAdVideoEnd:" + atAdInfo);
            TopOnInterstitialAd.this.reportEvent("onInterstitialAdVideoEnd");
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            // A null error is concatenated as the text "null" in both the log and the reported
            // event.
            AdLog.d("ad_aggregation_inter", "onInterstitialAdVideoError:" + (adError != null ? adError.getFullErrorInfo() : null));
            TopOnInterstitialAd.this.reportEvent("onInterstitialAdVideoError:" + (adError != null ? adError.getFullErrorInfo() : null));
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean success) {
            AdLog.d("ad_aggregation_inter", "onDeeplinkCallback:\n" + atAdInfo + "| isSuccess:" + success);
            TopOnInterstitialAd.this.reportEvent("onDeeplinkCallback: isSuccess=" + success);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
            AdLog.d("ad_aggregation_inter", "onDownloadConfirm:\n" + atAdInfo);
            TopOnInterstitialAd.this.reportEvent("onDownloadConfirm");
        }
    };

    public AdType getAdType() {
        return AdType.Interstitial;
    }

    /**
     * True only when the SDK object exists, its status is non-null and the status reports ready;
     * each missing link yields false.
     */
    public boolean isAdReady() {
        ATAdStatusInfo checkAdStatus;
        ATInterstitial aTInterstitial = this.interstitial;
        if (aTInterstitial == null || (checkAdStatus = aTInterstitial.checkAdStatus()) == null || !checkAdStatus.isReady()) {
            return false;
        }
        return true;
    }

    /**
     * Without init there is nothing to load, so only an event string is reported and no load
     * callback will follow.
     */
    public void loadAd() {
        if (this.interstitial == null) {
            reportEvent("mInterstitialAd is not init.");
            return;
        }
        reportEvent("loadAd");
        ATInterstitial aTInterstitial = this.interstitial;
        if (aTInterstitial != null) {
            // Local extras are pushed before load so this request uses the base class's current
            // extras.
            aTInterstitial.setLocalExtra(getLocalExtra());
        }
        if (aTInterstitial != null) {
            aTInterstitial.load();
        }
    }

    /**
     * Same null chain as isAdReady, but testing the loading flag instead of the ready flag.
     */
    public boolean isLoading() {
        ATAdStatusInfo checkAdStatus;
        ATInterstitial aTInterstitial = this.interstitial;
        return (aTInterstitial == null || (checkAdStatus = aTInterstitial.checkAdStatus()) == null || !checkAdStatus.isLoading()) ? false : true;
    }

    /**
     * Returns -1 when the SDK object, its status, the top ad or its firm id is missing. Otherwise
     * it queries checkAdStatus a second time and reads the id again; if that second lookup finds
     * any link null, a NullPointerException is thrown rather than -1.
     */
    @Override
    public int getNetworkFirmId() {
        ATAdInfo aTTopAdInfo;
        Integer networkFirmId;
        ATAdStatusInfo checkAdStatus;
        ATAdInfo aTTopAdInfo2;
        Integer networkFirmId2;
        ATInterstitial aTInterstitial = this.interstitial;
        if (!((aTInterstitial == null || (checkAdStatus = aTInterstitial.checkAdStatus()) == null || (aTTopAdInfo2 = checkAdStatus.getATTopAdInfo()) == null || (networkFirmId2 = aTTopAdInfo2.getNetworkFirmId()) == null) ? false : true)) {
            return -1;
        }
        if (aTInterstitial == null || (aTTopAdInfo = aTInterstitial.checkAdStatus().getATTopAdInfo()) == null || (networkFirmId = aTTopAdInfo.getNetworkFirmId()) == null) {
            throw new NullPointerException();
        }
        return networkFirmId.intValue();
    }

    /**
     * Still returns a map when nothing is loaded: buildAdParams receives null, so lid is null and
     * source and ecpm come from null inputs.
     */
    public HashMap<String, Object> getInfoMap() {
        ATAdInfo aTTopAdInfo;
        ATInterstitial aTInterstitial = this.interstitial;
        ATAdStatusInfo checkAdStatus = aTInterstitial != null ? aTInterstitial.checkAdStatus() : null;
        if (checkAdStatus != null) {
            aTTopAdInfo = checkAdStatus.getATTopAdInfo();
        } else {
            aTTopAdInfo = null;
        }
        return buildAdParams(aTTopAdInfo);
    }

    /**
     * Events go to the ad listener only, tagged with the placement id; the price listener never
     * receives them.
     */
    public final void reportEvent(String event) {
        AdEventListener eventListener = getAdListener();
        if (eventListener != null) {
            eventListener.onAdEvent(getPlacementId(), event);
        }
    }

    /**
     * With no loaded top ad, null is passed, and the base class's resolvePrice decides the
     * resulting price.
     */
    public double getEcpm() {
        Double ecpm;
        ATAdInfo topAdInfo = getTopAdInfo();
        if (topAdInfo != null) {
            ecpm = Double.valueOf(topAdInfo.getEcpm());
        } else {
            ecpm = null;
        }
        return resolvePrice(ecpm);
    }

    @Override
    public void destroy() {
        // The base cleanup runs first; the three SDK listeners are cleared afterwards, but the
        // interstitial field is kept, so status queries still reach the SDK object.
        super.destroy();
        AdLog.d("ad_aggregation_inter", "destroy topon inter");
        ATInterstitial aTInterstitial = this.interstitial;
        if (aTInterstitial != null) {
            aTInterstitial.setAdSourceStatusListener(null);
            aTInterstitial.setAdDownloadListener(null);
            aTInterstitial.setAdListener(null);
        }
    }

    /**
     * Only records a non-null listener as the price listener; the container and scenario are not
     * used.
     */
    public void showInContainer(ViewGroup container, String scenario, AdEventListener listener) {
        if (listener != null) {
            setPriceListener(listener);
        }
    }

    /**
     * A context that is not an Activity makes the whole call a no-op, and even the listener is not
     * stored.
     */
    public void show(Context context, String scenario, AdEventListener listener) {
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            if (listener != null) {
                // The listener is stored before the block check, so a blocked show still leaves it
                // as the price listener.
                setPriceListener(listener);
            }
            // AdBlockManager may veto by ad type, placement and extras; a veto returns before the
            // scenario is recorded or anything is shown.
            if (AdBlockManager.INSTANCE.shouldBlock(getAdType(), getPlacementId(), getExtraParams())) {
                AdLog.w("ad_aggregation_reward", "showAd doBlockAdShow return");
                return;
            }
            setScenario(scenario);
            ATInterstitial aTInterstitial = this.interstitial;
            if (aTInterstitial != null) {
                // The scenario is registered with the SDK before either show path runs.
                aTInterstitial.entryAdScenario(scenario);
            }
            if (isAutoShow()) {
                // Auto-show uses the static API keyed by placement id and autoEventListener, so
                // the instance's ExListener callbacks are not the ones involved.
                ATInterstitialAutoAd.show(activity, getPlacementId(), scenario, this.autoEventListener);
                return;
            }
            if (aTInterstitial != null) {
                aTInterstitial.show(activity, scenario);
            }
        }
    }

    /**
     * Returns null when the SDK object or its status is missing, else the status's top ad, which
     * may itself be null.
     */
    public final ATAdInfo getTopAdInfo() {
        ATAdStatusInfo checkAdStatus;
        ATInterstitial aTInterstitial = this.interstitial;
        if (aTInterstitial == null || (checkAdStatus = aTInterstitial.checkAdStatus()) == null) {
            return null;
        }
        return checkAdStatus.getATTopAdInfo();
    }

    protected void init(Context context) {
        // The field must be assigned before setupListeners, which reads it to attach callbacks.
        this.interstitial = new ATInterstitial(context, getPlacementId());
        setupListeners();
        if (isAutoShow()) {
            // Auto-show placements also need the auto-ad SDK, initialised through the Companion.
            Companion.initSdk(context);
        }
    }

    /**
     * Attaches the main callback set to the SDK object; the source-status listener comes from the
     * shared AdSourceStatusProvider instance.
     */
    private final void setupListeners() {
        ATInterstitial aTInterstitial = this.interstitial;
        if (aTInterstitial != null) {
            aTInterstitial.setAdListener(new ATInterstitialExListener() {
                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    AdLog.d("ad_aggregation_inter", "onInterstitialAdClose:\n" + atAdInfo);
                    TopOnInterstitialAd.this.reportEvent("onInterstitialAdClose");
                    // The notifications sit in a try block, so an exception from a listener or
                    // AdBlockManager is printed and the destroy decision below still runs.
                    try {
                        HashMap<String, Object> adParams = TopOnInterstitialAd.this.buildAdParams(atAdInfo);
                        DebugLogger.log("cly", "💛 ad_m_  onInterstitialAdClose: " + adParams);
                        AdEventListener listener = TopOnInterstitialAd.this.getAdListener();
                        if (listener != null) {
                            listener.onAdClosed(adParams);
                        }
                        AdEventListener priceListener = TopOnInterstitialAd.this.getPriceListener();
                        if (priceListener != null) {
                            priceListener.onAdClosed(adParams);
                        }
                        // Pairs with the onAdShown report in the show callback, keyed by placement
                        // id and ad key.
                        AdBlockManager.INSTANCE.onAdClosed(AdType.Interstitial, TopOnInterstitialAd.this.getPlacementId(), TopOnInterstitialAd.this.getAdKey());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When enabled, keep the instance while another ad is still ready.
                    if (PrefsUtils.getBoolean(AppContextHolder.getContext(), "destroy_interstitial_ad", true)) {
                        // Example: with the preference at its default of true, a close with no ad
                        // ready destroys the instance; if another ad is ready it returns and keeps
                        // it.
                        if (!TopOnInterstitialAd.this.isAdReady()) {
                            TopOnInterstitialAd.this.destroy();
                            return;
                        }
                        return;
                    }
                    // Reached only when the preference is false, so the instance is destroyed
                    // whether or not an ad is ready.
                    TopOnInterstitialAd.this.destroy();
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    AdLog.d("ad_aggregation_inter", "onInterstitialAdShow:\n" + atAdInfo);
                    TopOnInterstitialAd.this.reportEvent("onInterstitialAdShow");
                    DebugLogger.log("ydh", "💛曝光了  " + TopOnInterstitialAd.this.getPlacementId() + "  onInterstitialAdShow: " + atAdInfo);
                    HashMap<String, Object> adParams = TopOnInterstitialAd.this.buildAdParams(atAdInfo);
                    DebugLogger.log("cly", "💛 ad_m_  onInterstitialAdShow: " + adParams);
                    AdEventListener listener = TopOnInterstitialAd.this.getAdListener();
                    if (listener != null) {
                        listener.onAdShown(adParams);
                    }
                    AdEventListener priceListener = TopOnInterstitialAd.this.getPriceListener();
                    if (priceListener != null) {
                        priceListener.onAdShown(adParams);
                    }
                    // Tells AdBlockManager about each show so its later shouldBlock decisions can
                    // take it into account.
                    AdBlockManager.INSTANCE.onAdShown(AdType.Interstitial, TopOnInterstitialAd.this.getPlacementId(), TopOnInterstitialAd.this.getAdKey());
                }

                @Override
                public void onInterstitialAdReward(ATAdInfo atAdInfo) {
                }

                @Override
                public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean success) {
                    AdLog.d("ad_aggregation_inter", "onDeeplinkCallback:" + atAdInfo + "--status:" + success);
                    TopOnInterstitialAd.this.reportEvent("onDeeplinkCallback");
                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
                    AdLog.d("ad_aggregation_inter", "onDownloadConfirm: adInfo=" + atAdInfo);
                    TopOnInterstitialAd.this.reportEvent("onDownloadConfirm");
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    AdLog.d("ad_aggregation_inter", "onInterstitialAdClicked:\n" + atAdInfo);
                    TopOnInterstitialAd.this.reportEvent("onInterstitialAdClicked");
                    HashMap<String, Object> adParams = TopOnInterstitialAd.this.buildAdParams(atAdInfo);
                    AdEventListener listener = TopOnInterstitialAd.this.getAdListener();
                    if (listener != null) {
                        listener.onAdClicked(adParams);
                    }
                    AdEventListener priceListener = TopOnInterstitialAd.this.getPriceListener();
                    if (priceListener != null) {
                        priceListener.onAdClicked(adParams);
                    }
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    AdLog.d("ad_aggregation_inter", "onInterstitialAdVideoStart:\n" + atAdInfo);
                    TopOnInterstitialAd.this.reportEvent("onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                    AdLog.d("ad_aggregation_inter", "onInterstitialAdVideoEnd:\n" + atAdInfo);
                    TopOnInterstitialAd.this.reportEvent("onInterstitialAdVideoEnd");
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    // trimIndent strips the common leading whitespace and the blank first and last
                    // lines from the multi-line message before it is logged.
                    AdLog.d("ad_aggregation_inter", StringsKt.trimIndent("\n     onInterstitialAdVideoError:\n     " + (adError != null ? adError.getFullErrorInfo() : null) + "\n     "));
                    TopOnInterstitialAd.this.reportEvent("onInterstitialAdVideoError");
                }

                @Override
                public void onInterstitialAdLoaded() {
                    ATAdInfo aTAdInfo;
                    ATAdStatusInfo checkAdStatus;
                    AdLog.d("ad_aggregation_inter", "onInterstitialAdLoaded");
                    // ecpm stays null unless the SDK object, its status and the top ad all exist.
                    Double ecpm = null;
                    ATInterstitial interstitial = TopOnInterstitialAd.this.interstitial;
                    if (interstitial != null) {
                        checkAdStatus = interstitial.checkAdStatus();
                    } else {
                        checkAdStatus = null;
                    }
                    if (checkAdStatus != null) {
                        aTAdInfo = checkAdStatus.getATTopAdInfo();
                    } else {
                        aTAdInfo = null;
                    }
                    if (aTAdInfo != null) {
                        ecpm = Double.valueOf(aTAdInfo.getEcpm());
                    }
                    // The top ad is captured now, so the deferred callback uses the ad seen at
                    // load time rather than querying the SDK again.
                    final ATAdInfo topAdInfo = aTAdInfo;
                    // Listeners hear about the load only once resolvePriceThen runs the lambda, so
                    // price resolution comes first; the lambda returns Unit.INSTANCE to satisfy
                    // the Kotlin function type.
                    TopOnInterstitialAd.this.resolvePriceThen(ecpm, () -> {
                        HashMap<String, Object> adParams = TopOnInterstitialAd.this.buildAdParams(topAdInfo);
                        AdEventListener listener = TopOnInterstitialAd.this.getAdListener();
                        if (listener != null) {
                            listener.onAdLoaded(adParams, false);
                        }
                        AdEventListener priceListener = TopOnInterstitialAd.this.getPriceListener();
                        if (priceListener != null) {
                            priceListener.onAdLoaded(adParams, false);
                        }
                        DebugLogger.log("cly", "💛 ad_m_  onInterstitialAdLoaded: " + adParams);
                        TopOnInterstitialAd.this.reportEvent("onInterstitialAdLoaded");
                        return Unit.INSTANCE;
                    });
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // The price is reset to zero before any listener is told, so a failed load
                    // leaves no earlier price behind.
                    TopOnInterstitialAd.this.setPrice(0.0d);
                    AdLog.d("ad_aggregation_inter", StringsKt.trimIndent("onInterstitialAdLoadFail:=" + (adError != null ? adError.getFullErrorInfo() : null)));
                    TopOnInterstitialAd.this.reportEvent("onInterstitialAdLoadFail:" + (adError != null ? adError.getFullErrorInfo() : null));
                    // Example: a null error gives {message: "", error: ""} with no source key;
                    // source is added only when the error carries a platform code.
                    HashMap hashMap = new HashMap();
                    String str = "";
                    String code = adError != null ? adError.getCode() : null;
                    if (code == null) {
                        code = str;
                    }
                    hashMap.put("message", code);
                    String desc = adError != null ? adError.getDesc() : null;
                    if (desc != null) {
                        str = desc;
                    }
                    hashMap.put("error", str);
                    if ((adError != null ? adError.getPlatformCode() : null) != null) {
                        hashMap.put("source", AdSourceMapper.map(adError));
                    }
                    DebugLogger.log("cly", "💛ad_m_  inter onInterstitialAdLoadFail: " + hashMap);
                    AdEventListener listener = TopOnInterstitialAd.this.getAdListener();
                    if (listener != null) {
                        listener.onAdLoadFailed(hashMap);
                    }
                    AdEventListener priceListener = TopOnInterstitialAd.this.getPriceListener();
                    if (priceListener != null) {
                        priceListener.onAdLoadFailed(hashMap);
                    }
                }
            });
        }
        if (aTInterstitial != null) {
            // Runs under the same null condition as the ad listener, so both are attached or
            // neither is.
            aTInterstitial.setAdSourceStatusListener(AdSourceStatusProvider.INSTANCE.getStatusListener());
        }
    }

    /**
     * Gathers the fields every listener callback receives; a null ad info gives source mapped from
     * nulls, lid null and ecpm from resolvePrice(null).
     */
    private final HashMap<String, Object> buildAdParams(ATAdInfo aTAdInfo) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // An empty scenario is omitted. Example: scenario "" with a null ad gives {mid: placement
        // id, source: map(null, null), lid: null, type: "Inter", ecpm: resolvePrice(null)}.
        if (getScenario().length() > 0) {
            hashMap.put("scenario", getScenario());
        }
        hashMap.put("mid", getPlacementId());
        hashMap.put("source", AdSourceMapper.map(aTAdInfo != null ? Integer.valueOf(aTAdInfo.getNetworkFirmId()) : null, aTAdInfo != null ? aTAdInfo.getNetworkName() : null));
        hashMap.put("lid", aTAdInfo != null ? aTAdInfo.getNetworkPlacementId() : null);
        hashMap.put("type", "Inter");
        hashMap.put("ecpm", resolvePrice(aTAdInfo != null ? Double.valueOf(aTAdInfo.getEcpm()) : null));
        return hashMap;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to AutoAdInitializer for the Interstitial type; init calls it only for
         * auto-show placements.
         */
        public final void initSdk(Context context) {
            AutoAdInitializer.INSTANCE.initialize(context, AdType.Interstitial);
        }
    }
}
