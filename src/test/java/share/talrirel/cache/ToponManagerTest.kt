/*
 * Tests ToponManager under Robolectric. The test Application is ToponApplication, which has
 * already initialised ATSDK by the time a test runs. The flags "topon_fast_init", "channel" and
 * "test911" in the default shared preferences change how init and test mode behave, and GaidStore
 * holds the stored advertising id. tearDown sets Play services availability back to
 * SERVICE_MISSING, so a test that turns it on does not affect the next one.
 */
package share.talrirel.cache

import androidx.preference.PreferenceManager
import com.brilano.sdk.core.api.ATSDK
import org.robolectric.RuntimeEnvironment
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.mbridge.msdk.MBridgeConstans
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ToponManagerTest {
    /**
     * The cast fails unless the manifest's Application class is ToponApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as ToponApplication
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @After
    fun tearDown() {
        GoogleApiAvailabilityLight.setAvailability(ConnectionResult.SERVICE_MISSING)
    }

    @Test
    fun appStartInitialisesTheSdkFromToponConfig() {
        // The package name plus this suffix is expected as the bundle name in ATSDK, PAGConfig and
        // MBridgeConstans alike.
        val bundle = app.packageName + ".ToponGlobalDynamicFeature"
        assertSame("this process's Application started the SDK", app, ATSDK.getContext())
        assertEquals(app.getString(com.brilano.sdk.debug.R.string.topon_app_id), ATSDK.getAppId())
        assertEquals(app.getString(com.brilano.sdk.debug.R.string.topon_app_key), ATSDK.getAppKey())
        assertEquals(bundle, ATSDK.getBundleName())
        assertEquals(bundle, PAGConfig.getPackageName())
        assertEquals(bundle, MBridgeConstans.DEVELOPER_CUSTOM_PACKAGE)
        assertEquals("localStrategy", ATSDK.getLocalStrategyAssetPath())
        assertEquals("default", ATSDK.getCustomMap()["channel"])
        assertEquals(UserInfo.getUserId(), ATSDK.getCustomMap()["user_id"])
    }

    @Test
    fun initRunsOnceOnTheSynchronizedPathAndEveryTimeOnTheFastPath() {
        val manager = ToponManager()
        // A new manager still runs one init here, which becomes the baseline count. A second init
        // on the normal path must not call ATSDK again, so the id from resources stays in place.
        manager.init(app, ToponSdkConfig())
        val count = ATSDK.getInitCount()
        manager.init(app, ToponSdkConfig("id2", "key2"))
        assertEquals(count, ATSDK.getInitCount())
        assertEquals(app.getString(com.brilano.sdk.debug.R.string.topon_app_id), ATSDK.getAppId())

        // With the fast-init flag set, every init runs. The plain call adds one, and the config
        // with both flags true adds two, one plain and one full, giving count + 3.
        prefs.edit().putBoolean("topon_fast_init", true).putString("channel", "store").commit()
        manager.init(app, ToponSdkConfig("id2", "key2"))
        manager.init(app, ToponSdkConfig("id3", "key3", true, true))
        // The config-init flag adds a plain init before the full one.
        assertEquals(count + 3, ATSDK.getInitCount())
        assertEquals("id3", ATSDK.getAppId())
        assertEquals("key3", ATSDK.getAppKey())
        assertEquals("store", ATSDK.getCustomMap()["channel"])
    }

    @Test
    fun testModeSetsTheChosenNetworksDebuggerWithTheStoredGaid() {
        ATSDK.setDebuggerConfig(app, null, null)
        ATSDK.setNetworkLogDebug(false)
        // Without "test911" there is no debugger config and network logging stays off.
        ToponManager().init(app, ToponSdkConfig())
        assertNull("no test911, no test mode", ATSDK.getDebuggerConfig())
        assertFalse(ATSDK.isNetworkLogDebug())

        // With a stored id and "test911" set to "inmobi", the debugger gets network firm id 3,
        // uses the stored id as the device id, and network logging turns on.
        GaidStore.save("topon_gaid", "gaid-1")
        prefs.edit().putString("test911", "inmobi").commit()
        ToponManager().init(app, ToponSdkConfig())
        assertEquals(3, ATSDK.getDebuggerConfig().networkFirmId)
        assertEquals("gaid-1", ATSDK.getDebuggerDeviceId())
        assertTrue(ATSDK.isNetworkLogDebug())
    }

    @Test
    fun testModeFetchesAndStoresTheGaidOffTheMainThreadWhenNoneIsStored() {
        ATSDK.setDebuggerConfig(app, null, null)
        // Availability is set to success and no id is stored, so test mode has to fetch the id
        // itself.
        GoogleApiAvailabilityLight.setAvailability(ConnectionResult.SUCCESS)
        prefs.edit().putString("test911", "mtg").commit()
        AdDebugHelper.initTestMode(app)
        // Poll for up to five seconds, idling the main looper each time so that work posted back
        // to it can run and set the config.
        val deadline = System.currentTimeMillis() + 5000
        while (ATSDK.getDebuggerConfig() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        val config = ATSDK.getDebuggerConfig()
        assertNotNull(config)
        // "mtg" is expected to select network firm id 6 and interstitial type 2.
        assertEquals(6, config.networkFirmId)
        assertEquals(2, config.interstitialType)
        assertNotNull(ATSDK.getDebuggerDeviceId())
        // The fetched id must be saved under "topon_gaid".
        assertEquals(ATSDK.getDebuggerDeviceId(), GaidStore.load("topon_gaid"))
    }
}
