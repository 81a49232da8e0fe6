/*
 * AdOperateFactory makes a test ad for every format except MEDIA_VIDEO.
 */
package com.brilano.sdk.debug.bean

enum class AdFormat {
    NATIVE, REWARD_VIDEO, BANNER, INTERSTITIAL, SPLASH, MEDIA_VIDEO
}
