/*
 * Abstracts the surface a player draws on: the View itself, resizing, visibility, SurfaceCallback
 * registration and access to its SurfaceHolder.
 */
package share.talrirel.cache;

import android.view.SurfaceHolder;
import android.view.View;

public interface PlayerSurfaceView
{
    View getView();

    void setSize(int width, int height);

    void setVisibility(int visibility);

    void addSurfaceCallback(SurfaceCallback callback);

    SurfaceHolder getHolder();
    public interface PlayerSurfaceListener {
    }
}
