package share.talrirel.cache;

import io.bidmachine.util.network.RequestProcessor;

import java.net.URLConnection;

public abstract class RequestProcessorHelper {

    /**
     * Only a null connection is rejected; the processor argument is never read.
     */
    public static void validateConnection(RequestProcessor requestProcessor, URLConnection urlConnection) {
        NullChecks.checkParameter(urlConnection, "urlConnection");
        // nothing to do
    }

    public static byte[] readResponseBytes(RequestProcessor requestProcessor) {
        return null;
    }
}
