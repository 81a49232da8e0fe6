// Stand-in for the ad SDK's state-group check.
package io.bidmachine.rendering.internal.groups;

import java.util.List;

public interface b {

    /** Whether all the given state groups are available. */
    boolean a(List<String> stateGroups);
}
