// Stand-in for androidx.media3's PlayerView, whose layouts can't load here: a frame whose surface view shows the player's video; no controls.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import io.bidmachine.media3.common.Player;

public class PlayerView extends FrameLayout {

    private final SurfaceView surfaceView;
    private Player player;

    public PlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        // The surface always fills the whole frame, unlike media3's PlayerView, which fits the
        // video to its aspect ratio.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.clearVideoSurfaceView(surfaceView);
        }
        this.player = player;
        if (player != null) {
            player.setVideoSurfaceView(surfaceView);
        }
    }

    /** This stand-in draws no playback controls, so there are none to switch on or off. */
    public void setUseController(boolean useController) {
    }
}
