/*
 * Starts an f5 download. It passes the task to its l() object, deletes any file already at k(),
 * then asks l() to fetch d().value() into k() with the arguments 5 and 5. An exception is reported
 * to m4.d(), and the task's i() callback receives it as a boxed failure. fileExists only checks
 * k().
 */
package share.talrirel.cache;

import com.ironsource.f5;
import com.ironsource.m4;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

public abstract class FileDownloadHelper {
    public static void downloadFile(f5 downloadTask) {
        downloadTask.l().a(downloadTask);
        if (downloadTask.k().exists()) {
            IronSourceStorageUtils.deleteFile(downloadTask.k());
        }
        try {
            downloadTask.l().a(downloadTask.k(), downloadTask.d().value(), 5, 5);
        } catch (Exception e) {
            m4.d().a(e);
            downloadTask.i().invoke(ResultBoxesKt.boxedFailure(e));
        }
    }

    public static boolean fileExists(f5 downloadTask) {
        return downloadTask.k().exists();
    }
}
