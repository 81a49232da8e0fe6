// Stand-in for the ad SDK's rendering settings: where media file caching comes from.
package io.bidmachine.rendering

import io.bidmachine.util.cache.MediaFileCacheManager

object Rendering {
    @JvmStatic
    var mediaFileCacheManagerProvider: (() -> MediaFileCacheManager?)? = null
}
