package share.talrirel.cache;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.b;

public abstract class BidMachineViewHelper {

    /**
     * Rejects a null parent via ParamChecks under the name rootContainer.
     */
    public static void attachToRoot(b adElement, ViewGroup parentViewGroup) {
        ParamChecks.checkNotNull(parentViewGroup, "rootContainer");
    }

    public static void onStarted(b adElement) {}

    public static void onStopped(b adElement) {}
}
