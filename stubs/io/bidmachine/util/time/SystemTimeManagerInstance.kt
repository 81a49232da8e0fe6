// Stand-in for the ad SDK's system time source: the device clock.
package io.bidmachine.util.time

class SystemTimeManagerInstance : TimeManagerInstance {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
