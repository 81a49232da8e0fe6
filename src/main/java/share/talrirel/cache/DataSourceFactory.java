/*
 * Asks the given HttpDataSource.Factory for a new DataSource and returns it as is; a null factory
 * throws NullPointerException.
 */
package share.talrirel.cache;

import com.mbridge.msdk.playercommon.exoplayer2.upstream.DataSource;
import com.mbridge.msdk.playercommon.exoplayer2.upstream.HttpDataSource;

public abstract class DataSourceFactory {
    public static DataSource createDataSource(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
