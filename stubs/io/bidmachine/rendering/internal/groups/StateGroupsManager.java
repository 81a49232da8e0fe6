// Stand-in for the ad SDK's state-group manager: the groups of one phase are available.
package io.bidmachine.rendering.internal.groups;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StateGroupsManager implements b {

    private final Set<String> stateGroups;

    public StateGroupsManager(List<String> stateGroups) {
        this.stateGroups = new HashSet<>(stateGroups);
    }

    @Override
    public boolean a(List<String> groups) {
        return stateGroups.containsAll(groups);
    }
}
