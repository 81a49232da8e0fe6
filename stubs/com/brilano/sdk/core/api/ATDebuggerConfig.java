// Stand-in for the ad SDK's debugger config: which network to test, and its interstitial type.
package com.brilano.sdk.core.api;

public class ATDebuggerConfig {
    private final int networkFirmId;
    private final int interstitialType;

    private ATDebuggerConfig(int networkFirmId, int interstitialType) {
        this.networkFirmId = networkFirmId;
        this.interstitialType = interstitialType;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public int getInterstitialType() {
        return interstitialType;
    }

    public static class Builder {
        private final int networkFirmId;
        private int interstitialType;

        public Builder(int networkFirmId) {
            this.networkFirmId = networkFirmId;
        }

        public Builder setInterstitial(int type) {
            interstitialType = type;
            return this;
        }

        public ATDebuggerConfig build() {
            return new ATDebuggerConfig(networkFirmId, interstitialType);
        }
    }
}
