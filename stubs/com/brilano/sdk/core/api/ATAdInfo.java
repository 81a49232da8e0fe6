// Stand-in for the ad SDK's ad info: the ad source id and format of one ad.
package com.brilano.sdk.core.api;

public class ATAdInfo {
    private final String adsourceId;
    private final String format;

    public ATAdInfo(String adsourceId, String format) {
        this.adsourceId = adsourceId;
        this.format = format;
    }

    public String getAdsourceId() { return adsourceId; }

    public String getFormat() { return format; }

    @Override
    public String toString() {
        return "ATAdInfo{adsourceId=" + adsourceId + ", format=" + format + "}";
    }
}
