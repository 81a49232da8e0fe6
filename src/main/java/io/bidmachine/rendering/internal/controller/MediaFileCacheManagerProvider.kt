/*
 * Resolves the media file cache manager from the provider set on Rendering on each call. It yields
 * null when no provider is set.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.Rendering
import io.bidmachine.util.cache.MediaFileCacheManager

internal object MediaFileCacheManagerProvider : () -> MediaFileCacheManager? {

    fun getMediaFileCacheManager(): MediaFileCacheManager? =
        Rendering.mediaFileCacheManagerProvider?.invoke()

    override fun invoke() = getMediaFileCacheManager()

}
