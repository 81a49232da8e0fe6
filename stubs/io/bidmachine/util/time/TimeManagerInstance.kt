// Stand-in for the ad SDK's time source interface (a type only).
package io.bidmachine.util.time

interface TimeManagerInstance
