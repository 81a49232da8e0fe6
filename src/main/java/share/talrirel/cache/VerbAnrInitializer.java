/*
 * Starts ANR monitoring for an AdRequestState in a fixed order. It creates the handler once per
 * initializer, stores the state on it, resolves and creates the token directory, starts a one-time
 * background header collection, and then calls initDumpStack and initVerb. Each native step must
 * return 0; otherwise init logs the code and throws IllegalStateException. The success message is
 * therefore logged only after both steps pass.
 */
package share.talrirel.cache;

import android.content.Context;
import android.text.TextUtils;

import com.aegis.verbanr.VerbAnrHandler;

import java.io.File;
import java.io.IOException;

/**
 * 持有 VerbAnrHandler，并负责初始化 ANR 监控。
 */
public final class VerbAnrInitializer {
    public static volatile VerbAnrInitializer instance;
    public static final Object lock = new Object();

    public volatile boolean initialized;
    public volatile boolean monitoring;
    public VerbAnrHandler handler;

    public static void init(VerbAnrInitializer initializer, AdRequestState state) throws IOException {
        // 创建 handler（幂等）
        if (initializer.handler == null) {
            // The handler is assigned to both this field and the static VerbAnrHandler.instance. A
            // repeated init on the same initializer reuses it and only replaces state and token.
            VerbAnrHandler.instance = initializer.handler = new VerbAnrHandler();
        }
        VerbAnrHandler handler = initializer.handler;

        // 将配置写入 handler
        handler.state = state;

        // 解析并确保 token 目录存在：优先使用配置的路径，否则使用缓存目录
        Context context = state.appContext;
        String tokenPath = state.token;
        File actualToken;
        // A configured path is rejected only when it names an existing file. A missing path is
        // accepted and created below.
        if (!TextUtils.isEmpty(tokenPath)) {
            actualToken = new File(tokenPath);
            if (actualToken.isFile()) {
                throw new IllegalArgumentException(actualToken.getCanonicalPath() + " is a file, need a dir.");
            }
        } else {
            actualToken = null;
        }
        if (actualToken == null) {
            if (context != null) {
                // With no configured path, the token directory falls back to the cache directory's
                // tktp_anr subfolder.
                actualToken = new File(context.getCacheDir(), "tktp_anr");
            } else {
                actualToken = null;
            }
        }
        // An empty token path together with a null context leaves no directory to use.
        if (actualToken == null) throw new IllegalArgumentException("No token dir and no context.");
        if (!actualToken.exists()) actualToken.mkdirs();
        handler.token = actualToken;

        // ★ 在后台守护线程中采集静态头信息（只执行一次）
        Context headerContext = state.appContext;
        // compareAndSet flips a process-wide flag once, so only the first init across all
        // initializers starts the collector thread.
        if (StaticHeader.initialized.compareAndSet(false, true)) {
            Context applicationContext;
            if (headerContext != null) {
                try {
                    applicationContext = headerContext.getApplicationContext();
                } catch (Throwable e) {
                    applicationContext = null;
                }
            } else {
                applicationContext = null;
            }
            // The application context is used when obtainable; otherwise, including when
            // getApplicationContext throws, the passed context is used.
            Context collectContext = applicationContext != null ? applicationContext : headerContext;
            Thread thread = new Thread(new SysInfoCollector(collectContext), "VerbAnr-SysInfo");
            try {
                // If starting the thread fails, header is set to an empty string and the flag
                // stays true, so later calls do not retry.
                thread.setDaemon(true);
                thread.setPriority(Thread.MIN_PRIORITY);
                thread.start();
            } catch (Throwable e) {
                StaticHeader.logError("initStaticHeader() >>> start thread failed", e);
                StaticHeader.header = "";
            }
        }

        // ★ 初始化 native dump stack。失败在此显式抛出。
        int initResult = VerbAnrHandler.initDumpStack(
                handler.token.getCanonicalPath(), "");
        // On failure the handler already holds the new state and token directory, and initVerb is
        // never reached.
        if (initResult != 0) {
            VerboseLogger.logError("VerbAnrHandler",
                    "init() >>> Init dump stack fail: %d", null, initResult);
            throw new IllegalStateException("Init dump stack fail: " + initResult);
        }

        // ★ 启动 verb ANR 监控。失败在此显式抛出。
        VerboseLogger.logDebug("VerbAnrHandler", "init() >>> start verb anr...");
        // initVerb runs only after initDumpStack has returned 0.
        int verbResult = VerbAnrHandler.initVerb();
        if (verbResult != 0) {
            VerboseLogger.logError("VerbAnrHandler",
                    "init() >>> verb anr fail: %s", null, verbResult);
            throw new IllegalStateException("Init verb fail: " + verbResult);
        }

        // state.loaded affects only the ON or OFF text in this log line.
        VerboseLogger.logInfo("init() >>> verb anr monitoring started. stackCollection=%s",
                state.loaded ? "ON" : "OFF");
    }
}
