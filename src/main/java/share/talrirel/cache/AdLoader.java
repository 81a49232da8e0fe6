/*
 * Declares an ad-loading contract that takes a Context and an rz value and reports back through
 * LoadCallback: loaded with a size, failed with a code and message, or an integer event.
 */
package share.talrirel.cache;

import android.content.Context;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;

public interface AdLoader {
    void loadAd(Context ctx, rz adSlot, LoadCallback listener);

    interface LoadCallback {
        void onAdLoaded(rz ad, int size);
        void onAdLoadErrorWithMessage(rz ad, int code, String message);
        void onAdEvent(rz ad, int event);
    }
}
