package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import io.bidmachine.util.Executable;
import io.bidmachine.util.IntentUtilsKt;
import io.bidmachine.util.ProcessUrlResult;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.UiUtils;

import share.talrirel.cache.DeeplinkHelper;

public final class PlayStoreDeeplinkProcessor implements DeeplinkHandler {

    @Override
    public void handleUrl(Context context, String url, Executable callback) {
        DeeplinkHelper.openUrl(this, context, url, callback);
    }

    @Override
    public boolean canHandle(Uri uri) {
        try {
            if ("market".equals(uri.getScheme())) {
                return "details".equals(uri.getHost())
                        && uri.getQueryParameterNames().contains("id");
            }
            return "play.google.com".equals(uri.getHost())
                    && uri.getQueryParameterNames().contains("id")
                    && ("/d".equals(uri.getPath()) || "/store/apps/details".equals(uri.getPath()));
        } catch (Throwable e) {
            // getQueryParameterNames throws for opaque URIs such as mailto:x, so those links count
            // as not handled.
            return false;
        }
    }

    @Override
    public void handleUri(Context context, Uri uri, Executable callback) {
        UiUtils.INSTANCE.onUiThreadWithArgSafely(processUrl(context, DeeplinkUriUtils.prepareUri(uri)), callback);
    }

    // Opens the Play Store inline install overlay when it can handle the link.
    public final ProcessUrlResult processUrl(Context context, Uri uri) {
        // Below API 23 (M), the overlay is never tried and the result is FAIL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = IntentUtilsKt.toIntent(uri, false);
                // Pinning the Play Store package keeps a browser from resolving the same link.
                intent.setPackage("com.android.vending");
                intent.putExtra("overlay", true);
                intent.putExtra("callerId", context.getPackageName());
                // If no activity resolves the intent, nothing is started and the method falls
                // through to FAIL.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    // An Activity launches with startActivityForResult and request code 0; any
                    // other context uses plain startActivity.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, 0);
                    } else {
                        context.startActivity(intent);
                    }
                    return new ProcessUrlResult(true, SystemComponent.InlineInstall);
                }
            } catch (Throwable ignored) {
            }
        }
        // Reached below API 23, when the intent does not resolve, or when any step throws.
        return ProcessUrlResult.Companion.getFAIL();
    }
}
