package share.talrirel.cache;

import android.content.Context;

import io.bidmachine.rendering.internal.deeplinkprocessor.b;
import io.bidmachine.util.Executable;
import io.bidmachine.util.UrlUtilsKt;

public abstract class DeeplinkHelper {

    public static void openUrl(b deeplinkHandler, Context context, String url, Executable executable) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(url, "url");
        // Both checks run first, so parseUri only ever sees a non-null url.
        deeplinkHandler.a(context, UrlUtilsKt.parseUri(url), executable);
    }
}
