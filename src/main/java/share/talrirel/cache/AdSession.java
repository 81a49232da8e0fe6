/*
 * Guards its state with its own lock. start submits load once, and load downloads to a temp file
 * before renaming it. finish snapshots the callbacks under the lock and calls them outside it.
 */
package share.talrirel.cache;

import android.content.Context;

import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz;
import com.bytedance.sdk.component.ahm.kgy.nu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * One video preload: copies the request's URL into its cache file (key in its folder) on the background thread
 * and tells every load callback the size, or the error. A file already cached counts as loaded. Callbacks added
 * after the end hear the result at once. Release drops the callbacks; with cancel, a running copy stops and its
 * partial file goes.
 */
public class AdSession {
    /**
     * Every failure reports this code, whatever its cause.
     */
    public static final int ERROR_DOWNLOAD = -1;

    private final Context context;
    private final rz request;
    private final List<AdLoader.LoadCallback> callbacks = new ArrayList<>();
    private Future<?> task;
    /**
     * Set once by finish; from then on, new callbacks are answered at once in addLoadCallback.
     */
    private boolean done;
    private boolean released;
    /**
     * Stays -1 until finish records the loaded length.
     */
    private long size = -1;
    private String error;

    public AdSession(Context context, rz request) {
        this.context = context;
        this.request = request;
    }

    public synchronized void addLoadCallback(AdLoader.LoadCallback callback) {
        // After release, new callbacks are dropped; a null callback is always ignored.
        if (callback == null || released) {
            return;
        }
        callbacks.add(callback);
        if (done) {
            notify(callback);
        }
    }

    /** Starts the copy once. */
    public synchronized void start() {
        if (task == null && !released) {
            // Once a task exists, or after release, further calls do nothing.
            task = ThreadPools.backgroundExecutor.submit(this::load);
        }
    }

    public void release(boolean cancel) {
        Future<?> running;
        synchronized (this) {
            released = true;
            callbacks.clear();
            running = task;
        }
        // The partial file is deleted only when cancel(true) succeeds, that is, when the task had
        // not finished.
        if (cancel && running != null && running.cancel(true)) {
            tempFile().delete();
        }
    }

    private File cacheFile() {
        return new File(request.dg(), request.xh());
    }

    private File tempFile() {
        return new File(request.dg(), request.xh() + ".tmp");
    }

    private void load() {
        File target = cacheFile();
        try {
            // A missing or empty cache file is downloaded; a non-empty one is taken as complete.
            if (!target.isFile() || target.length() == 0) {
                download(target);
            }
            finish(target.length(), null);
        } catch (Exception e) {
            tempFile().delete();
            // The exception's message, or "null" when it has none, becomes the error text.
            finish(-1, String.valueOf(e.getMessage()));
        }
    }

    private void download(File target) throws IOException {
        File dir = target.getParentFile();
        // The copy goes on when the directory exists or mkdirs succeeds; a null parent skips this
        // check.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        nu config = CacheConfig.getConfig();
        URLConnection connection = new URL(request.noq()).openConnection();
        connection.setConnectTimeout((int) config.connectTimeoutMillis);
        connection.setReadTimeout((int) config.readTimeoutMillis);
        File temp = tempFile();
        // Both streams close before the rename, so the file is complete by the time it appears
        // under the cache name.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Checking the flag after each chunk lets cancel(true) stop a copy that is still
                // reading.
                if (Thread.currentThread().isInterrupted()) {
                    throw new IOException("cancelled");
                }
                out.write(buffer, 0, n);
            }
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot rename " + temp);
        }
    }

    private void finish(long loadedSize, String message) {
        List<AdLoader.LoadCallback> listeners;
        synchronized (this) {
            done = true;
            size = loadedSize;
            error = message;
            // Copied under the lock, so callbacks added or cleared meanwhile don't disturb the
            // loop.
            listeners = new ArrayList<>(callbacks);
        }
        for (AdLoader.LoadCallback callback : listeners) {
            notify(callback);
        }
    }

    private void notify(AdLoader.LoadCallback callback) {
        if (error == null) {
            // The size is narrowed to int for the callback.
            callback.onAdLoaded(request, (int) size);
        } else {
            callback.onAdLoadErrorWithMessage(request, ERROR_DOWNLOAD, error);
        }
    }
}
