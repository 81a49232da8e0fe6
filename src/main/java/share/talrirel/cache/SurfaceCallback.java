/*
 * Lists the callbacks for both surface kinds a player can use, SurfaceTexture and SurfaceHolder,
 * covering creation, size changes and destruction.
 */
package share.talrirel.cache;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceCallback
{
    /**
     * This is the only callback that returns a value, so implementers must choose a boolean result
     * here.
     */
    boolean onSurfaceTextureDestroyed(SurfaceTexture texture);

    void onSurfaceHolderDestroyed(SurfaceHolder holder);

    void onSurfaceHolderChanged(SurfaceHolder holder, int format, int width, int height);

    void onSurfaceTextureChanged(SurfaceTexture surfaceTexture, int width, int height);

    void onSurfaceHolderCreated(SurfaceHolder holder);

    void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);
}
