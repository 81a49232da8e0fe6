package com.facebook.ads;

// Stand-in for Audience Network's ad type: only its load-config builder type.
public interface Ad {
    interface LoadConfigBuilder {
    }
}
