package com.facebook.ads;

// Stand-in for Audience Network's full-screen ad type: only its show-config builder type.
public interface FullScreenAd extends Ad {
    interface ShowConfigBuilder {
    }
}
