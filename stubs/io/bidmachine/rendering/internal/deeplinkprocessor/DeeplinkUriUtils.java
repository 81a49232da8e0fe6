// Stand-in for the ad SDK's deeplink URI helper: a Play Store web link becomes its market:// form.
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.net.Uri;

public final class DeeplinkUriUtils {

    private DeeplinkUriUtils() {
    }

    public static Uri prepareUri(Uri uri) {
        String scheme = uri.getScheme();
        if (("http".equals(scheme) || "https".equals(scheme)) && "play.google.com".equals(uri.getHost())) {
            return new Uri.Builder().scheme("market").authority("details").encodedQuery(uri.getEncodedQuery()).build();
        }
        return uri;
    }
}
