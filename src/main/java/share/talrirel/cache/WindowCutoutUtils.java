/*
 * Writes the given display-cutout mode directly into the window layout params, without validating
 * it.
 */
package share.talrirel.cache;

import android.view.WindowManager;

public final class WindowCutoutUtils {

    public static void applyCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
