// Stand-in for the ad SDK's per-network init config (the app passes an empty list of them).
package com.brilano.sdk.core.api;

public interface ATInitConfig {
}
