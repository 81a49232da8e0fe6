/*
 * Adapts a TopOn ATBannerView to the aggregation layer's ad contract, and createBannerView must
 * run first. createBannerView builds the view and installs one listener that turns each SDK banner
 * event into trackEvent strings and info maps from buildAdInfo. The maps go to the ad listener
 * and, for show, click and refresh, also to the price listener. loadAd derives a pixel size from
 * the position string and passes it to loadWithSize, which records it in the local extras before
 * asking the view to load. showInContainer mounts the view on the main thread; destroy clears the
 * field, after which queries report no ad and loads only track an error.
 */
package share.talrirel.cache;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilano.sdk.banner.api.ATBannerExListener;
import com.brilano.sdk.banner.api.ATBannerView;
import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.ATNetworkConfirmInfo;
import com.brilano.sdk.core.api.AdError;
import com.sharead.ad.aggregation.base.AdType;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * TopOn聚合平台：Banner
 */
public final class ToponBannerAd extends TopOnAd {

    @NonNull
    public static final Companion COMPANION = new Companion();

    private static final String TAG = "ad_aggregation_banner";

    /** 缺省布局尺寸维度资源名（common_dimens_10dp）。 */
    private static final String DIMEN_COMMON_10DP = "common_dimens_10dp";

    /** 缺省布局尺寸维度资源名（common_dimens_32dp）。 */
    private static final String DIMEN_COMMON_32DP = "common_dimens_32dp";

    /** 缺省 32dp。 */
    private static final int DEFAULT_DIMEN_COMMON_32DP = 32;

    /** banner 广告宽度与高度比例。 */
    private static final float AD_WIDTH_HEIGHT_RATIO_320X50 = 6.4f;

    /** 缺省 10dp。 */
    private static final int DEFAULT_DIMEN_COMMON_10DP = 10;

    /**
     * Set by createBannerView and set back to null by destroy. Methods that read it check for null
     * first, so a missing view yields false, -1, a null result or an early return.
     */
    @Nullable
    private ATBannerView bannerView;

    /**
     * Creates the view, makes it visible, binds the placement from getPlacementId() and attaches the
     * listeners. loadAd and loadWithSize do nothing until this has run.
     */
    @Override
    protected void createBannerView(@NonNull Context context) {
        bannerView = new TopOnBannerView(context);
        Log.d("ad_aggregation", getPlacementId());
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
        if (bannerView != null) {
            bannerView.setPlacementId(getPlacementId());
        }
        // Listeners are attached only after the placement id is set; setupListeners does nothing
        // when bannerView is null.
        setupListeners();
    }

