/*
 * Implements AdLoader by registering the caller's context, request and callback with
 * AdSessionRegistry, then starting AdPrefetcher's prefetch.
 */
package share.talrirel.cache;

import android.content.Context;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;

public class AdInitTask implements AdLoader {
    @Override
    public void loadAd(Context context, rz request, AdLoader.LoadCallback callback) {
        AdSessionRegistry.registerSession(context, request, callback);
        AdPrefetcher.prefetch();
    }
}
