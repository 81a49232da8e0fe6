package share.talrirel.cache;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import io.bidmachine.rendering.internal.b;

public abstract class BidMachineViewHelper {

    /**
     * Rejects a null parent via Intrinsics under the name rootContainer.
     */
    public static void attachToRoot(b adElement, ViewGroup parentViewGroup) {
        Intrinsics.checkNotNullParameter(parentViewGroup, "rootContainer");
    }

    public static void onStarted(b adElement) {}

    public static void onStopped(b adElement) {}
}