    private void setupListeners() {
        if (bannerView != null) {
            // One anonymous listener serves the whole view lifetime. Each callback calls
            // getAdListener and getPriceListener afresh, so a listener replaced after creation is
            // the one notified.
            bannerView.setBannerAdListener(new ATBannerExListener() {
                @Override
                public void onBannerLoaded() {
                    AdLog.log(TAG, "onBannerLoaded");
                    trackEvent("onBannerLoaded");
                    // ecpm stays null when there is no view, no status or no cached top ad.
                    // resolvePriceThen then receives null.
                    Double ecpm = null;
                    // The status is read when the load callback fires, so the price and network
                    // identity come from whatever top ad the view reports at that moment.
                    ATAdStatusInfo statusInfo = bannerView != null ? bannerView.checkAdStatus() : null;
                    ATAdInfo topAd = statusInfo != null ? statusInfo.getATTopAdInfo() : null;
                    if (topAd != null) {
                        ecpm = topAd.getEcpm();
                    }
                    final ATAdInfo finalTopAd = topAd;
                    // Listener calls are deferred into resolvePriceThen's callback. finalTopAd exists
                    // so the lambda can capture the top ad.
                    resolvePriceThen(ecpm, () -> {
                        // Built inside the callback, so the map's ecpm entry, computed by
                        // resolvePrice, is taken only when resolvePriceThen invokes this lambda.
                        HashMap<String, Object> infoMap = buildAdInfo(finalTopAd);
                        AdEventListener listener = getAdListener();
                        if (listener != null) {
                            listener.onAdLoaded(infoMap, false);
                        }
                        // With no top ad the mapper receives two nulls, so the unity check below
                        // depends on what it returns for that case.
                        String source = AdSourceMapper.map(
                                finalTopAd != null ? finalTopAd.getNetworkFirmId() : null,
                                finalTopAd != null ? finalTopAd.getNetworkName() : null
                        );
                        // When the mapped source matches "unity" (third argument true), the load
                        // is also reported as a show to the listener from getAdListener().
                        if (StringsKt.equals(source, "unity", true)) {
                            AdEventListener priceListener = getAdListener();
                            if (priceListener != null) {
                                priceListener.onAdShow(infoMap);
                            }
                        }
                        // The callback is a Kotlin function returning Unit, hence the explicit
                        // Unit.INSTANCE.
                        return Unit.INSTANCE;
                    });
                }

                @Override
                public void onBannerFailed(@Nullable AdError adError) {
                    // Unlike the auto-refresh failure path, a load failure resets the price to 0.0
                    // and notifies onAdFailed.
                    setPrice(0.0d);
                    AdLog.log(TAG, "onBannerFailed: " + (adError != null ? adError.getFullErrorInfo() : null));
                    // The error text is appended with no separator; a null adError tracks the
                    // string onBannerFailednull.
                    trackEvent("onBannerFailed" + (adError != null ? adError.getFullErrorInfo() : null));
                    // The failure map always has message (the error code) and error (the
                    // description), each an empty string when absent. source is added only when a
                    // platform code exists. Example: a null adError gives a map with just message
                    // and error, both empty.
                    HashMap<String, Object> info = new HashMap<>();
                    String code = adError != null ? adError.getCode() : null;
                    info.put("message", code != null ? code : "");
                    String desc = adError != null ? adError.getDesc() : null;
                    info.put("error", desc != null ? desc : "");
                    if ((adError != null ? adError.getPlatformCode() : null) != null) {
                        info.put("source", AdSourceMapper.map(adError));
                    }
                    AdEventListener listener = getAdListener();
                    if (listener != null) {
                        listener.onAdFailed(info);
                    }
                }

                @Override
                public void onBannerShow(@NonNull ATAdInfo entity) {
                    AdLog.log(TAG, "onBannerShow:" + entity);
                    // notifyShown sends one map to both the ad listener and the price listener
                    // before the event is tracked.
                    notifyShown(entity);
                    trackEvent("onBannerShow");
                }

                @Override
                public void onBannerClicked(@NonNull ATAdInfo entity) {
                    AdLog.log(TAG, "onBannerClicked:" + entity);
                    // The same map instance goes to both listeners, so a change one of them makes
                    // to it is visible to the other.
                    HashMap<String, Object> infoMap = buildAdInfo(entity);
                    AdEventListener listener = getAdListener();
                    if (listener != null) {
                        listener.onAdClicked(infoMap);
                    }
                    AdEventListener priceListener = getPriceListener();
                    if (priceListener != null) {
                        priceListener.onAdClicked(infoMap);
                    }
                    trackEvent("onBannerClicked");
                }

                @Override
                public void onBannerClose(@NonNull ATAdInfo entity) {
                    AdLog.log(TAG, "onBannerClose:" + entity);
                    trackEvent("onBannerClose");
                }

                @Override
                public void onBannerAutoRefreshed(@NonNull ATAdInfo entity) {
                    AdLog.log(TAG, "onBannerAutoRefreshed:" + entity);
                    trackEvent("onBannerAutoRefreshed");
                    // The map describes the refreshed entity passed in, not the view's current top
                    // ad, and reaches both listeners.
                    HashMap<String, Object> infoMap = buildAdInfo(entity);
                    AdEventListener listener = getAdListener();
                    if (listener != null) {
                        listener.onAdRefreshed(infoMap);
                    }
                    AdEventListener priceListener = getPriceListener();
                    if (priceListener != null) {
                        priceListener.onAdRefreshed(infoMap);
                    }
                }

                @Override
                public void onBannerAutoRefreshFail(@Nullable AdError adError) {
                    // Only logged and tracked: no listener failure callback fires and the price is
                    // left unchanged.
                    AdLog.log(TAG, "onBannerAutoRefreshFail: " + (adError != null ? adError.getFullErrorInfo() : null));
                    trackEvent("onBannerAutoRefreshFail");
                }

                @Override
                public void onDeeplinkCallback(boolean isSuccess, @Nullable ATAdInfo adInfo, boolean isDeeplinkOpen) {
                    AdLog.log(TAG, "onDeeplinkCallback:" + adInfo + "--status:" + isDeeplinkOpen);
                }

                @Override
                public void onDownloadConfirm(@NonNull Context context, @Nullable ATAdInfo adInfo, @Nullable ATNetworkConfirmInfo networkConfirmInfo) {
                    AdLog.log(TAG, "onDownloadConfirm:" + adInfo + " networkConfirmInfo:" + networkConfirmInfo);
                }
            });
        }
        if (bannerView != null) {
            // A status listener from AdSourceStatusProvider is attached alongside the banner
            // listener.
            bannerView.setAdSourceStatusListener(AdSourceStatusProvider.getStatusListener());
        }
    }

