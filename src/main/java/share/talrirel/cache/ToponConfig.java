/*
 * Reads both values from string resources through AppContextHolder, so calling before the
 * application sets its context throws.
 */
package share.talrirel.cache;

import com.brilano.sdk.debug.R;

/** The ad SDK's app id and key from the app's resources. */
public final class ToponConfig {
    private ToponConfig() {
    }

    public static String getAppId() {
        return AppContextHolder.getContext().getString(R.string.topon_app_id);
    }

    public static String getAppKey() {
        return AppContextHolder.getContext().getString(R.string.topon_app_key);
    }
}
