/*
 * Forwards auction success and failure results to the given listener, and replaces the trailing
 * extra argument with null when its bit in defaultsMask is set. Any non-null superMarker throws
 * UnsupportedOperationException before anything is forwarded.
 */
package share.talrirel.cache;

import com.ironsource.B;
import com.ironsource.q2;
import com.ironsource.v2;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class AuctionDispatch {
    public static void dispatchAuctionSuccess(v2 realListener, List uppers, Map lowers, String requestId, q2 instanceType, JSONObject auctionId, JSONObject auctionData, int code, long elapsedMillis, int attempt, String message, B extra, int defaultsMask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAuctionSuccess");
        }
        // Bit 1024 (1 << 10) marks extra, the eleventh forwarded argument: a mask of 1024 sends
        // null, and a mask of 0 sends extra as given.
        realListener.a(uppers, lowers, requestId, instanceType, auctionId, auctionData, code, elapsedMillis, attempt, message, (defaultsMask & 1024) != 0 ? null : extra);
    }

    public static void dispatchAuctionFailed(v2 realListener, int errorCode, String errorMessage, int attempt, String details, long elapsedMillis, B extra, int defaultsMask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAuctionFailed");
        }
        // Here bit 32 (1 << 5) marks extra as the sixth forwarded argument.
        realListener.a(errorCode, errorMessage, attempt, details, elapsedMillis, (defaultsMask & 32) != 0 ? null : extra);
    }
}