    @Override
    public int getNetworkFirmId() {
        // Returns the current top ad's network firm id, reading the status a second time once the
        // first read finds a top ad. The result is -1 when there is no view, status or top ad.
        ATBannerView view = bannerView;
        Integer id = null;
        ATAdInfo info = null;
        if (view != null) {
            ATAdStatusInfo statusInfo = view.checkAdStatus();
            info = statusInfo != null ? statusInfo.getATTopAdInfo() : null;
        }
        if (info != null) {
            ATAdStatusInfo statusInfo = view != null ? view.checkAdStatus() : null;
            ATAdInfo topAd = statusInfo != null ? statusInfo.getATTopAdInfo() : null;
            id = topAd != null ? topAd.getNetworkFirmId() : null;
            return id;
        }
        return -1;
    }

    @NonNull
    @Override
    public AdType getAdType() {
        return AdType.Banner;
    }

    @Nullable
    @Override
    public ATBannerView getBannerView() {
        return bannerView;
    }

    @Override
    public void showInContainer(@NonNull ViewGroup viewGroup, @NonNull String scenario, @Nullable AdEventListener listener) {
        // The scenario is stored first, so info maps built for later events carry it.
        setScenario(scenario);
        // Mounting is posted to the main thread. A RuntimeException while attaching hides and
        // empties the container and, through clearContainer, destroys this ad.
        ProcessUtil.INSTANCE.runOnMainThread(() -> {
            try {
                attachBanner(viewGroup);
            } catch (RuntimeException error) {
                Log.e(TAG, "Failed to mount banner", error);
                clearContainer(viewGroup);
            }
            return Unit.INSTANCE;
        });
        // A null listener leaves any earlier price listener unchanged.
        if (listener != null) {
            setPriceListener(listener);
        }
    }

    @Override
    public boolean isLoading() {
        ATBannerView view = bannerView;
        ATAdStatusInfo statusInfo = view != null ? view.checkAdStatus() : null;
        // False when there is no view or status; otherwise the SDK's loading flag.
        return statusInfo != null && statusInfo.isLoading();
    }

    @Override
    public boolean isAdReady() {
        AdLog.log("ToponBannerAd mBannerView =" + bannerView);
        // Like isLoading, false without a view or status; otherwise the SDK's ready flag.
        ATBannerView view = bannerView;
        ATAdStatusInfo statusInfo = view != null ? view.checkAdStatus() : null;
        return statusInfo != null && statusInfo.isReady();
    }

    @Nullable
    @Override
    public View getAdView() {
        return getBannerView();
    }

    @Nullable
    public final ATAdInfo getTopAdInfo() {
        // Null when the view, its status or the top ad is missing; getEcpm relies on this.
        ATBannerView view = bannerView;
        ATAdStatusInfo statusInfo = view != null ? view.checkAdStatus() : null;
        return statusInfo != null ? statusInfo.getATTopAdInfo() : null;
    }

