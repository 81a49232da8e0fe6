// Stand-in for the ad SDK's time source interface: the current time in milliseconds.
package io.bidmachine.util.time

interface TimeManagerInstance {
    fun currentTimeMillis(): Long
}
