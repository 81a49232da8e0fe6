/*
 * Checks the ad state's flags and observer events. Each mutator returns true and notifies
 * observers only when it changes state, so repeated calls return false and add nothing. One
 * observer, added at construction, collects every event in order, and the tests compare that list
 * against expected sequences.
 */
package io.bidmachine.rendering.internal.state

import io.bidmachine.rendering.internal.state.AdState.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdStateImplTest {

    private val state = AdStateImpl("test")
    private val events = mutableListOf<Event>()

    init {
        state.addObserver { _, event -> events += event }
    }

    @Test
    fun eachFlagNotifiesTheObserverOnce() {
        assertTrue(state.markShown())
        // A second markShown returns false and adds no event; clicks and appearing behave the same
        // way.
        assertFalse(state.markShown())
        assertTrue(state.registerClick())
        assertFalse(state.registerClick())
        assertTrue(state.setAppeared(true))
        assertFalse(state.setAppeared(true))
        // Appeared false is a real change after true, so it yields Disappeared.
        assertTrue(state.setAppeared(false))
        assertEquals(listOf(Event.Shown, Event.Clicked, Event.Appeared, Event.Disappeared), events)
        assertTrue(state.isShown)
    }

    @Test
    fun collapseFollowsOnlyAnExpand() {
        // Collapsing before any expand is refused and emits nothing.
        assertFalse(state.markCollapsed())
        assertTrue(state.markExpanded())
        assertTrue(state.markCollapsed())
        assertEquals(listOf(Event.Expanded, Event.Collapsed), events)
    }

    @Test
    fun loadingCanRestartButTheLoadEventComesOnce() {
        assertTrue(state.startLoading())
        assertTrue(state.completeLoad(false))
        assertTrue(state.startLoading())
        // After a failed load, a successful completeLoad returns false and emits no Loaded event,
        // yet canShow becomes true.
        assertFalse(state.completeLoad(true))
        assertTrue(state.canShow())
        assertEquals(listOf(Event.LoadingStarted, Event.FailedToLoad, Event.LoadingStarted), events)
    }

    @Test
    fun destroyNotifiesThenDropsObserversAndFlags() {
        state.completeLoad(true)
        state.destroy()
        assertFalse(state.canShow())
        assertTrue(state.isDestroyed)
        // Observers added after destroy receive nothing: the later click adds no event.
        state.addObserver { _, event -> events += event }
        state.registerClick()
        assertEquals(listOf(Event.Loaded, Event.Destroyed), events)
    }
}
