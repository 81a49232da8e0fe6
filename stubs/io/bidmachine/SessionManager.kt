// Stand-in for the ad SDK's session manager: one session per process, started when first asked for.
package io.bidmachine

class SessionManager private constructor() {

    private val sessionStartTime: Long = System.currentTimeMillis()

    fun getSessionStartTime(): Long = sessionStartTime

    companion object {
        private val instance by lazy { SessionManager() }

        @JvmStatic
        fun get(): SessionManager = instance
    }
}
