/*
 * Abstract SurfaceView base that adds nothing beyond a constructor taking only a Context.
 */
package share.talrirel.cache;

import android.content.Context;
import android.view.SurfaceView;

public abstract class BaseSurfaceView extends SurfaceView {

    public BaseSurfaceView(Context context) {
        super(context);
    }
}
