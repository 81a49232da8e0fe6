/*
 * Load callback base whose onAdEvent ignores every event; subclasses override what they need.
 */
package share.talrirel.cache;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;

public abstract class AbstractStatusCallback implements AdLoader.LoadCallback {

    @Override
    public void onAdEvent(rz target, int i) {
    }

}