    @Override
    public void loadAd() {
        // Without createBannerView this only tracks an error, and nothing is loaded.
        if (bannerView == null) {
            trackEvent("ATBannerView is not init.");
            return;
        }
        int width;
        int height;
        AdLog.log(TAG, "loadAd  " + getPlacementId() + "  " + getPosition());
        // Width starts at 0 and takes the display's pixel width when the view's resources are
        // available; height is decided per position below.
        width = 0;
        height = 0;
        if (bannerView != null) {
            Context context = bannerView.getContext();
            Resources resources = context != null ? context.getResources() : null;
            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                width = metrics != null ? metrics.widthPixels : width;
            }
        }
        // home_feed: the screen width minus the 32dp margin, with height a third of that by
        // integer division. Example: a 1080 px screen and a 96 px margin give 984 x 328.
        if (TextUtils.equals("home_feed", getPosition())) {
            int horizontalMargin = dimenOrDefault(DIMEN_COMMON_32DP, DEFAULT_DIMEN_COMMON_32DP);
            width = width - horizontalMargin;
            height = width / 3;
        } else if (TextUtils.equals("me_banner", getPosition()) || TextUtils.equals("channel_banner", getPosition())) {
            // me_banner and channel_banner: the screen width minus the 10dp margin, with height
            // from the 6.4 ratio truncated to int. Example: 1080 - 30 = 1050, and 1050 / 6.4 =
            // 164.06 gives 164.
            int commonMargin = dimenOrDefault(DIMEN_COMMON_10DP, DEFAULT_DIMEN_COMMON_10DP);
            width = width - commonMargin;
            height = (int) (width / AD_WIDTH_HEIGHT_RATIO_320X50);
        } else if (TextUtils.equals("game_loading", getPosition())) {
            // MATCH_PARENT and WRAP_CONTENT are not positive, so no key_width or key_height is
            // stored.
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (TextUtils.equals("hybrid_ad_banner", getPosition())) {
            // hybrid_ad_banner: a fixed 320 x 50 dp size converted to pixels, independent of
            // screen width.
            width = ProcessUtil.INSTANCE.dpToPx(320.0f);
            height = ProcessUtil.INSTANCE.dpToPx(50.0f);
        } else {
            // 宽度保持屏幕宽度，高度自适应
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        AdLog.log(TAG, "loadAd  " + getPlacementId() + "  " + getPosition() + "  width = " + width + "     height = " + height);
        loadWithSize(width, height);
    }

    /**
     * Looks the dimension up by name in the app's own package, and falls back to converting the
     * default dp value when getIdentifier returns 0 because no such resource exists. It returns 0
     * when there is no view or context, which leaves the caller's width unreduced.
     */
    private int dimenOrDefault(@NonNull String dimenName, int defaultDpValue) {
        if (bannerView == null) {
            return 0;
        }
        Context context = bannerView.getContext();
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int id = resources.getIdentifier(dimenName, "dimen", context.getPackageName());
        if (id != 0) {
            // getDimensionPixelOffset truncates the pixel size to an int.
            return resources.getDimensionPixelOffset(id);
        }
        return ProcessUtil.INSTANCE.dpToPx(defaultDpValue);
    }

    @Override
    public void loadWithSize(int width, int height) {
        if (bannerView == null) {
            trackEvent("ATBannerView is not init.");
            return;
        }
        if (bannerView != null) {
            // Layout params are reset to MATCH_PARENT x WRAP_CONTENT first, so a call without a
            // usable size replaces any exact size set by an earlier call.
            bannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // Both sides must be positive. A zero width from missing display metrics, or a
        // MATCH_PARENT or WRAP_CONTENT value, skips the exact size and the stored keys.
        if (width > 0 && height > 0) {
            getLocalExtra().put("key_width", width);
            getLocalExtra().put("key_height", height);
            if (bannerView != null) {
                bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            }
        }
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
        // The extras are handed to the view only when non-empty, and always before
        // bannerView.loadAd().
        if (!getLocalExtra().isEmpty() && bannerView != null) {
            bannerView.setLocalExtra(getLocalExtra());
        }
        trackEvent("loadAd  banner " + getLocalExtra());
        if (bannerView != null) {
            bannerView.loadAd();
        }
    }

    @Override
    public void loadWithContext(@NonNull Context context, @NonNull String scenario, @Nullable AdEventListener listener) {
        // Only registers a non-null listener as the price listener; no load starts here.
        if (listener != null) {
            setPriceListener(listener);
        }
    }

    public final void trackEvent(String event) {
        // Sends the placement id and the event text to the ad listener's onTrackEvent; without a
        // listener the event is dropped.
        AdEventListener listener = getAdListener();
        if (listener != null) {
            listener.onTrackEvent(getPlacementId(), event);
        }
    }

    @Override
    public void onReleased() {
        super.onReleased();
    }

    @Override
    public void destroy() {
        // The superclass runs first. The field is nulled before the view is released, so a second
        // destroy call returns at the null check.
        super.destroy();
        AdLog.log(TAG, "Destroy topon banner");
        ATBannerView view = bannerView;
        if (view == null) {
            return;
        }
        bannerView = null;
        // A TopOnBannerView is released through releaseBanner. Other views are destroyed, and a
        // RuntimeException there is logged rather than thrown.
        if (view instanceof TopOnBannerView) {
            ((TopOnBannerView) view).releaseBanner();
        } else {
            try {
                view.destroy();
            } catch (RuntimeException error) {
                Log.e(TAG, "Failed to destroy banner", error);
            }
        }
    }

    @Override
    public void onRecyclerViewAttached() {
        super.onRecyclerViewAttached();
        // Only a TopOnBannerView is told it sits in a RecyclerView; other view types and a null
        // view are skipped.
        TopOnBannerView topOnBannerView = bannerView instanceof TopOnBannerView ? (TopOnBannerView) bannerView : null;
        if (topOnBannerView != null) {
            topOnBannerView.setInRecyclerView(true);
        }
    }

    @NonNull
    @Override
    public HashMap<String, Object> getInfoMap() {
        // With no top ad, buildAdInfo still returns a map, with source mapped from nulls, lid null
        // and ecpm from resolvePrice(null).
        ATBannerView view = bannerView;
        ATAdStatusInfo statusInfo = view != null ? view.checkAdStatus() : null;
        ATAdInfo topAd = statusInfo != null ? statusInfo.getATTopAdInfo() : null;
        return buildAdInfo(topAd);
    }

    @Override
    public double getEcpm() {
        ATAdInfo topAdInfo = getTopAdInfo();
        // A missing top ad passes null to resolvePrice.
        return resolvePrice(topAdInfo != null ? topAdInfo.getEcpm() : null);
    }

    private void attachBanner(@Nullable ViewGroup viewGroup) {
        // Without a view the container is cleared, which also destroys this ad.
        if (bannerView == null) {
            clearContainer(viewGroup);
            return;
        }
        if (viewGroup != null && bannerView != null) {
            // Old children are removed and the container is shown before the banner is added.
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.VISIBLE);
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so the banner is detached from any earlier parent first.
            ViewParent bannerParent = bannerView != null ? bannerView.getParent() : null;
            ViewGroup parentGroup = bannerParent instanceof ViewGroup ? (ViewGroup) bannerParent : null;
            if (parentGroup != null) {
                parentGroup.removeView(bannerView);
            }
            // The banner's layout params supply the size, defaulting to MATCH_PARENT x WRAP_CONTENT when
            // absent.
            int width = bannerView != null && bannerView.getLayoutParams() != null ? bannerView.getLayoutParams().width : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = bannerView != null && bannerView.getLayoutParams() != null ? bannerView.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT;
            viewGroup.addView(bannerView, new ViewGroup.LayoutParams(width, height));
        }
    }

    private void clearContainer(@Nullable ViewGroup viewGroup) {
        // A null container throws NullPointerException here, which is caught and logged like any
        // RuntimeException; destroy then runs either way.
        try {
            viewGroup.setVisibility(View.GONE);
            viewGroup.removeAllViews();
        } catch (RuntimeException error) {
            Log.e(TAG, "Failed to clear banner container", error);
        }
        destroy();
    }

    private void notifyShown(@Nullable ATAdInfo entity) {
        HashMap<String, Object> infoMap = buildAdInfo(entity);
        AdEventListener listener = getAdListener();
        if (listener != null) {
            listener.onAdShow(infoMap);
        }
        AdEventListener priceListener = getPriceListener();
        if (priceListener != null) {
            priceListener.onAdShow(infoMap);
        }
    }

    /**
     * Builds the map sent with load, show, click and refresh events. It holds scenario only when
     * non-empty, mid as the placement id, source from the network firm id and name, lid as the
     * network placement id, type Banner and ecpm via resolvePrice. A null info still yields every
     * key except possibly scenario, with lid null. The raw HashMap return lets callers assign it
     * to HashMap<String, Object>.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private HashMap buildAdInfo(@Nullable ATAdInfo info) {
        HashMap<String, Object> infoMap = new HashMap<>();
        if (!getScenario().isEmpty()) {
            infoMap.put("scenario", getScenario());
        }
        infoMap.put("mid", getPlacementId());
        infoMap.put("source", AdSourceMapper.map(info != null ? info.getNetworkFirmId() : null, info != null ? info.getNetworkName() : null));
        infoMap.put("lid", info != null ? info.getNetworkPlacementId() : null);
        infoMap.put("type", "Banner");
        Double ecpm = null;
        if (info != null) {
            ecpm = info.getEcpm();
        }
        infoMap.put("ecpm", resolvePrice(ecpm));
        return infoMap;
    }

    public static final class Companion {
    }
}
