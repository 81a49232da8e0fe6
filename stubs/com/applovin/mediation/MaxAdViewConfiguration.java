package com.applovin.mediation;

// Stand-in for AppLovin MAX's ad view configuration: only its builder type.
public interface MaxAdViewConfiguration {
    interface Builder {
    }
}
