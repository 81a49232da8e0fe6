/*
 * Builds an Android RenderNode with the given name through a static helper.
 */
package share.talrirel.cache;

import android.graphics.RenderNode;

public abstract class RenderNodeFactory {
    public static RenderNode createRenderNode(String name) {
        return new RenderNode(name);
    }
}
