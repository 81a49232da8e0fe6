package com.applovin.impl.mediation;

import com.applovin.mediation.MaxSegmentCollection;

// Stand-in for AppLovin's segment collection implementation: an empty builder.
public class MaxSegmentCollectionImpl {
    public static class BuilderImpl implements MaxSegmentCollection.Builder {
    }
}
