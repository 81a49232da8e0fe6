/*
 * Holds immutable settings. @JvmOverloads lets Java omit trailing arguments, so new
 * ToponSdkConfig() means no ids, the data-directory suffix on, and config init off.
 */
package share.talrirel.cache

/** What ToponManager.init reads; an empty app id or key falls back to ToponConfig. */
class ToponSdkConfig @JvmOverloads constructor(
    val appId: String? = null,
    val appKey: String? = null,
    private val dataDirectorySuffix: Boolean = true,
    val isConfigInitEnabled: Boolean = false,
) {
    fun shouldSetDataDirectorySuffix(): Boolean = dataDirectorySuffix
}
