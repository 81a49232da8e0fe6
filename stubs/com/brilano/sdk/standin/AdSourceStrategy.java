// Stand-in for the ad SDK's placement strategy (what its server answers): the ad source that fills each placement.
package com.brilano.sdk.standin;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AdSourceStrategy {
    /** Without a strategy a placement is filled by the stand-in's own network. */
    public static final Source STANDIN = new Source(StandInInterstitialAdapter.class.getName(), Collections.emptyMap(), 0, "standin", 0.0, false);
    /** Rewarded placements without a strategy: the stand-in's own rewarded network. */
    public static final Source STANDIN_REWARD = new Source(StandInRewardVideoAdapter.class.getName(), Collections.emptyMap(), 0, "standin", 0.0, false);

    private static final Map<String, Source> SOURCES = new HashMap<>();
    /** The debugger's online-placement test: one ad source of a placement, picked by local extra "adsource_id". */
    private static final Map<String, Source> TEST_SOURCES = new HashMap<>();

    private AdSourceStrategy() {
    }

    public static synchronized void put(String placementId, Source source) {
        SOURCES.put(placementId, source);
    }

    public static Source get(String placementId) {
        return get(placementId, STANDIN);
    }

    public static synchronized Source get(String placementId, Source fallback) {
        Source source = SOURCES.get(placementId);
        return source != null ? source : fallback;
    }

    public static synchronized void putTestSource(String placementId, Source source) {
        TEST_SOURCES.put(placementId + "/" + source.adSourceId(), source);
    }

    /** The ad source a load with these local extras fills from. */
    public static Source get(String placementId, Map<String, Object> localExtra) {
        return get(placementId, localExtra, STANDIN);
    }

    public static synchronized Source get(String placementId, Map<String, Object> localExtra, Source fallback) {
        Object id = localExtra != null ? localExtra.get("adsource_id") : null;
        Source source = id != null ? TEST_SOURCES.get(placementId + "/" + id) : null;
        return source != null ? source : get(placementId, fallback);
    }

    public static final class Source {
        public final String adapterClassName;
        public final Map<String, Object> serverExtra;
        public final int networkFirmId;
        public final String networkName;
        public final double ecpm;
        /** For native ads: a template the network renders, rather than self-rendered. */
        public final boolean express;
        /** The ad source's id in the service's strategy; null for sources set up without one. */
        public final String id;

        public Source(String adapterClassName, Map<String, Object> serverExtra, int networkFirmId, String networkName, double ecpm, boolean express) {
            this(adapterClassName, serverExtra, networkFirmId, networkName, ecpm, express, null);
        }

        public Source(String adapterClassName, Map<String, Object> serverExtra, int networkFirmId, String networkName, double ecpm, boolean express, String id) {
            this.id = id;
            this.adapterClassName = adapterClassName;
            this.serverExtra = serverExtra;
            this.networkFirmId = networkFirmId;
            this.networkName = networkName;
            this.ecpm = ecpm;
            this.express = express;
        }

        public String adSourceId() {
            return id != null ? id : networkName + "_" + networkFirmId;
        }

        /** Fills placementId from this source at once: tells the status listener and the SDK, and returns the ad's info. */
        public ATAdInfo fill(String placementId, ATAdSourceStatusListener statusListener) {
            ATAdInfo info = new ATAdInfo(networkFirmId, networkName, placementId, adSourceId(), ecpm, null);
            if (statusListener != null) {
                statusListener.onAdSourceAttempt(info);
                statusListener.onAdSourceLoadFilled(info);
            }
            ATSDK.onAdLoaded();
            return info;
        }
    }
}
