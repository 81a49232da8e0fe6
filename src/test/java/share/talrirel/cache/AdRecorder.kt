/*
 * A test listener that logs every ad callback as a name and its map, in arrival order. Callbacks
 * may come from background threads, so the list is synchronized and readers lock it. await pumps
 * the main looper so that posted work reaches the listener.
 */
package share.talrirel.cache

import org.robolectric.shadows.ShadowLooper
import java.util.Collections

/** Records what a wrapper tells the ad layer, as "callback" to its map. */
class AdRecorder : AdEventListener {
    /**
     * A synchronized list, because callbacks can arrive off the test thread.
     */
    val calls: MutableList<Pair<String, HashMap<String, Any>?>> = Collections.synchronizedList(ArrayList())

    /**
     * Locks the list while copying, so iteration cannot race with a callback append.
     */
    fun names() = synchronized(calls) { calls.map { it.first } }
    /**
     * Returns the map of the first call with that name; it throws if none was recorded.
     */
    fun map(name: String) = synchronized(calls) { calls.first { it.first == name }.second }

    /**
     * The fromCache flag is part of the name, so "loaded:false" and "loaded:true" are told apart.
     */
    override fun onAdLoaded(params: HashMap<String, Any>?, fromCache: Boolean) { calls += "loaded:$fromCache" to params }
    override fun onAdLoadFailed(error: HashMap<String, Any>?) { calls += "loadFailed" to error }
    override fun onAdShown(params: HashMap<String, Any>?) { calls += "shown" to params }
    override fun onAdClicked(params: HashMap<String, Any>?) { calls += "clicked" to params }
    override fun onAdClosed(params: HashMap<String, Any>?) { calls += "closed" to params }
    override fun onAdFailed(error: HashMap<String, Any>?) { calls += "failed" to error }
    override fun onAdShow(params: HashMap<String, Any>?) { calls += "show" to params }
    /**
     * Both load callbacks of the interface record the same names, so tests need not know which one
     * fired.
     */
    override fun onLoaded(params: HashMap<String, Any>?, fromCache: Boolean) { calls += "loaded:$fromCache" to params }
    override fun onLoadFailed(error: HashMap<String, Any>?) { calls += "loadFailed" to error }
    override fun onClick(params: HashMap<String, Any>?) { calls += "click" to params }
    override fun onImpression(params: HashMap<String, Any>?) { calls += "impression" to params }

    companion object {
        /** Runs the main looper until cond holds (background jobs post back to it), or fails after 5 s. */
        fun await(cond: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 5000
            while (!cond()) {
                check(System.currentTimeMillis() < deadline) { "timed out" }
                ShadowLooper.idleMainLooper()
                // The short sleep gives background threads time to post before the next idle.
                Thread.sleep(5)
            }
        }
    }
}
