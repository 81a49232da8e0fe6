/*
 * Supplies a new AppLovin MAX ad view configuration builder by creating the implementation class
 * directly, so each call returns a fresh builder.
 */
package share.talrirel.cache;

import com.applovin.impl.mediation.MaxAdViewConfigurationImpl;
import com.applovin.mediation.MaxAdViewConfiguration;

public abstract class AdViewConfigurationFactory {

    public static MaxAdViewConfiguration.Builder createAdViewConfigurationBuilder() {
        return new MaxAdViewConfigurationImpl.BuilderImpl();
    }
}
