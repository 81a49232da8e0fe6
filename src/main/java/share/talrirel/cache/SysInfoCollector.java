/*
 * Builds a few lines of device, OS, package and version text on whatever thread runs it, then
 * publishes them to StaticHeader.header in a single write.
 */
package share.talrirel.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * Gathers the device and app facts for StaticHeader.header.
 */
public final class SysInfoCollector implements Runnable {
    private final Context context;

    public SysInfoCollector(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        // Each fact is one "label: value" line. For example, release 14 at API 34 gives "os: 14
        // (34)".
        sb.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        sb.append("os: ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")\n");
        // Without a context, only the device and OS lines are written.
        if (context != null) {
            sb.append("package: ").append(context.getPackageName()).append('\n');
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                sb.append("version: ").append(info.versionName).append('\n');
            } catch (Exception e) {
                // A failed lookup is logged and leaves out only the version line; the lines
                // already built are kept.
                StaticHeader.logError("initStaticHeader() >>> package info failed", e);
            }
        }
        // Assigned once at the end, so readers of the volatile field never see a half-built
        // header.
        StaticHeader.header = sb.toString();
    }
}
