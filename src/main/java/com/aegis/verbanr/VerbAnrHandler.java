/*
 * Detects main-thread stalls and writes one text dump for each. initDumpStack must succeed first;
 * it picks a writable folder and an extra text. initVerb then starts a single daemon watchdog that
 * posts a no-op tick to the main looper and checks, ANR_TIMEOUT_MILLIS later, whether the tick
 * ran. If it did not, dump writes StaticHeader.header, the extra text, a stall line and, when the
 * instance's state is loaded, the main thread's stack. The watchdog then waits for the tick before
 * it checks again. The folder and extra text are set on the caller's thread and read on the
 * watchdog, which is why they are volatile.
 */
package com.aegis.verbanr;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.concurrent.atomic.AtomicBoolean;

import share.talrirel.cache.AdRequestState;
import share.talrirel.cache.StaticHeader;
import share.talrirel.cache.VerboseLogger;

/**
 * The ANR monitor. A watchdog thread posts a tick to the main looper; when the main thread has not run it within
 * {@link #ANR_TIMEOUT_MILLIS}, a dump is written into the token folder: the static header, and the main thread's
 * stack when the state asks for stack collection. One dump per stall: the next check starts once the main thread
 * has run the tick. Both init calls answer 0 on success.
 */
public class VerbAnrHandler {
    /**
     * This is both the wait before a stall is declared and the number written in the dump line;
     * the polling step after a dump is a tenth of it, 500 ms.
     */
    public static final long ANR_TIMEOUT_MILLIS = 5000L;
    public static final int ERROR_NO_DIR = -1;
    public static final int ERROR_NOT_INITIALIZED = -2;

    /**
     * Read by dump on the watchdog thread. While it is null, or its state is null or not loaded,
     * dumps carry no stack.
     */
    public static volatile VerbAnrHandler instance;
    private static volatile File dumpDir;
    private static volatile String extraInfo = "";
    /**
     * Guarded by initVerb's class lock and never reset, so at most one watchdog thread is ever
     * started.
     */
    private static Thread watchdog;

    public volatile AdRequestState state;
    public volatile File token;

    /** Makes the dump folder ready; answers ERROR_NO_DIR when it can't be made or written. */
    public static int initDumpStack(String path, String extra) {
        File dir = new File(path);
        // A path that exists as a plain file fails both isDirectory and mkdirs, so it is rejected
        // as well.
        if ((!dir.isDirectory() && !dir.mkdirs()) || !dir.canWrite()) {
            return ERROR_NO_DIR;
        }
        dumpDir = dir;
        // Null becomes empty, so dump can write the text without a check.
        extraInfo = extra == null ? "" : extra;
        return 0;
    }

    /** Starts the watchdog once; answers ERROR_NOT_INITIALIZED before initDumpStack succeeded. */
    public static synchronized int initVerb() {
        if (dumpDir == null) {
            return ERROR_NOT_INITIALIZED;
        }
        if (watchdog == null) {
            watchdog = new Thread(VerbAnrHandler::watch, "VerbAnr-Watchdog");
            // Daemon, so the endless loop does not keep the process alive on its own.
            watchdog.setDaemon(true);
            watchdog.start();
        }
        return 0;
    }

    private static void watch() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            while (true) {
                // A fresh flag each round means a tick left over from an earlier round can't mark
                // this round as answered.
                AtomicBoolean ticked = new AtomicBoolean(false);
                main.post(() -> ticked.set(true));
                // Example: the tick is posted at 0 ms and the main thread is busy until 6000 ms;
                // at 5000 ms the flag is still false, so a dump is written.
                Thread.sleep(ANR_TIMEOUT_MILLIS);
                if (!ticked.get()) {
                    dump(Looper.getMainLooper().getThread());
                    // Polls every 500 ms until the stalled tick finally runs, so a 30 s stall
                    // gives one dump rather than six.
                    while (!ticked.get()) {
                        Thread.sleep(ANR_TIMEOUT_MILLIS / 10);
                    }
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag and ends the loop. Because watchdog stays set, initVerb
            // does not start another thread.
            Thread.currentThread().interrupt();
        }
    }

    /** Writes one dump file for a stalled thread and returns it, or null when it could not be written. */
    static File dump(Thread stalled) {
        // Copied once, so a concurrent initDumpStack can't change the folder between the null
        // check and the write.
        File dir = dumpDir;
        if (dir == null) {
            return null;
        }
        // The name holds the current time in milliseconds.
        File file = new File(dir, "anr_" + System.currentTimeMillis() + ".txt");
        VerbAnrHandler handler = instance;
        AdRequestState state = handler != null ? handler.state : null;
        // try-with-resources closes the writer whether the writes succeed or throw.
        try (Writer out = new FileWriter(file)) {
            out.write(StaticHeader.header);
            out.write(extraInfo);
            out.write("\nANR: main thread blocked for " + ANR_TIMEOUT_MILLIS + " ms\n");
            // The stack is collected only when the instance's state exists and is loaded;
            // otherwise the dump holds just the header lines.
            if (state != null && state.loaded) {
                for (StackTraceElement element : stalled.getStackTrace()) {
                    out.write("    at " + element + "\n");
                }
            }
            return file;
        } catch (IOException e) {
            // A failed write is logged and reported as null instead of being thrown back to the
            // watchdog loop.
            VerboseLogger.logError("VerbAnrHandler", "dump() >>> write failed", e);
            return null;
        }
    }
}
