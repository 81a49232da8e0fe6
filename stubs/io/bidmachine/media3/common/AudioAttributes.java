// Relocated androidx.media3 AudioAttributes: hands on to androidx.media3.common.AudioAttributes.
package io.bidmachine.media3.common;

public final class AudioAttributes {

    public final androidx.media3.common.AudioAttributes media3;

    private AudioAttributes(androidx.media3.common.AudioAttributes media3) {
        this.media3 = media3;
    }

    /**
     * Unlike media3's builder, only usage and content type can be set here.
     */
    public static final class Builder {

        private final androidx.media3.common.AudioAttributes.Builder builder =
                new androidx.media3.common.AudioAttributes.Builder();

        public Builder setUsage(int usage) {
            builder.setUsage(usage);
            return this;
        }

        public Builder setContentType(int contentType) {
            builder.setContentType(contentType);
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(builder.build());
        }
    }
}
