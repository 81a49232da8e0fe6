/*
 * Reads the pref from the default preferences on every call; an unset key counts as off.
 */
package share.talrirel.cache

/** Chooses the ad SDK's init path: the fast one when the pref topon_fast_init is on. */
object InitStrategy {
    fun isFastInitEnabled(): Boolean =
        PrefsUtils.getBoolean(AppContextHolder.context, "topon_fast_init", false)
}
