// Stand-in for the ad SDK's rendering event types.
package io.bidmachine.rendering.model

enum class EventType {
    OnBillableImpression,
    OnImpression,
    OnStart,
    OnFirstQuartile,
    OnMidpoint,
    OnThirdQuartile,
    OnComplete,
    OnExpand,
    OnCollapse,
    OnLayoutChanged,
    OnScheduled,
    OnUseCustomClose,
    OnSkip,
    OnMute,
    OnUnMute,
    OnPause,
    OnResume,
    OnClick,
    OnClickResolved,
    OnNavigate,
    OnProgress,
    OnClose,
}
