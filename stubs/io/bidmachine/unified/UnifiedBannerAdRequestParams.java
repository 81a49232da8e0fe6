// Stand-in for the ad SDK's banner request params: carries the ad request parameters.
package io.bidmachine.unified;

import io.bidmachine.AdRequestParameters;

public class UnifiedBannerAdRequestParams {

    private final AdRequestParameters adRequestParameters;

    public UnifiedBannerAdRequestParams(AdRequestParameters adRequestParameters) {
        this.adRequestParameters = adRequestParameters;
    }

    public AdRequestParameters getAdRequestParameters() {
        return adRequestParameters;
    }
}
