// Stand-in for the ad SDK's ad status: whether an ad is ready and which ad source is on top.
package com.brilano.sdk.core.api;

public class ATAdStatusInfo {
    private final boolean ready;
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(boolean ready, ATAdInfo topAdInfo) {
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isReady() { return ready; }

    public ATAdInfo getATTopAdInfo() { return topAdInfo; }
}
