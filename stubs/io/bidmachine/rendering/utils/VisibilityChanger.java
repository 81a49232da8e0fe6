// Stand-in for the ad SDK's element whose visibility can be locked.
package io.bidmachine.rendering.utils;

public interface VisibilityChanger {

    void lockVisibility(boolean visible);

    void unlockVisibility();
}
