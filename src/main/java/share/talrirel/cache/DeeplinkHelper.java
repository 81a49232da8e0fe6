/*
 * Opens a URL by parsing it into a Uri with UrlUtilsKt.parseUri and handing it, with the context
 * and executable, to the given DeeplinkHandler.
 */
package share.talrirel.cache;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import io.bidmachine.rendering.internal.deeplinkprocessor.DeeplinkHandler;
import io.bidmachine.util.Executable;
import io.bidmachine.util.UrlUtilsKt;

public abstract class DeeplinkHelper {

    public static void openUrl(DeeplinkHandler deeplinkHandler, Context context, String url, Executable executable) {
        // A null context or url fails here before parsing, while deeplinkHandler and executable
        // are not checked.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        deeplinkHandler.handleUri(context, UrlUtilsKt.parseUri(url), executable);
    }
}
