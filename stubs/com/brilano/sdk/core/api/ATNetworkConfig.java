// Stand-in for the ad SDK's network config: the per-network init configs given at init.
package com.brilano.sdk.core.api;

import java.util.ArrayList;
import java.util.List;

public class ATNetworkConfig {
    private final List<ATInitConfig> initConfigList;

    private ATNetworkConfig(List<ATInitConfig> initConfigList) {
        this.initConfigList = initConfigList;
    }

    public List<ATInitConfig> getInitConfigList() {
        return initConfigList;
    }

    public static class Builder {
        private final List<ATInitConfig> initConfigList = new ArrayList<>();

        public Builder withInitConfigList(List<ATInitConfig> list) {
            initConfigList.clear();
            if (list != null) {
                initConfigList.addAll(list);
            }
            return this;
        }

        public ATNetworkConfig build() {
            return new ATNetworkConfig(new ArrayList<>(initConfigList));
        }
    }
}
