// Stand-in for Audience Network's ad type: only its load-config builder type.
package com.facebook.ads;

public interface Ad {
    interface LoadConfigBuilder {
    }
}
