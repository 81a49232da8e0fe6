/*
 * Gives static no-op bodies for TextureListener's size-changed and updated callbacks. Each takes
 * the listener as its first argument and ignores every argument.
 */
package share.talrirel.cache;

import android.graphics.SurfaceTexture;

import io.bidmachine.rendering.internal.adform.video.player.TextureListener;

/**
 * The default bodies of TextureListener's optional callbacks: they do nothing.
 */
public final class TextureListenerDefaults {

    private TextureListenerDefaults() {
    }

    public static void onSurfaceTextureSizeChanged(TextureListener listener, SurfaceTexture surfaceTexture, int width, int height) {
    }

    public static void onSurfaceTextureUpdated(TextureListener listener, SurfaceTexture surfaceTexture) {
    }
}
