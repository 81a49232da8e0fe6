// Stand-in for the ad SDK's disclaimer data: its text and its share of the ad (0..1).
package io.bidmachine.internal

class DisclaimerData(val text: String, val ratio: Float?)
