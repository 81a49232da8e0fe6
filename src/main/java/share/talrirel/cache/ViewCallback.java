/*
 * Single-method callback receiving a ViewSlot together with a View.
 */
package share.talrirel.cache;

import android.view.View;

public interface ViewCallback {
    void onViewBound(ViewSlot slot, View view);
}
