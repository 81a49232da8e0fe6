// Stand-in for the ad SDK's video surface listener: told when the video's surface goes away.
package io.bidmachine.rendering.internal.adform.video.player.media;

public interface VideoSurfaceListener {

    void onSurfaceDestroyed();
}
