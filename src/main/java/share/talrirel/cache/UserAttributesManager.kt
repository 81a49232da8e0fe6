/*
 * Copies the map before handing it over, so the caller's later changes to it do not reach the SDK.
 */
package share.talrirel.cache

import com.brilano.sdk.core.api.ATSDK

/** Hands the user's attributes to the ad SDK, which sends them with its requests. */
object UserAttributesManager {
    fun setAttributes(attributes: HashMap<String, Any?>) {
        ATSDK.setCustomMap(HashMap<String, Any?>(attributes))
    }
}
