/*
 * Static helpers tied to a RequestProcessor: validateConnection only null-checks the connection,
 * and readResponseBytes returns null without reading anything.
 */
package share.talrirel.cache;

import kotlin.jvm.internal.Intrinsics;
import io.bidmachine.util.network.RequestProcessor;

import java.net.URLConnection;

public abstract class RequestProcessorHelper {

    public static void validateConnection(RequestProcessor requestProcessor, URLConnection urlConnection) {
        Intrinsics.checkNotNullParameter(urlConnection, "urlConnection");
        // nothing to do
    }

    public static byte[] readResponseBytes(RequestProcessor requestProcessor) {
        return null;
    }
}
