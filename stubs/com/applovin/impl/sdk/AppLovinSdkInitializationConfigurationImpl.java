// Stand-in for AppLovin's init configuration implementation: a builder holding the SDK key and default country.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public class AppLovinSdkInitializationConfigurationImpl {
    public static class BuilderImpl implements AppLovinSdkInitializationConfiguration.Builder {
        public final String sdkKey;
        public final String defaultCountry;

        public BuilderImpl(String sdkKey, String defaultCountry) {
            this.sdkKey = sdkKey;
            this.defaultCountry = defaultCountry;
        }
    }
}
