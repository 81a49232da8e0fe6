package com.applovin.sdk;

// Stand-in for AppLovin's init configuration: only its builder type.
public interface AppLovinSdkInitializationConfiguration {
    interface Builder {
    }
}
