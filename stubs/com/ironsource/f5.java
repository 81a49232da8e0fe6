// Stand-in for ironSource's internal file download task: its target file, its URL, its downloader and its result callback.
package com.ironsource;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class f5 {
    private final File target;
    private final a url;
    private final b downloader;
    private final Function1 onResult;

    public f5(File target, String url, b downloader, Function1 onResult) {
        this.target = target;
        this.url = new a(url);
        this.downloader = downloader;
        this.onResult = onResult;
    }

    public File k() {
        return target;
    }

    public a d() {
        return url;
    }

    public b l() {
        return downloader;
    }

    /** Called with a Result value (the file, or a failure). */
    public Function1 i() {
        return onResult;
    }

    public static final class a {
        private final String value;

        a(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    /** The downloader: told of a task, then asked to copy the URL into a file with connect and read timeouts in seconds. */
    public interface b {
        void a(f5 task);

        void a(File target, String url, int connectTimeoutSeconds, int readTimeoutSeconds) throws Exception;
    }
}
