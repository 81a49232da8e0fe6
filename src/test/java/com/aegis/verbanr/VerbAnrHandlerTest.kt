/*
 * These are Robolectric tests for VerbAnrInitializer.init and VerbAnrHandler.dump, driven by
 * AdRequestState values whose token names the dump folder. They check that an empty token places
 * the monitor in cacheDir/tktp_anr, publishes the handler and starts a live watchdog thread. They
 * also check that an unmakeable folder, a plain file, and a missing token with no context are each
 * rejected with their own exception. The last test checks that a dump holds the stalled thread's
 * frames only once the state's loaded flag is set.
 */
package com.aegis.verbanr

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import share.talrirel.cache.AdRequestState
import share.talrirel.cache.VerbAnrInitializer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VerbAnrHandlerTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a request state. By default it has the test context and loaded false, so most tests
     * vary only the token.
     */
    private fun state(token: String?, ctx: Context? = context, loaded: Boolean = false) =
        AdRequestState().apply { this.token = token; appContext = ctx; this.loaded = loaded }

    /**
     * Runs block and returns its throwable when it is of the given type, rethrows any other, and
     * fails the test when nothing is thrown.
     */
    private fun <T : Throwable> thrown(type: Class<T>, block: () -> Unit): T {
        try {
            block()
        } catch (e: Throwable) {
            if (type.isInstance(e)) return type.cast(e)
            throw e
        }
        fail("expected " + type.simpleName)
        // Never reached, since fail throws; it gives the function a closing throw, so no return
        // value is needed.
        throw AssertionError()
    }

    @Test
    fun initStartsTheMonitorInTheCacheDirByDefault() {
        val initializer = VerbAnrInitializer()
        VerbAnrInitializer.init(initializer, state(""))
        // Canonical forms compare the two paths however each was spelled.
        assertEquals(File(context.cacheDir, "tktp_anr").canonicalFile, initializer.handler.token.canonicalFile)
        assertTrue(initializer.handler.token.isDirectory)
        // init also publishes its handler as the process-wide instance.
        assertTrue(VerbAnrHandler.instance === initializer.handler)
        // The watchdog is found by name among all live threads.
        assertTrue(Thread.getAllStackTraces().keys.any { it.name == "VerbAnr-Watchdog" && it.isAlive })
    }

    @Test
    fun initThrowsWhenTheDumpStackAnswersNonZero() {
        // A folder under a regular file can't be made, so initDumpStack answers non-zero.
        val blocker = tmp.newFile("blocker")
        val e = thrown(IllegalStateException::class.java) {
            VerbAnrInitializer.init(VerbAnrInitializer(), state(File(blocker, "anr").path))
        }
        // The message carries initDumpStack's non-zero code, which is ERROR_NO_DIR here.
        assertEquals("Init dump stack fail: " + VerbAnrHandler.ERROR_NO_DIR, e.message)
    }

    @Test
    fun initRejectsAFileAndAMissingPlace() {
        thrown(IllegalArgumentException::class.java) {
            // A path to an existing regular file is refused as the dump folder.
            VerbAnrInitializer.init(VerbAnrInitializer(), state(tmp.newFile("f").path))
        }
        thrown(IllegalArgumentException::class.java) {
            // With neither a token nor a context there is no place for dumps, so init refuses.
            VerbAnrInitializer.init(VerbAnrInitializer(), state(null, ctx = null))
        }
    }

    @Test
    fun dumpHoldsTheStalledStackOnlyWhenStackCollectionIsOn() {
        val dir = tmp.newFolder("dumps")
        // The handler from init is kept, so its state can be swapped below.
        val handler = VerbAnrInitializer().also { VerbAnrInitializer.init(it, state(dir.path)) }.handler
        val stalled = Thread.currentThread()
        // The test's own thread is passed as the stalled one, so a full dump would include this
        // method's name among its frames.
        val off = VerbAnrHandler.dump(stalled)!!.readText()
        assertTrue(off.contains("ANR: main thread blocked"))
        // With loaded false, the dump has its header line but none of the thread's frames.
        assertFalse(off.contains("dumpHoldsTheStalledStack"))
        // Swapping in a state with loaded true turns stack collection on for the next dump.
        handler.state = state(dir.path, loaded = true)
        assertTrue(VerbAnrHandler.dump(stalled)!!.readText().contains("dumpHoldsTheStalledStack"))
    }
}
