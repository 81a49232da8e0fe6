// Stand-in for the ad SDK's debugger config: holds the network firm id and the debug type per ad format.
package com.brilano.sdk.core.api;

public class ATDebuggerConfig {
    private final int networkFirmId;
    private final int nativeType;
    private final int rewardedVideoType;
    private final int interstitialType;
    private final int bannerType;
    private final int splashType;

    public ATDebuggerConfig() {
        this(new Builder(0));
    }

    private ATDebuggerConfig(Builder builder) {
        networkFirmId = builder.networkFirmId;
        nativeType = builder.nativeType;
        rewardedVideoType = builder.rewardedVideoType;
        interstitialType = builder.interstitialType;
        bannerType = builder.bannerType;
        splashType = builder.splashType;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public int getInterstitialType() {
        return interstitialType;
    }

    public static class Builder {
        private final int networkFirmId;
        private int nativeType;
        private int rewardedVideoType;
        private int interstitialType;
        private int bannerType;
        private int splashType;

        public Builder(int networkFirmId) {
            this.networkFirmId = networkFirmId;
        }

        public Builder setNativeType(int type) { nativeType = type; return this; }

        public Builder setRewardedVideoType(int type) { rewardedVideoType = type; return this; }

        public Builder setInterstitial(int type) { interstitialType = type; return this; }

        public Builder setBannerType(int type) { bannerType = type; return this; }

        public Builder setSplashType(int type) { splashType = type; return this; }

        public ATDebuggerConfig build() {
            return new ATDebuggerConfig(this);
        }
    }
}
