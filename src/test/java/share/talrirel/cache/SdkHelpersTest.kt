/*
 * Tests static helpers that pass calls on to ad SDK listeners and APIs. Most checks use dynamic
 * proxies that log each call as name(args). The first test finds each helper's public static
 * methods by reflection, calls them with sample arguments, and checks that each one reaches
 * exactly one listener method with the same arguments minus any Map, and that together they cover
 * every listener method. The other tests cover masked auction dispatch, a lazily built error, a
 * delayed block, a failing file download, a null check, the Ignite service hooks, a protobuf list
 * copy and the config builders.
 */
package share.talrirel.cache

import android.content.ComponentName
import android.os.Binder
import android.os.IBinder
import com.fyber.inneractive.sdk.ignite.h
import com.google.protobuf.Internal
import com.ironsource.B
import com.ironsource.Kf
import com.ironsource.f5
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerSmashListener
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener
import com.ironsource.q2
import com.ironsource.v2
import com.ironsource.we
import com.unity3d.mediation.LevelPlayAdInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SdkHelpersTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The proxy logs the method name plus its non-Map arguments in parentheses, or "()" when there
     * are none, and returns null. A proxy method with a primitive return type would therefore fail
     * when the null is unboxed.
     */
    private fun <T> recorder(type: Class<T>, calls: MutableList<String>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            calls += m.name + (args?.filter { it !is Map<*, *> }?.joinToString(",", "(", ")") ?: "()")
            null
        })

    /**
     * Fixed sample value for each parameter type. Any other type gets null, which the recorder
     * logs as "null".
     */
    private fun argFor(type: Class<*>): Any? = when (type) {
        Int::class.javaPrimitiveType -> 7
        Boolean::class.javaPrimitiveType -> true
        String::class.java -> "msg"
        IronSourceError::class.java -> IronSourceError(3, "err")
        else -> null
    }

    /** Each static forwarder calls one listener method, with the same arguments less the extra map. */
    @Test
    fun mapDroppingForwardersReachEachListenerMethodOnce() {
        val pairs = listOf(
            RewardedVideoCallbacks::class.java to RewardedVideoSmashListener::class.java,
            BannerSmashCallbacks::class.java to BannerSmashListener::class.java,
            AdInteractionHelper::class.java to AdapterAdInteractionListener::class.java,
            AdapterListenerHelper::class.java to AdapterAdListener::class.java,
            NetworkInitCallbacks::class.java to NetworkInitializationListener::class.java,
            RewardNotifier::class.java to AdapterAdRewardListener::class.java,
        )
        // Each pair is a helper class and the listener interface its methods are expected to
        // reach.
        for ((helper, listenerType) in pairs) {
            val reached = HashSet<String>()
            for (method in helper.declaredMethods.filter { Modifier.isStatic(it.modifiers) && Modifier.isPublic(it.modifiers) }) {
                val calls = ArrayList<String>()
                // The first parameter gets the recording listener. Map parameters get a one-entry
                // map that the helper should drop, and the rest come from argFor.
                val args = method.parameterTypes.mapIndexed { i, t ->
                    if (i == 0) recorder(listenerType, calls) else if (Map::class.java.isAssignableFrom(t)) mapOf("k" to 1) else argFor(t)
                }
                method.invoke(null, *args.toTypedArray())
                // Each helper method must make exactly one listener call.
                assertEquals(method.name, 1, calls.size)
                // The expected argument text is built the same way as the recorder's, so this
                // checks that the arguments kept their order. endsWith allows the listener method
                // to have a different name from the helper.
                val expected = args.drop(1).filter { it !is Map<*, *> }.joinToString(",", "(", ")")
                assertTrue(method.name + " -> " + calls[0], calls[0].endsWith(expected))
                reached += calls[0].substringBefore('(')
            }
            // listenerType.methods includes inherited public methods, so every one of them must be
            // reached by some helper.
            assertEquals(helper.simpleName, listenerType.methods.map { it.name }.toSet(), reached)
        }
    }

    @Test
    fun auctionDispatchDropsTheExtraByMaskAndRefusesSuperCalls() {
        val calls = ArrayList<String>()
        val listener = recorder(v2::class.java, calls)
        val extra = B()
        // The assertion below expects the listener's last logged argument to be null for masks
        // 1056 and 36, and not null for 32 and 4.
        AuctionDispatch.dispatchAuctionSuccess(listener, listOf<Any>(), mapOf<Any, Any>(), "r", q2(), JSONObject(), JSONObject(), 1, 2L, 3, "m", extra, 1056, null)
        AuctionDispatch.dispatchAuctionSuccess(listener, listOf<Any>(), mapOf<Any, Any>(), "r", q2(), JSONObject(), JSONObject(), 1, 2L, 3, "m", extra, 32, null)
        AuctionDispatch.dispatchAuctionFailed(listener, 5, "e", 1, "d", 9L, extra, 36, null)
        AuctionDispatch.dispatchAuctionFailed(listener, 5, "e", 1, "d", 9L, extra, 4, null)
        assertEquals(listOf(true, false, true, false), calls.map { it.endsWith(",null)") })
        try {
            // A non-null final argument is refused with UnsupportedOperationException before the
            // listener is reached, so the call count stays at 4.
            AuctionDispatch.dispatchAuctionFailed(listener, 5, "e", 1, "d", 9L, extra, 0, Any())
            fail()
        } catch (expected: UnsupportedOperationException) {
        }
        assertEquals(4, calls.size)
    }

    @Test
    fun lazyCheckBuildsTheErrorOnlyOnFailure() {
        var built = 0
        val error = IronSourceError(1, "bad")
        // The block counts how many times it runs, which shows whether the error was built.
        val block = AnimationCallback { built++; error }
        // The check passes, so the block must not run and built stays 0.
        LazyCheckUtils.requireOrThrow(null, true, block)
        assertEquals(0, built)
        try {
            // The check fails, so the block runs once and the thrown we carries that same error
            // object.
            LazyCheckUtils.requireOrThrow(null, false, block)
            fail()
        } catch (e: we) {
            assertSame(error, e.error)
        }
        assertEquals(1, built)
    }

    @Test
    fun blockRequestRunsTheBlockAfterItsDelay() {
        val done = CountDownLatch(1)
        val start = System.nanoTime()
        // A 50 ms delay is given. The block releases the latch, and the elapsed time must be at
        // least 50 ms.
        AdBlockRequestHelper.requestWithBlock(Kf(), this, 50, Invokable { done.countDown() })
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(50))
    }

    @Test
    fun fileDownloadRemovesTheOldFileAndReportsAFailure() {
        val target = tmp.newFile("ad.zip").apply { writeText("old") }
        var result: Any? = null
        val steps = ArrayList<String>()
        // The first a records that the listener was told. The second records whether the target
        // still exists, along with the URL and the two timeouts, then throws to simulate a failed
        // download.
        val task = f5(target, "https://example.invalid/ad.zip", object : f5.b {
            override fun a(task: f5) { steps += "told" }
            override fun a(target: File, url: String, connect: Int, read: Int) {
                steps += "exists=" + target.exists() + " $url $connect $read"
                throw java.io.IOException("offline")
            }
        }, { r: Any? -> result = r })
        FileDownloadHelper.downloadFile(task)
        // The old file must already be deleted when the download starts, and the helper is
        // expected to pass 5 for both timeouts.
        assertEquals(listOf("told", "exists=false https://example.invalid/ad.zip 5 5"), steps)
        // The callback gets a failed Result holding the downloader's exception.
        assertEquals("offline", (result as Result<*>).exceptionOrNull()!!.message)
        // After the failure, no file is left at the target.
        assertTrue(!FileDownloadHelper.fileExists(task))
    }

    @Test
    fun nullChecksRejectAMissingAdInfo() {
        // A null listener is accepted as long as the ad info is present. A null adInfo throws
        // NullPointerException with a message naming the parameter.
        LevelPlayBannerListenerChecks.onAdClicked(null, LevelPlayAdInfo())
        try {
            LevelPlayBannerListenerChecks.onAdClicked(null, null)
            fail()
        } catch (e: NullPointerException) {
            assertTrue(e.message!!.contains("adInfo"))
        }
    }

    @Test
    fun igniteConnectionReachesItsListenerAndTheAdapterItsSession() {
        val calls = ArrayList<String>()
        val config = IgniteServiceConfig(recorder(IgniteServiceListener::class.java, calls))
        val name = ComponentName("pkg", "Svc")
        val binder: IBinder = Binder()
        // The connected task forwards the component name and binder to the listener in the config.
        ServiceConnectedTask(config, name, binder).run()
        assertEquals(listOf("onIgniteServiceConnected($name,$binder)"), calls)

        val session = object : h {
            override fun d() = "d"
            override fun j() = true
            override fun i() = "i"
        }
        // The adapter's d, j and i must return the session's values unchanged.
        val adapter = IgniteAdAdapter(config, session)
        assertEquals(listOf("d", true, "i"), listOf(adapter.d(), adapter.j(), adapter.i()))
    }

    @Test
    fun protobufListCopyKeepsItsValues() {
        // BooleanArrayList's constructor is not public, so it is made accessible by reflection.
        val list = Class.forName("com.google.protobuf.BooleanArrayList").getDeclaredConstructor()
            .also { it.isAccessible = true }.newInstance() as Internal.BooleanList
        list.addBoolean(true)
        list.addBoolean(false)
        // The copy has room for 10 and holds the same values. Adding to it leaves the original at
        // size 2, so the two lists are separate.
        val copy = ProtobufListFactory.copyWithCapacity(list, 10)
        assertEquals(listOf(true, false), copy.toList())
        copy.add(true)
        assertEquals(2, list.size)
    }

    @Test
    fun configHelpersForwardToTheirApis() {
        val calls = ArrayList<String>()
        // Each helper calls one no-argument method on the API. The proxy returns null, so what the
        // helpers return is not checked.
        FacebookRewardedAdConfigs.buildLoadConfig(recorder(com.facebook.ads.internal.api.RewardedVideoAdApi::class.java, calls))
        FacebookRewardedAdConfigs.buildShowConfig(recorder(com.facebook.ads.internal.api.RewardedVideoAdApi::class.java, calls))
        RewardedAdConfigBuilders.createLoadConfigBuilder(recorder(com.facebook.ads.internal.api.RewardedInterstitialAdApi::class.java, calls))
        RewardedAdConfigBuilders.createShowConfigBuilder(recorder(com.facebook.ads.internal.api.RewardedInterstitialAdApi::class.java, calls))
        DataSourceFactory.createDataSource(recorder(com.mbridge.msdk.playercommon.exoplayer2.upstream.HttpDataSource.Factory::class.java, calls))
        assertEquals(listOf("buildLoadAdConfig()", "buildShowAdConfig()", "buildLoadAdConfig()", "buildShowAdConfig()", "createDataSource()"), calls)

        // Only the SDK key and the default country are checked on the returned builder.
        val builder = AppLovinInitConfigFactory.builderForContext("key", null)
            as com.applovin.impl.sdk.AppLovinSdkInitializationConfigurationImpl.BuilderImpl
        assertEquals("key" to "", builder.sdkKey to builder.defaultCountry)
    }
}
