// Stand-in for Audience Network's full-screen ad type: only its show-config builder type.
package com.facebook.ads;

public interface FullScreenAd extends Ad {
    interface ShowConfigBuilder {
    }
}
