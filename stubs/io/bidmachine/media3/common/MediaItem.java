// Relocated androidx.media3 MediaItem: hands on to androidx.media3.common.MediaItem.
package io.bidmachine.media3.common;

import android.net.Uri;

public final class MediaItem {

    public final androidx.media3.common.MediaItem media3;

    private MediaItem(androidx.media3.common.MediaItem media3) {
        this.media3 = media3;
    }

    /**
     * Unlike media3's builder, only the URI can be set here.
     */
    public static final class Builder {

        private final androidx.media3.common.MediaItem.Builder builder =
                new androidx.media3.common.MediaItem.Builder();

        public Builder setUri(Uri uri) {
            builder.setUri(uri);
            return this;
        }

        public MediaItem build() {
            return new MediaItem(builder.build());
        }
    }
}
