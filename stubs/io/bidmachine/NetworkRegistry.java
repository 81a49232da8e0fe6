// Stand-in for the ad SDK's mediation network registry: no network SDKs here, so registering only records the app key and tells the callback.
package io.bidmachine;

import android.content.Context;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NetworkRegistry {

    private static final Set<String> APP_KEYS = new CopyOnWriteArraySet<>();

    private NetworkRegistry() {
    }

    public static boolean isRegistered(String appKey) {
        return APP_KEYS.contains(appKey);
    }

    public static void Ⴡ(Context context, String appKey, NetworkRegistryCallback callback) {
        APP_KEYS.add(appKey);
        if (callback != null) {
            callback.onNetworksRegistered(appKey);
        }
    }
}
