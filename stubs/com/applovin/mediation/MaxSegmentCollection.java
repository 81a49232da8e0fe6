// Stand-in for AppLovin MAX's segment collection: only its builder type.
package com.applovin.mediation;

public interface MaxSegmentCollection {
    interface Builder {
    }
}
