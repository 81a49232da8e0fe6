// Stand-in for the ad SDK's loaded native ad: renders its texts (self-rendered) or a plain template (express); a click view tap = click, prepare = impression.
package com.brilano.sdk.nativead.api;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilano.sdk.core.api.ATAdInfo;

import java.util.List;

public class NativeAd {
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material;
    private final boolean express;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean videoMute;
    private boolean impressed;
    private boolean destroyed;

    public NativeAd(ATAdInfo adInfo, ATNativeMaterial material, boolean express) {
        this.adInfo = adInfo;
        this.material = material;
        this.express = express;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public boolean isNativeExpress() {
        return express;
    }

    public void setVideoMute(boolean mute) {
        videoMute = mute;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /** Puts the ad into view: the app's self-render view, or for express ads a template of its own. */
    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        if (destroyed) {
            return;
        }
        view.removeAllViews();
        View content = selfRenderView;
        if (express || content == null) {
            TextView template = new TextView(view.getContext());
            template.setText(material.getTitle());
            template.setTextColor(Color.WHITE);
            template.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
            content = template;
        }
        view.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Makes the rendered ad live: its click views report clicks, and it reports its impression. */
    public void prepare(final ATNativeView view, ATNativePrepareExInfo info) {
        if (destroyed) {
            return;
        }
        List<View> clickViews = info != null ? info.getClickViewList() : null;
        View.OnClickListener click = v -> {
            if (eventListener != null && !destroyed) {
                eventListener.onAdClicked(view, adInfo);
            }
        };
        if (clickViews == null || clickViews.isEmpty()) {
            view.setOnClickListener(click);
        } else {
            for (View clickView : clickViews) {
                clickView.setOnClickListener(click);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!impressed && !destroyed && eventListener != null) {
                impressed = true;
                eventListener.onAdImpressed(view, adInfo);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }
}
