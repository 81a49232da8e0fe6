/*
 * Tests the video preload path. AdInitTask.loadAd attaches a callback to the AdSessionRegistry
 * session for the request's key, copies the file: URL into the cache folder and reports the byte
 * count. CachedMediaDataSource then serves those cached bytes. Recorder turns the asynchronous
 * callbacks into a latch the test waits on, and size stays -1 unless loading succeeded. Sessions
 * and data sources are kept in maps by key, so each test uses its own key and releases its session
 * at the end.
 */
package share.talrirel.cache

import android.content.Context
import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PreloadSessionTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Either callback releases the latch, so await() returns on success or on failure, and the
     * caller looks at size or error to tell which.
     */
    class Recorder : AbstractStatusCallback() {
        val done = CountDownLatch(1)
        var size = -1
        var error: String? = null
        override fun onAdLoaded(ad: rz, size: Int) {
            this.size = size
            done.countDown()
        }
        override fun onAdLoadErrorWithMessage(ad: rz, code: Int, message: String) {
            error = message
            done.countDown()
        }
        // Fails the test if neither callback arrives within ten seconds.
        fun await() = assertTrue(done.await(10, TimeUnit.SECONDS))
    }

    @Test
    fun aLoadPreloadsIntoTheCacheAndTheDataSourceServesIt() {
        // The bytes follow (index mod 251), so the pattern does not line up with round offsets and
        // a read from the wrong position would not match.
        val video = tmp.newFile("video.mp4").apply { writeBytes(ByteArray(20000) { (it % 251).toByte() }) }
        val cache = tmp.newFolder("cache")
        val request = rz(video.toURI().toString(), "key1", cache.path)
        val first = Recorder()
        // Two loads of the same request are expected to share one session, which is why the
        // registry holds exactly one entry while both callbacks get 20000.
        val second = Recorder()
        AdInitTask().loadAd(context, request, first)
        AdInitTask().loadAd(context, request, second)
        first.await()
        second.await()
        assertEquals(20000, first.size)
        assertEquals(20000, second.size)
        assertEquals(1, AdSessionRegistry.sessions.size)
        // A callback added after the end hears the result at once.
        val late = Recorder()
        // There is no await here: registering after the load has ended must call back straight
        // away.
        AdSessionRegistry.registerSession(context, request, late)
        assertEquals(20000, late.size)

        val source = CachedMediaDataSource.create(context, request)
        assertEquals(20000L, source.size)
        val buffer = ByteArray(100)
        // Reading 100 bytes from offset 19900 returns the last 100 bytes of the file. A read
        // starting at offset 20000, equal to the size, returns -1.
        assertEquals(100, source.readAt(19900, buffer, 0, 100))
        assertArrayEquals(video.readBytes().copyOfRange(19900, 20000), buffer)
        assertEquals(-1, source.readAt(20000, buffer, 0, 100))
        source.close()
        // Closing the source removes it from dataSources under the request key.
        assertNull(CachedMediaDataSource.dataSources["key1"])

        AdSessionRegistry.releaseSession(request)
        assertFalse(AdSessionRegistry.sessions.containsKey("key1"))
    }

    @Test
    fun aFailedLoadReachesTheCallbackAndLeavesNoFile() {
        val cache = tmp.newFolder("cache")
        // The source file does not exist, so the load fails with a message naming it, and no
        // partial file is left in the cache folder.
        val request = rz(File(tmp.root, "missing.mp4").toURI().toString(), "key2", cache.path)
        val callback = Recorder()
        AdInitTask().loadAd(context, request, callback)
        callback.await()
        assertEquals(-1, callback.size)
        assertTrue(callback.error!!.contains("missing.mp4"))
        assertEquals(0, cache.list()!!.size)
        AdSessionRegistry.releaseSession(request)
    }

    @Test
    fun aReleasedSessionTellsNoOne() {
        // The session is released before the prefetch runs, so the prefetch must not reach this
        // callback. The 300 ms wait checks that no callback arrives.
        val request = rz("file:///nowhere", "key3", tmp.newFolder("cache").path)
        val callback = Recorder()
        AdSessionRegistry.registerSession(context, request, callback)
        AdSessionRegistry.releaseSession(request)
        AdPrefetcher.prefetch()
        assertFalse(callback.done.await(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun cacheConfigDefaultsToTheFilesFolderOnceInitialised() {
        // Passing null makes CacheConfig use filesDir/ttad_dir and create that folder. The default
        // read timeout is 10000 ms.
        CacheConfig.init(context, null)
        assertTrue(CacheConfig.isInitialized())
        assertEquals(File(context.filesDir, "ttad_dir").absolutePath, CacheConfig.getCacheDir())
        assertTrue(File(CacheConfig.getCacheDir()).isDirectory)
        assertEquals(10000L, CacheConfig.getConfig().readTimeoutMillis)
    }
}
