/*
 * Gives one lower-case label for the network behind an ad, from the ad SDK's numeric firm id or
 * else its network name, for a single ad or for a load error.
 */
package share.talrirel.cache

import com.brilano.sdk.core.api.AdError

/** Names the ad network behind an ad ("source") from the ad SDK's network firm id. */
object AdSourceMapper {
    /**
     * Ids missing from this table fall through to the name. For example, firm 99 named "MyNet"
     * gives "mynet", and a null or empty name gives "unknown".
     */
    private val NAMES = mapOf(
        1 to "meta", 2 to "admob", 3 to "inmobi", 6 to "mintegral", 11 to "ironsource",
        12 to "unity", 13 to "vungle", 50 to "pangle",
    )

    /** Known firms by name; others by the network's own name in lower case, else "unknown". */
    @JvmStatic
    fun map(networkFirmId: Int?, networkName: String?): String =
        NAMES[networkFirmId] ?: networkName?.takeIf { it.isNotEmpty() }?.lowercase() ?: "unknown"

    /** The network whose failure the error reports. */
    @JvmStatic
    fun map(error: AdError): String = map(error.networkFirmId, error.networkName)
}
