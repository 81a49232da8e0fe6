// Stand-in for the ad SDK's ad state: the lifecycle flags of one ad and their observers.
package io.bidmachine.rendering.internal.state;

public interface AdState {

    boolean isVisible();

    boolean canShow();

    boolean isShowInitiated();

    void destroy();

    boolean registerClick();

    boolean markFailedToShow();

    boolean registerViewability();

    boolean markCommitVisible();

    boolean isFinished();

    boolean isCompleted();

    boolean isViewable();

    boolean isAppeared();

    boolean isDestroyed();

    boolean markShown();

    void markCompleted();

    boolean markFinished();

    boolean markExpired();

    boolean markCollapsed();

    boolean markExpanded();

    void initiateShow();

    boolean isShown();

    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    boolean setAppeared(boolean appeared);

    boolean startLoading();

    boolean completeLoad(boolean isSuccess);

    interface Observer {

        void onEvent(AdState source, Event event);
    }

    enum Event {
        LoadingStarted,
        Loaded,
        FailedToLoad,
        ShowInitiated,
        CommitVisible,
        Shown,
        FailedToShow,
        ViewabilityShow,
        Appeared,
        Disappeared,
        Clicked,
        Expanded,
        Collapsed,
        Finished,
        Expired,
        Destroyed
    }
}
