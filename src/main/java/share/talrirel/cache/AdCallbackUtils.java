package share.talrirel.cache;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.unified.UnifiedAdCallback;
import io.bidmachine.util.SystemComponent;

/**
 * UnifiedAdCallback 点击回调的辅助方法；mask 的位标记表示对应参数使用默认值 null
 */
public abstract class AdCallbackUtils {

    /**
     * Bit 1 clears systemComponent, bit 2 clears clickData; mask 3 passes null for both.
     */
    public static void onAdClickedWithDefaults(@NonNull UnifiedAdCallback adCallback,
                                               SystemComponent systemComponent,
                                               ClickData clickData, int mask, Object marker) {
        // Any non-null marker is rejected before the callback runs.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAdClicked");
        }
        if ((mask & 1) != 0) {
            systemComponent = null;
        }
        if ((mask & 2) != 0) {
            clickData = null;
        }
        adCallback.onAdClicked(systemComponent, clickData);
    }

    /**
     * Always reports the click with both arguments null.
     */
    public static void notifyAdClicked(@NonNull UnifiedAdCallback adCallback) {
        adCallback.onAdClicked(null, null);
    }
}
