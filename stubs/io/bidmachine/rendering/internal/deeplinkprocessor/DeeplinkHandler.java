// Stand-in for the ad SDK's deeplink handler: opens a link it can handle and tells the callback the result.
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;
import io.bidmachine.util.Executable;

public interface DeeplinkHandler {

    void handleUrl(Context context, String url, Executable callback);

    boolean canHandle(Uri uri);

    void handleUri(Context context, Uri uri, Executable callback);
}
