/*
 * Turns on the ad SDK's debugging features when a test mode string is stored in preferences.
 * initTestMode reads that mode and a cached advertising ID. It then runs configureDebugMode either
 * at once or through TaskRunner.post. configureDebugMode fetches and caches the ID if it is
 * missing, enables network logging and the integration check, and then picks a debugger
 * configuration by mode name. The ID travels in a shared Ref holder, so an ID fetched inside the
 * runnable is the one setDebuggerConfig receives.
 */
package share.talrirel.cache

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.brilano.sdk.core.api.ATDebuggerConfig
import com.brilano.sdk.core.api.ATSDK
import kotlin.jvm.internal.Ref

object AdDebugHelper {
    private val TAG = "AdDebug"
    /**
     * Builder argument used only by the "custom" mode.
     */
    private val CUSTOM_MODE = 101037

    fun initTestMode(context: Context) {
        val testMode = PrefsUtils.getString(AppContextHolder.context, "test911")
        // A null or empty stored mode means normal operation, so nothing is logged or configured.
        if (testMode.isNullOrEmpty()) return
        
        // This is a mutable holder rather than a plain val, so configureDebugMode can fill in a
        // missing ID and its later steps see the new value.
        val gaid = Ref.ObjectRef<String?>().apply {
            element = GaidStore.load("topon_gaid")
        }
        
        Log.w("ad_aggregation", "testMode == $testMode  ##GAID is : ${gaid.element}")
        
        val runnable = Runnable { configureDebugMode(gaid, context, testMode) }
        // With no cached ID, the runnable must call getAdvertisingIdInfo, which blocks and must
        // not run on the main thread, so the work goes through TaskRunner.post. With a cached ID,
        // it runs synchronously on the caller's thread.
        if (gaid.element.isNullOrEmpty()) {
            TaskRunner.post(runnable)
        } else {
            runnable.run()
        }
    }

    private fun configureDebugMode(gaid: Ref.ObjectRef<String?>, context: Context, testMode: String) {
        if (gaid.element.isNullOrEmpty()) {
            // The ID is fetched only when Play services report SUCCESS. Otherwise it stays null or
            // empty and is passed that way to setDebuggerConfig.
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                gaid.element = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                // Only a non-empty ID is saved, so a failed lookup does not overwrite the cache
                // with a blank value.
                if (!gaid.element.isNullOrEmpty()) {
                    GaidStore.save("topon_gaid", gaid.element)
                }
                Log.w("ad_aggregation", "##GAID is : ${gaid.element}")
            }
        }
        
        // These two calls run for every stored mode, before and independent of the branch below.
        ATSDK.setNetworkLogDebug(true)
        ATSDK.integrationChecking(context)
        
        // Each named mode passes its own integer to ATDebuggerConfig.Builder and registers the
        // built config together with the ID. "mtg" also calls setInterstitial(2), and unknown
        // modes only log their name.
        when (testMode) {
            "log" -> ATSDK.setNetworkLogDebug(true)
            "true" -> {
                ATSDK.setNetworkLogDebug(true)
                ATSDK.integrationChecking(context)
            }
            "admob" -> {
                Log.w("ad_aggregation", "##admob debugmode")
                val debuggerConfig = ATDebuggerConfig.Builder(2).build()
                ATSDK.setDebuggerConfig(context, gaid.element, debuggerConfig)
                Log.w("ad_aggregation", "oponConfig.isDebugMode")
            }
            "meta" -> {
                Log.w("ad_aggregation", "##meta debugmode")
                val debuggerConfig = ATDebuggerConfig.Builder(1).build()
                ATSDK.setDebuggerConfig(context, gaid.element, debuggerConfig)
                Log.w("ad_aggregation", "oponConfig.isDebugMode")
            }
            "custom" -> {
                Log.w("ad_aggregation", "##custom debugmode")
                val debuggerConfig = ATDebuggerConfig.Builder(CUSTOM_MODE).build()
                ATSDK.setDebuggerConfig(context, gaid.element, debuggerConfig)
                Log.w("ad_aggregation", "oponConfig.isDebugMode")
            }
            "mtg" -> {
                Log.w("ad_aggregation", "##mtg debugmode")
                val debuggerConfig = ATDebuggerConfig.Builder(6)
                    .setInterstitial(2)
                    .build()
                ATSDK.setDebuggerConfig(context, gaid.element, debuggerConfig)
                Log.w("ad_aggregation", "oponConfig.isDebugMode")
            }
            "pangle" -> {
                Log.w("ad_aggregation", "##pangle debugmode")
                val debuggerConfig = ATDebuggerConfig.Builder(50).build()
                ATSDK.setDebuggerConfig(context, gaid.element, debuggerConfig)
                Log.w("ad_aggregation", "oponConfig.isDebugMode")
            }
            "inmobi" -> {
                Log.w("ad_aggregation", "##inmobi debugmode")
                val debuggerConfig = ATDebuggerConfig.Builder(3).build()
                ATSDK.setDebuggerConfig(context, gaid.element, debuggerConfig)
                Log.w("ad_aggregation", "oponConfig.isDebugMode")
            }
            "ironsource" -> {
                Log.w("ad_aggregation", "##ironsource debugmode")
                val debuggerConfig = ATDebuggerConfig.Builder(11).build()
                ATSDK.setDebuggerConfig(context, gaid.element, debuggerConfig)
            }
            "unity" -> {
                Log.w("ad_aggregation", "##unity debugmode")
                val debuggerConfig = ATDebuggerConfig.Builder(12).build()
                ATSDK.setDebuggerConfig(context, gaid.element, debuggerConfig)
            }
            "vungle" -> {
                Log.w("ad_aggregation", "##vungle debugmode")
                val debuggerConfig = ATDebuggerConfig.Builder(13).build()
                ATSDK.setDebuggerConfig(context, gaid.element, debuggerConfig)
                Log.w("ad_aggregation", "oponConfig.isDebugMode")
            }
            else -> Log.w("ad_aggregation", "##$testMode debugmode")
        }
    }
}
