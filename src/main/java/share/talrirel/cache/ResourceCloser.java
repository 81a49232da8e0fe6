/*
 * Releases a resource by choosing the release call that its runtime type needs. AutoCloseable
 * objects are closed, executors go to ExecutorCloser, and the listed Android types get recycle or
 * release. Anything else goes to FallbackCloser.
 */
package share.talrirel.cache;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public abstract class ResourceCloser {

    public static void closeResource(Object resource) throws Exception {
        // AutoCloseable is tested first, so a type that is both AutoCloseable and one of the later
        // types gets close instead of that later branch.
        if (resource instanceof AutoCloseable) {
            ((AutoCloseable) resource).close();
        } else if (resource instanceof ExecutorService) {
            ExecutorCloser.close((ExecutorService) resource);
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        } else if (resource instanceof MediaDrm) {
            ((MediaDrm) resource).release();
        } else if (resource instanceof DrmManagerClient) {
            ((DrmManagerClient) resource).release();
        } else if (resource instanceof ContentProviderClient) {
            ((ContentProviderClient) resource).release();
        } else {
            FallbackCloser.close(resource);
        }
    }
}
