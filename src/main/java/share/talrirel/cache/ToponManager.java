/*
 * Initializes ATSDK with an app id and key taken from a ToponSdkConfig, or from ToponConfig when
 * the config leaves them blank. init chooses the path. With fast init off, it goes through a
 * synchronized method that skips work once the initialized flag is set and sets the flag at the
 * end. With fast init on, initInternal runs unsynchronized and neither reads nor sets the flag.
 * Each run sets the WebView data suffix for secondary processes, the bundle name for the networks,
 * and global SDK options, then calls ATSDK.init and stores the user id and channel as user
 * attributes.
 */
package share.talrirel.cache;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.mbridge.msdk.MBridgeConstans;
import com.brilano.sdk.core.api.ATInitConfig;
import com.brilano.sdk.core.api.ATNetworkConfig;
import com.brilano.sdk.core.api.ATSDK;
import com.brilano.sdk.core.api.ATSDKGlobalSetting;
import com.brilano.sdk.core.api.ATSDKInitListener;
import com.brilano.sdk.mediation.adapters.pgl.PglInitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ToponManager {
    private final int SDK_VERSION_CODE = 101051;
    /**
     * Any non-null config passed to init replaces this one and stays for later calls, so a later
     * init with null reuses the last config.
     */
    private ToponSdkConfig config = new ToponSdkConfig();
    /**
     * Only the synchronized path reads or sets this flag, so runs on the fast path do not stop a
     * later synchronized init from running in full.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class CompanionObject {
        private CompanionObject() {
        }

        public CompanionObject(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    /**
     * Synchronizing on this object makes the flag check at the top of initInternal and the flag
     * set at its end one atomic step, so concurrent synchronized callers initialize once.
     */
    private final synchronized void initSynchronized(Context context, ToponSdkConfig sdkConfig) {
        Log.d("ToponManagerImpl", "initInnerNew 同步方法");
        initInternal(context, true, sdkConfig);
    }

    private final void initInternal(Context context, boolean syncInit, ToponSdkConfig sdkConfig) {
        ATNetworkConfig networkConfig;
        // With syncInit false the flag is ignored, so the fast path repeats the whole setup on
        // every call.
        if (syncInit && this.initialized.get()) {
            Log.d("ToponManagerImpl", "初始化完成 不用再初始化");
            return;
        }
        Log.d("ToponManagerImpl", "初始化开始 t=" + Thread.currentThread().getName());
        if (sdkConfig != null) {
            this.config = sdkConfig;
        }
        // WebView.setDataDirectorySuffix needs API 28 and must run before any WebView is used in
        // the process. The main process, whose name equals the package name, keeps the default
        // directory.
        if (this.config.shouldSetDataDirectorySuffix() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        setBundleName(context);
        Context appContext = AppContextHolder.getContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getContext(...)");
        AdDebugHelper.INSTANCE.initTestMode(appContext);
        // The stored preference topon_l_strategy defaults to true, so the local strategy path is
        // set unless the value was saved as false.
        if (PrefsUtils.getBoolean(AppContextHolder.getContext(), "topon_l_strategy", true)) {
            ATSDK.setLocalStrategyAssetPath(AppContextHolder.getContext(), "localStrategy");
        }
        ATSDK.setPersonalizedAdStatus(1);
        ATSDKGlobalSetting.setAdMuted(true);
        String appId = this.config.getAppId();
        // A null or empty app id falls back to ToponConfig, and the check that follows ensures the
        // fallback is not null. The app key below follows the same rule.
        if (appId == null || appId.length() == 0) {
            appId = ToponConfig.getAppId();
            Intrinsics.checkNotNullExpressionValue(appId, "getToponAppId(...)");
        }
        String appKey = this.config.getAppKey();
        if (appKey == null || appKey.length() == 0) {
            appKey = ToponConfig.getAppKey();
            Intrinsics.checkNotNullExpressionValue(appKey, "getToponAppKey(...)");
        }
        // The app key is not written to the log
        Log.d(" ATSDK.init", "appId = " + appId + "      appKey = ***");
        // When config init is enabled, this three-argument init runs first, and the four-argument
        // init below still runs after it.
        if (this.config.isConfigInitEnabled() && buildNetworkConfig(context) != null) {
            ATSDK.init(context, appId, appKey);
        }
        networkConfig = buildNetworkConfig(context);
        // The listener-based init only logs success or failure through AdLog. The else branch
        // passes the null config without a listener.
        if (networkConfig != null) {
            ATSDK.init(context, appId, appKey, networkConfig, new ATSDKInitListener() {
                public void onFail(String error) {
                    AdLog.INSTANCE.log("ATSDK onFail " + error);
                }
                public void onSuccess() {
                    AdLog.INSTANCE.log("ATSDK onSuccess");
                }
            });
        } else {
            ATSDK.init(context, appId, appKey, networkConfig);
        }
        HashMap params = new HashMap();
        params.put("user_id", UserInfo.getUserId());
        String channel = ChannelInfo.getChannel();
        // A null channel is stored as "default", and the final log line prints that same value.
        if (channel == null) {
            channel = "default";
        }
        params.put("channel", channel);
        UserAttributesManager.INSTANCE.setAttributes(params);
        AdLog.INSTANCE.log("ATSDK 初始化 topon");
        // The flag is set only after every step above has finished. An exception propagates to
        // init and leaves the flag false, so the next synchronized init tries again.
        if (syncInit) {
            this.initialized.set(true);
        }
        Log.d("ToponManagerImpl", "final tp int over " + Thread.currentThread().getName() + "    " + channel);
    }

    /**
     * Builds an ATNetworkConfig whose init config list is empty, so no per-network init configs
     * are passed to ATSDK.
     */
    private final ATNetworkConfig buildNetworkConfig(Context context) {
        ArrayList<ATInitConfig> configs = new ArrayList<>();
        ATNetworkConfig.Builder builder = new ATNetworkConfig.Builder();
        builder.withInitConfigList(configs);
        return builder.build();
    }

    /**
     * Appends .ToponGlobalDynamicFeature to the package name, so com.example.app becomes
     * com.example.app.ToponGlobalDynamicFeature. The result goes to PAGConfig, PglInitManager,
     * MBridgeConstans and ATSDK.
     */
    private final void setBundleName(Context context) {
        String packageName = context.getPackageName();
        String bundleName = packageName + ".ToponGlobalDynamicFeature";
        Log.d("ad_aggregation", "tp init: " + packageName + " thread=" + Thread.currentThread().getName());
        // Each network gets its own try, so a Throwable from one is logged and the others still
        // receive the name. ATSDK.setBundleName has no try, so its failure propagates out of
        // initInternal to init.
        try {
            PAGConfig.setPackageName(bundleName);
            PglInitManager.getInstance().setDevBundleName(bundleName);
        } catch (Throwable e) {
            Log.e("ad_aggregation", "Pangle set devBundleName error: " + e);
            e.printStackTrace();
        }
        try {
            MBridgeConstans.DEVELOPER_CUSTOM_PACKAGE = bundleName;
        } catch (Throwable e) {
            Log.e("ad_aggregation", "MTG set devBundleName error: " + e);
            e.printStackTrace();
        }
        ATSDK.setBundleName(bundleName);
        AdLog.INSTANCE.log("ATSDK bundlename 设置" + packageName);
    }

    /**
     * The context null check runs before the try and throws. After that, every Throwable from
     * either path is only logged, so init does not throw to the caller.
     */
    public final void init(Context context, ToponSdkConfig sdkConfig)  {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // InitStrategy is asked on each call, so one manager can run both the synchronized and
            // the fast path over its lifetime.
            if (!InitStrategy.INSTANCE.isFastInitEnabled()) {
                initSynchronized(context, sdkConfig);
                return;
            }
            initInternal(context, false, sdkConfig);
        } catch (Throwable e) {
            Log.e("ad_aggregation", "ToponManagerImpl init error: " + e);
            e.printStackTrace();
        }
    }

    public static final CompanionObject Companion = new CompanionObject(null);

}
