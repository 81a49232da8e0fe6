// Stand-in for the ad SDK's video player interface: the calls an ad form makes on its player.
package io.bidmachine.rendering.internal.adform.video.player;

import android.net.Uri;
import android.view.View;

public interface VideoPlayer {

    void setVideoUri(Uri videoUri);

    void prepare();

    void play();

    void pause();

    void reset();

    void resumeIfNeeded();

    void setListener(PlaybackListener listener);

    void destroy();

    long getDuration();

    void onStarted(Integer errorCode);

    void onEnded(Integer errorCode);

    float getVolume();

    View getView();
}
