// Stand-in for AppLovin's segment collection implementation: an empty builder.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxSegmentCollection;

public class MaxSegmentCollectionImpl {
    public static class BuilderImpl implements MaxSegmentCollection.Builder {
    }
}
