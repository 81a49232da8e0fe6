/*
 * Static entry point taking a request and a string; its body does nothing.
 */
package share.talrirel.cache;

import com.bytedance.sdk.openadsdk.kus.kgy.kgy.rz;

public abstract class AdSdkUtil {
    public static void logAdEvent(rz.rz_2 request, String wise_app) {
    }
}
