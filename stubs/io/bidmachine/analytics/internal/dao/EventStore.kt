// Stand-in for the ad SDK's analytics event store: writes events and reads them back in order.
package io.bidmachine.analytics.internal.dao

interface EventStore {

    class Event(val id: Long, val name: String, val payload: String, val timestampMs: Long)

    fun write(name: String, payload: String, timestampMs: Long): Long

    fun readAll(): List<Event>
}
