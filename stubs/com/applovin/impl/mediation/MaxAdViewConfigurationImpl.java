// Stand-in for AppLovin's ad view configuration implementation: an empty builder.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAdViewConfiguration;

public class MaxAdViewConfigurationImpl {
    public static class BuilderImpl implements MaxAdViewConfiguration.Builder {
    }
}
