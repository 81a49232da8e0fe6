// Stand-in for AppLovin MAX's ad view configuration: only its builder type.
package com.applovin.mediation;

public interface MaxAdViewConfiguration {
    interface Builder {
    }
}
