// Stand-in for the ad SDK's analytics log DAO: appends a session's start to the log.
package io.bidmachine.analytics.internal.dao

interface LogDao {
    fun append(sessionId: String, startMs: Long): Long
}
