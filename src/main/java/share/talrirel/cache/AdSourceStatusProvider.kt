/*
 * Supplies one listener that the ad SDK calls as it tries, fills or fails each ad source. Every
 * call only passes a line to AdLog.d under a single tag, with the source's info and, for failures,
 * the SDK's full error text.
 */
package share.talrirel.cache

import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATAdSourceStatusListener
import com.brilano.sdk.core.api.AdError

/** The ad-source status listener the wrappers give the ad SDK: it logs each source's load. */
object AdSourceStatusProvider {
    private const val TAG = "ad_aggregation_source"

    /**
     * One instance is made when the object is first touched, so every wrapper hands the SDK the
     * same listener.
     */
    @JvmStatic
    val statusListener: ATAdSourceStatusListener = DefaultStatusListener()

    class DefaultStatusListener : ATAdSourceStatusListener {
        override fun onAdSourceAttempt(info: ATAdInfo) {
            AdLog.d(TAG, "attempt " + info)
        }

        override fun onAdSourceLoadFilled(info: ATAdInfo) {
            AdLog.d(TAG, "filled " + info)
        }

        override fun onAdSourceLoadFail(info: ATAdInfo, error: AdError) {
            AdLog.d(TAG, "fail " + info + " " + error.fullErrorInfo)
        }
    }
}
