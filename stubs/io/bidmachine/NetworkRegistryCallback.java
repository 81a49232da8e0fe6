// Stand-in for the ad SDK's network registry callback.
package io.bidmachine;

public interface NetworkRegistryCallback {

    void onNetworksRegistered(String appKey);
}
