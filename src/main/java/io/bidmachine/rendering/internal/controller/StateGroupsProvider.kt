/*
 * Builds a new StateGroupsManager from the phase parameters' state groups each time it is invoked,
 * so every call gets a new instance.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.groups.StateGroupsManager
import io.bidmachine.rendering.model.AdPhaseParams

internal class StateGroupsProvider(private val params: AdPhaseParams) : () -> StateGroupsManager {

    fun createStateGroups() = StateGroupsManager(params.stateGroups)

    override fun invoke() = createStateGroups()

}
