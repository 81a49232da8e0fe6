/*
 * Builds a BlendModeColorFilter from a color int and a BlendMode; that class exists only on API 29
 * and above.
 */
package share.talrirel.cache;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class BlendModeFilterFactory {
    public static BlendModeColorFilter createFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
