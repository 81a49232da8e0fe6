/*
 * The base of a test ad. It holds the listener that receives the ad's events, and it pairs load,
 * show and hasValidCache each with a second name that calls the first. A subclass must override
 * one name of each pair so that the other reaches it; if neither is overridden, the two keep
 * calling each other. isAdReady, isTopAdSource and the ad-source status listener are left to each
 * format.
 */
package com.brilano.sdk.debug.bean;

import android.content.Context;

import com.brilano.sdk.core.api.ATAdSourceStatusListener;

/**
 * One test ad of one format. Subclasses override either load/show or loadAd/showAd, and either
 * hasValidCache or hasValidAdCache; each name calls the other.
 */
public abstract class BaseAdOperate {
    private IAdListener adListener;

    public IAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    public abstract boolean isAdReady();

    public void load() {
        loadAd();
    }

    public void loadAd() {
        load();
    }

    public void show(Context context) {
        showAd(context);
    }

    public void showAd(Context context) {
        show(context);
    }

    public boolean hasValidCache(String adSourceId) {
        return hasValidAdCache(adSourceId);
    }

    public boolean hasValidAdCache(String adSourceId) {
        return hasValidCache(adSourceId);
    }

    public abstract boolean isTopAdSource(String adSourceId);

    public abstract void setAdSourceStatusListener(ATAdSourceStatusListener listener);

    /**
     * Empty by default. Both AdOperateFactory.release and the presenters call it, so formats that
     * hold resources override it.
     */
    public void destroy() {
    }
}
