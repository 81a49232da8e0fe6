// Stand-in for the ad SDK's native ad material: the stand-in network's ads carry texts only (no images or video).
package com.brilano.sdk.nativead.api;

import android.view.View;

import java.util.List;
import java.util.Map;

public class ATNativeMaterial {
    private final String title;
    private final String descriptionText;
    private final String callToActionText;
    private final String adFrom;

    public ATNativeMaterial(String title, String descriptionText, String callToActionText, String adFrom) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
        this.adFrom = adFrom;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public String getAdFrom() {
        return adFrom;
    }

    /** "2": an image ad ("1" would be video). */
    public String getAdType() {
        return "2";
    }

    /** 1: a feed ad. */
    public int getNativeType() {
        return 1;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public int getMainImageWidth() {
        return 0;
    }

    public int getMainImageHeight() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public double getAppPrice() {
        return 0;
    }

    public int getAppCommentNum() {
        return 0;
    }

    public double getStarRating() {
        return 0;
    }

    public String getVideoUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public List<String> getImageUrlList() {
        return null;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    public Object getAdAppInfo() {
        return null;
    }

    public int getNativeAdInteractionType() {
        return 0;
    }

    public double getVideoDuration() {
        return 0;
    }

    public String getAdvertiserName() {
        return adFrom;
    }

    public Object getNativeCustomVideo() {
        return null;
    }

    public View getAdLogo() {
        return null;
    }

    public int getNativeExpressWidth() {
        return 0;
    }

    public int getNativeExpressHeight() {
        return 0;
    }
}
