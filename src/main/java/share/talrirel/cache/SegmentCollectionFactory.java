/*
 * Supplies a new AppLovin MAX segment collection builder by creating the implementation class
 * directly, so each call returns a fresh builder.
 */
package share.talrirel.cache;

import com.applovin.impl.mediation.MaxSegmentCollectionImpl;
import com.applovin.mediation.MaxSegmentCollection;

public abstract class SegmentCollectionFactory {

    public static MaxSegmentCollection.Builder createSegmentCollectionBuilder() {
        return new MaxSegmentCollectionImpl.BuilderImpl();
    }
}
