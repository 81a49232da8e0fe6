// Relocated androidx.media3 constants: the values of androidx.media3.common.C that the ad SDK uses.
package io.bidmachine.media3.common;

public final class C {

    public static final int USAGE_MEDIA = androidx.media3.common.C.USAGE_MEDIA;
    public static final int AUDIO_CONTENT_TYPE_MOVIE = androidx.media3.common.C.AUDIO_CONTENT_TYPE_MOVIE;

    private C() {
    }
}
