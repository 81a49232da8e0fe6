/*
 * Tracks the lifecycle of one rendered ad as independent atomic flags and broadcasts transitions
 * to registered observers. Most mark and register methods flip their flag with compareAndSet and
 * notify only when they made the first false-to-true change, so repeated calls return false and
 * stay silent. Observers live in an insertion-ordered set guarded by its own monitor, and
 * callbacks run on the calling thread while that lock is held. destroy resets every flag except
 * destroyed, emits a final Destroyed event, then drops all observers.
 */
package io.bidmachine.rendering.internal.state;

import io.bidmachine.rendering.internal.ErrorLogger;
import io.bidmachine.util.Tag;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdStateImpl implements AdState {

    private final Tag tag;

    private final AtomicBoolean loadSucceeded;
    private final AtomicBoolean loadStarted;
    private final AtomicBoolean showInitiated;
    private final AtomicBoolean commitVisible;
    private final AtomicBoolean destroyed;
    private final AtomicBoolean loaded;
    private final AtomicBoolean viewable;
    private final AtomicBoolean shown;
    private final AtomicBoolean failedToShow;
    private final AtomicBoolean clicked;
    private final AtomicBoolean finished;
    private final AtomicBoolean appeared;
    private final AtomicBoolean expired;
    private final AtomicBoolean completed;
    private final AtomicBoolean expanded;

    /**
     * A set, so adding the same observer twice still delivers each event to it once, in
     * registration order.
     */
    private final Set<Observer> observers;

    public AdStateImpl(String parent) {
        // The parent string only labels log output.
        tag = new Tag("AdStateImpl (" + parent + ")");

        loadSucceeded = new AtomicBoolean(false);
        loadStarted = new AtomicBoolean(false);
        showInitiated = new AtomicBoolean(false);
        commitVisible = new AtomicBoolean(false);
        destroyed = new AtomicBoolean(false);
        loaded = new AtomicBoolean(false);
        viewable = new AtomicBoolean(false);
        shown = new AtomicBoolean(false);
        failedToShow = new AtomicBoolean(false);
        clicked = new AtomicBoolean(false);
        finished = new AtomicBoolean(false);
        appeared = new AtomicBoolean(false);
        expired = new AtomicBoolean(false);
        completed = new AtomicBoolean(false);
        expanded = new AtomicBoolean(false);

        observers = new LinkedHashSet<>();

        // Logs every state event
        addObserver(new Observer() {
            @Override
            public void onEvent(AdState source, Event event) {
                ErrorLogger.log(tag, "Event: " + event);
            }
        });
    }

    @Override
    public boolean isVisible() {
        // Backed by the commit-visible flag set in markCommitVisible, not by the viewability flag.
        return commitVisible.get();
    }

    @Override
    public boolean canShow() {
        // True only after a successful completeLoad and until destroy, which also clears
        // loadSucceeded.
        return loadSucceeded.get() && !isDestroyed();
    }

    @Override
    public boolean isShowInitiated() {
        return showInitiated.get();
    }

    @Override
    public void destroy() {
        destroyed.set(true);
        loadSucceeded.set(false);
        loadStarted.set(false);
        showInitiated.set(false);
        commitVisible.set(false);
        loaded.set(false);
        viewable.set(false);
        shown.set(false);
        failedToShow.set(false);
        clicked.set(false);
        finished.set(false);
        appeared.set(false);
        expired.set(false);
        completed.set(false);
        expanded.set(false);
        // Observers are notified before the set is cleared so they still receive Destroyed;
        // clearing first would silence it.
        notifyObservers(Event.Destroyed);
        synchronized (observers) {
            observers.clear();
        }
    }

    @Override
    public boolean registerClick() {
        boolean firstTimeSet = clicked.compareAndSet(false, true);
        if (firstTimeSet) {
            notifyObservers(Event.Clicked);
        }
        return firstTimeSet;
    }

    @Override
    public boolean markFailedToShow() {
        boolean firstTimeSet = failedToShow.compareAndSet(false, true);
        if (firstTimeSet) {
            notifyObservers(Event.FailedToShow);
        }
        return firstTimeSet;
    }

    @Override
    public boolean registerViewability() {
        boolean firstTimeSet = viewable.compareAndSet(false, true);
        if (firstTimeSet) {
            notifyObservers(Event.ViewabilityShow);
        }
        return firstTimeSet;
    }

    @Override
    public boolean markCommitVisible() {
        boolean firstTimeSet = commitVisible.compareAndSet(false, true);
        if (firstTimeSet) {
            notifyObservers(Event.CommitVisible);
        }
        return firstTimeSet;
    }

    @Override
    public boolean isFinished() {
        return finished.get();
    }

    @Override
    public boolean isCompleted() {
        return completed.get();
    }

    @Override
    public boolean isViewable() {
        return viewable.get();
    }

    @Override
    public boolean isAppeared() {
        return appeared.get();
    }

    @Override
    public boolean isDestroyed() {
        return destroyed.get();
    }

    @Override
    public boolean markShown() {
        boolean firstTimeSet = shown.compareAndSet(false, true);
        if (firstTimeSet) {
            notifyObservers(Event.Shown);
        }
        return firstTimeSet;
    }

    @Override
    public void markCompleted() {
        // Sets the flag without any event, and repeated calls are harmless.
        completed.set(true);
    }

    @Override
    public boolean markFinished() {
        boolean firstTimeSet = finished.compareAndSet(false, true);
        if (firstTimeSet) {
            notifyObservers(Event.Finished);
        }
        return firstTimeSet;
    }

    @Override
    public boolean markExpired() {
        boolean firstTimeSet = expired.compareAndSet(false, true);
        if (firstTimeSet) {
            notifyObservers(Event.Expired);
        }
        return firstTimeSet;
    }

    @Override
    public boolean markCollapsed() {
        // Works in the opposite direction to the other markers: it succeeds only while expanded,
        // so collapsing an ad that was never expanded returns false with no event.
        boolean changed = expanded.compareAndSet(true, false);
        if (changed) {
            notifyObservers(Event.Collapsed);
        }
        return changed;
    }

    @Override
    public boolean markExpanded() {
        boolean changed = expanded.compareAndSet(false, true);
        if (changed) {
            notifyObservers(Event.Expanded);
        }
        return changed;
    }

    @Override
    public void initiateShow() {
        // Not guarded by compareAndSet, so every call emits ShowInitiated again.
        showInitiated.set(true);
        notifyObservers(Event.ShowInitiated);
    }

    @Override
    public boolean isShown() {
        return shown.get();
    }

    @Override
    public final void addObserver(Observer observer) {
        // After destroy the set has been cleared; this guard keeps late registrations from
        // receiving any later events.
        if (isDestroyed()) {
            return;
        }
        synchronized (observers) {
            observers.add(observer);
        }
    }

    @Override
    public final void removeObserver(Observer observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    @Override
    public boolean setAppeared(boolean appeared) {
        // Changes only when the flag differs from the argument: setAppeared(true) on false emits
        // Appeared, a second setAppeared(true) returns false, then setAppeared(false) emits
        // Disappeared.
        boolean changed = this.appeared.compareAndSet(!appeared, appeared);
        if (changed) {
            notifyObservers(appeared ? Event.Appeared : Event.Disappeared);
        }
        return changed;
    }

    @Override
    public boolean startLoading() {
        // Returns false while a load is already running; completeLoad clears loadStarted so a
        // later retry can start again.
        boolean notifyLoadingStarted = loadStarted.compareAndSet(false, true);
        if (notifyLoadingStarted) {
            notifyObservers(Event.LoadingStarted);
        }
        return notifyLoadingStarted;
    }

    @Override
    public boolean completeLoad(boolean isSuccess) {
        // loadSucceeded is overwritten on every call, but loaded flips only once, so only the
        // first completion notifies. Example: a failed load then a successful retry leaves canShow
        // true, yet the retry returns false and emits no Loaded. After destroy the flag still
        // flips but no event is sent.
        loadStarted.set(false);
        loadSucceeded.set(isSuccess);
        boolean notifyLoadEvent = loaded.compareAndSet(false, true)
                && !isDestroyed();
        if (notifyLoadEvent) {
            notifyObservers(isSuccess ? Event.Loaded : Event.FailedToLoad);
        }
        return notifyLoadEvent;
    }

    private void notifyObservers(Event event) {
        // The set is iterated directly under the lock, so an onEvent callback that adds or removes
        // observers changes it mid-iteration, which LinkedHashSet's iterator rejects with
        // ConcurrentModificationException.
        synchronized (observers) {
            for (Observer observer : observers) {
                observer.onEvent(this, event);
            }
        }
    }

}
