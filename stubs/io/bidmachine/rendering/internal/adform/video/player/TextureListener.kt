// Stand-in for the ad SDK's texture listener: a SurfaceTextureListener whose size and update callbacks are optional.
package io.bidmachine.rendering.internal.adform.video.player

import android.graphics.SurfaceTexture
import android.view.TextureView

interface TextureListener : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
}
