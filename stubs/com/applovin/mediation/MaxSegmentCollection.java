package com.applovin.mediation;

// Stand-in for AppLovin MAX's segment collection: only its builder type.
public interface MaxSegmentCollection {
    interface Builder {
    }
}
