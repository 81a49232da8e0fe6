/*
 * Creates a new Android HardwareRenderer each time the static factory is called.
 */
package share.talrirel.cache;

import android.graphics.HardwareRenderer;

public abstract class HardwareRendererFactory {

    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

}
