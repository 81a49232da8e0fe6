/*
 * Returns a new HttpEngine.Builder for the context; HttpEngine is available from API 34.
 */
package share.talrirel.cache;

import android.content.Context;
import android.net.http.HttpEngine;

public abstract class HttpEngineBuilderFactory {
    public static HttpEngine.Builder createBuilder(Context context) {
        return new HttpEngine.Builder(context);
    }
}
