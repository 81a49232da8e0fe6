// Stand-in for the ad SDK's Pangle adapter init manager: keeps the developer bundle name.
package com.brilano.sdk.mediation.adapters.pgl;

public class PglInitManager {
    private static final PglInitManager INSTANCE = new PglInitManager();
    private String devBundleName;

    public static PglInitManager getInstance() {
        return INSTANCE;
    }

    public void setDevBundleName(String name) {
        devBundleName = name;
    }
}
