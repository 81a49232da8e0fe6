// Stand-in for the ad SDK's utilities: a URL trimmed, or null when blank.
package io.bidmachine.util;

public final class Utils {

    private Utils() {
    }

    public static String getValidUrl(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }
}
