/*
 * Stores each wrapper's config and state in one base class. Formats override only the hooks they
 * use; every other member falls back to a no-op or an empty value. configure fills the config and
 * returns the holder, and create then calls all three setup hooks in turn.
 */
package share.talrirel.cache;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sharead.ad.aggregation.base.AdType;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the ad wrappers: the placement config the ad layer gives (pos id, the ad SDK's
 * placement id, ad key, position, auto-show, preload, extra params), the local extra sent with
 * each load, the event listener and the hash of the ad last shown. The load and show members
 * do nothing unless a wrapper's format needs them.
 */
public abstract class AdConfigHolder {
    private String posId = "";
    private String placementId = "";
    private String adKey = "";
    private String position = "";
    private boolean autoShow;
    private boolean preload;
    /**
     * Replaced as a whole by configure; until then it is an empty map.
     */
    private Map<String, Object> extraParams = new HashMap<>();
    /**
     * Final, so it is always the same map and callers add to it in place.
     */
    private final Map<String, Object> localExtra = new HashMap<>();
    private AdEventListener adListener;
    /**
     * Zero until set. AdHolderCache.find treats 0 as any unshown ad of the placement.
     */
    private int adHashCode;

    /** Takes the placement config; null strings count as empty. */
    public final AdConfigHolder configure(String posId, String placementId, String adKey, String position,
                                          boolean autoShow, boolean preload, Map<String, Object> extraParams) {
        // Defaults and nulls both become empty strings, so the string getters never return null.
        this.posId = posId != null ? posId : "";
        this.placementId = placementId != null ? placementId : "";
        this.adKey = adKey != null ? adKey : "";
        this.position = position != null ? position : "";
        this.autoShow = autoShow;
        this.preload = preload;
        // The caller's map is kept as is, so later changes to it show through getExtraParams.
        this.extraParams = extraParams != null ? extraParams : new HashMap<>();
        // Returns this, so a call such as configure(...).setAdListener(l) fits on one line.
        return this;
    }

    /** The scenario used before a show names one: none. */
    public String getDefaultScenario() {
        return "";
    }

    public final String getPosId() {
        return posId;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final String getAdKey() {
        return adKey;
    }

    public final String getPosition() {
        return position;
    }

    public final Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public final boolean isAutoShow() {
        return autoShow;
    }

    public final boolean isPreload() {
        return preload;
    }

    public final Map<String, Object> getLocalExtra() {
        return localExtra;
    }

    public final AdEventListener getAdListener() {
        return adListener;
    }

    public final void setAdListener(AdEventListener listener) {
        adListener = listener;
    }

    public final int getAdHashCode() {
        return adHashCode;
    }

    public final void setAdHashCode(int hashCode) {
        adHashCode = hashCode;
    }

    public abstract AdType getAdType();

    public abstract void loadAd();

    public abstract boolean isAdReady();

    /** Creates the wrapper's SDK ad object: each format overrides the one hook it needs. */
    public final void create(Context context) {
        // All three hooks always run, in this order, so a subclass that overrides more than one
        // gets each of them called.
        init(context);
        createBannerView(context);
        initNativeAd(context);
    }

    protected void init(Context context) {
    }

    protected void createBannerView(Context context) {
    }

    protected void initNativeAd(Context context) {
    }

    public void loadWithSize(int width, int height) {
    }

    public void loadWithContext(Context context, String scenario, AdEventListener listener) {
    }

    public void showInContainer(ViewGroup container, String scenario, AdEventListener listener) {
    }

    public void showAd(ViewGroup container, String scenario) {
    }

    public void showAdWithCallback(ViewGroup container, String scenario, AdEventListener listener) {
    }

    public void attachAd(Context context, String scenario, AdEventListener listener) {
    }

    public boolean isLoading() {
        return false;
    }

    public double getEcpm() {
        // The price defaults to 0.0 for formats that don't report one.
        return 0.0;
    }

    /** The network of the ad that would show next; -1 when none. */
    public int getNetworkFirmId() {
        return -1;
    }

    public HashMap<String, Object> getInfoMap() {
        // Returns a new map on each call, so changes to it are not kept.
        return new HashMap<>();
    }

    public View getBannerView() {
        // Null by default, so callers must check it before adding it to a layout.
        return null;
    }

    public View getAdView() {
        return null;
    }

    /**
     * These lifecycle hooks do nothing by default; a wrapper that needs pause, resume, release or
     * destroy work overrides them.
     */
    public void onReleased() {
    }

    public void onRecyclerViewAttached() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
