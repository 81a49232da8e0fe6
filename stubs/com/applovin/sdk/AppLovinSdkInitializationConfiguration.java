// Stand-in for AppLovin's init configuration: only its builder type.
package com.applovin.sdk;

public interface AppLovinSdkInitializationConfiguration {
    interface Builder {
    }
}
