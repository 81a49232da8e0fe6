// Stand-in for the ad SDK's system time source (the device clock; nothing here asks it the time).
package io.bidmachine.util.time

class SystemTimeManagerInstance : TimeManagerInstance
