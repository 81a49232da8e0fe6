/*
 * Forwards SurfaceHolder callbacks to a wrapped callback held only through a WeakReference, so the
 * wrapper does not keep that callback reachable. Once the target has been garbage collected, each
 * surface event is silently dropped.
 */
package share.talrirel.cache;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public class WeakSurfaceCallback implements SurfaceHolder.Callback {
    private final WeakReference<SurfaceHolder.Callback> callbackRef;

    public WeakSurfaceCallback(SurfaceHolder.Callback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The reference is read once into a local so that the null check and the call see the same
        // object, even if collection happens between them.
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceDestroyed(holder);
        }
    }

    /**
     * Returns null once the wrapped callback has been collected.
     */
    public SurfaceHolder.Callback getCallback() {
        return callbackRef.get();
    }
}
