// Stand-in for Pangle's internal error reporter: logs the error with its code; no upload.
package com.bytedance.sdk.openadsdk.fpz;

import android.util.Log;

public final class rz {
    private rz() {
    }

    public static void kgy(Throwable error, String tag, String message, String extra, int code) {
        Log.w("PangleError", "code " + code + " " + tag + " " + message + " " + extra, error);
    }
}
