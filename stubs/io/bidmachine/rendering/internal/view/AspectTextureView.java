// Stand-in for the ad SDK's aspect texture view: a TextureView that fits the video's aspect ratio in its bounds.
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.view.TextureView;

public class AspectTextureView extends TextureView {

    private float videoAspectRatio;

    public AspectTextureView(Context context) {
        super(context);
    }

    public void setVideoAspectRatio(float aspectRatio) {
        if (aspectRatio != videoAspectRatio) {
            videoAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoAspectRatio <= 0 || Float.isInfinite(videoAspectRatio) || Float.isNaN(videoAspectRatio)) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width == 0 || height == 0) {
            return;
        }
        if ((float) width / height > videoAspectRatio) {
            width = Math.round(height * videoAspectRatio);
        } else {
            height = Math.round(width / videoAspectRatio);
        }
        setMeasuredDimension(width, height);
    }
}
