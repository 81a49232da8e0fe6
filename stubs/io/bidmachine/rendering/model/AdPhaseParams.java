// Stand-in for the ad SDK's ad phase params: the phase's state groups.
package io.bidmachine.rendering.model;

import java.util.List;

public class AdPhaseParams {

    private final List<String> stateGroups;

    public AdPhaseParams(List<String> stateGroups) {
        this.stateGroups = stateGroups;
    }

    public List<String> getStateGroups() {
        return stateGroups;
    }
}
