// Stand-in for the ad SDK's loaded native ad; the stand-in never loads one, so nothing creates it.
package com.brilano.sdk.nativead.api;

import android.view.View;

public abstract class NativeAd {
    public abstract boolean isNativeExpress();
    public abstract ATNativeMaterial getAdMaterial();
    public abstract void renderAdContainer(ATNativeView view, View selfRenderView);
    public abstract void prepare(ATNativeView view, ATNativePrepareExInfo info);
    public abstract void setNativeEventListener(ATNativeEventExListener listener);
    public abstract void setDislikeCallbackListener(ATNativeDislikeListener listener);
    public abstract void destory();
}
