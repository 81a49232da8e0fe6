/*
 * Loads and shows a rewarded-offers ad through services looked up in the SDK's service registry.
 * The companion's load runs on the registry's "load_scope" coroutine scope. It builds a load
 * configuration with a fresh random UUID as the object id and answers with either a wrapper around
 * the loaded AdObject or a null ad plus an error. show runs on a separate "show_scope". It copies
 * the caller's configuration onto the AdObject and the show options, picks an activity, and turns
 * the SDK's show callbacks into RewardedOffersShowListener calls. Construction starts a watcher on
 * the ad player's scope that reports expiry through onAdExpired.
 */
package com.unity3d.ads

import android.content.Context

import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.ShowConfigurationInternal
import com.unity3d.ads.core.data.model.LoadAdType
import com.unity3d.ads.core.data.model.LoadConfigurationInternal
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.InternalLoadListener
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.toUUID
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.misc.Utilities

import gatewayprotocol.v1.ErrorOuterClass.PublicErrorCode

import java.lang.ref.WeakReference
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

@UnityAdsExperimental
class RewardedOffersAd
    internal constructor(
        private val adObject: AdObject,
        private val safeCallbackInvoke: SafeCallbackInvoke,
    ) {
        // Read at the moment the AdObject's state first becomes EXPIRED. If it is still null then,
        // that single expiry event is lost, because the watcher stops after one match.
        var onAdExpired: AdExpiredListener<RewardedOffersAd>? = null

        // Returns at once: all work happens inside a launched coroutine, so the listener is called
        // later, once the SDK reports show events.
        fun show(
            context: Context,
            configuration: ShowConfiguration? = null,
            listener: RewardedOffersShowListener? = null,
        ) {
            // Resolved by the name "show_scope", a different scope from the "load_scope" used by
            // load.
            val showScope: CoroutineScope =
                ServiceProvider.getRegistry().resolveService(ServiceKey("show_scope", CoroutineScope::class))

            showScope.launch {
                // A null configuration gives a null custom reward string and an empty extras map
                // rather than a null object.
                val configurationInternal =
                    ShowConfigurationInternal(
                        configuration?.customRewardString,
                        configuration?.extras ?: emptyMap(),
                    )

                val opts = UnityAdsShowOptions()

                // The show object id comes from the AdObject's own opportunity id, turned into a
                // UUID and back into a string.
                val opportunityUUID = adObject.opportunityId.toUUID()
                opts.setObjectId(opportunityUUID.toString())
                opts.showConfiguration = configurationInternal

                // Stored on the AdObject, so these values outlive this call. A later show without
                // a configuration overwrites both with null.
                adObject.showConfiguration = configuration
                adObject.playerServerId = configuration?.customRewardString

                val currentActivityDataSource: CurrentActivityDataSource =
                    ServiceProvider.getRegistry().resolveService(ServiceKey(instanceClass = CurrentActivityDataSource::class))
                val sendDiagnosticEvent: SendDiagnosticEvent =
                    ServiceProvider.getRegistry().resolveService(ServiceKey(instanceClass = SendDiagnosticEvent::class))
                val sessionRepository: SessionRepository =
                    ServiceProvider.getRegistry().resolveService(ServiceKey(instanceClass = SessionRepository::class))

                // Looked up once and passed to both commitExtras and resolveEffectiveActivity, so
                // both work from the same activity.
                val currentActivity = currentActivityDataSource.getCurrentActivity()

                // commit extras from the show configuration
                commitExtras(context, currentActivity, configuration)

                // resolve the activity to show the ad in
                val activity =
                    resolveEffectiveActivity(
                        context,
                        currentActivity,
                        adObject,
                        sendDiagnosticEvent,
                        sessionRepository,
                    )

                // Held weakly so the AdObject does not keep the activity alive. A null activity
                // clears any reference set by an earlier show.
                adObject.activity = (if (activity != null) WeakReference(activity) else null)

                // Each event arrives on the anonymous Listeners object below. Every forwarded
                // event ignores placementId and passes this wrapper to the optional listener.
                UnityAdsSDK().show(
                    adObject.placementId,
                    opts,
                    object : Listeners {
                        override fun onClick(placementId: String) {
                            listener?.onClicked(this@RewardedOffersAd)
                        }

                        override fun onComplete(
                            placementId: String,
                            state: UnityAds.UnityAdsShowCompletionState,
                        ) {
                            // The when covers both completion states with no else branch. Adding a
                            // state to that enum would stop this from compiling until it is
                            // mapped.
                            val finishState =
                                when (state) {
                                    UnityAds.UnityAdsShowCompletionState.COMPLETED -> {
                                        ShowFinishState.COMPLETED
                                    }

                                    UnityAds.UnityAdsShowCompletionState.SKIPPED -> {
                                        ShowFinishState.SKIPPED
                                    }
                                }

                            listener?.onCompleted(this@RewardedOffersAd, finishState)
                        }

                        override fun onError(
                            placementId: String,
                            error: UnityAds.UnityAdsShowError,
                            message: String,
                        ) {
                            // Only TIMEOUT, EXPIRED and ALREADY_SHOWING keep a specific public
                            // code; every other show error becomes the internal code. The SDK's
                            // message argument is dropped, and the public text comes from
                            // getShowErrorMsg for the mapped code.
                            val errorCode =
                                when (error) {
                                    UnityAds.UnityAdsShowError.TIMEOUT -> {
                                        PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT
                                    }

                                    UnityAds.UnityAdsShowError.EXPIRED -> {
                                        PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED
                                    }

                                    UnityAds.UnityAdsShowError.ALREADY_SHOWING -> {
                                        PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN
                                    }

                                    else -> {
                                        PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
                                    }
                                }
                            listener?.onFailed(
                                this@RewardedOffersAd,
                                UnityAdsError(errorCode.number, getShowErrorMsg(errorCode)),
                            )
                        }

                        override fun onStart(placementId: String) {
                            listener?.onStarted(this@RewardedOffersAd)
                        }

                        override fun onLeftApplication(placementId: String) {
                        }

                        override fun onRewarded(placementId: String) {
                        }
                    },
                )
            }
        }

        companion object {
            /**
             * Lets Java callers write RewardedOffersAd.load(...) without going through Companion.
             */
            @JvmStatic
            fun load(
                configuration: LoadConfiguration,
                listener: LoadListener<RewardedOffersAd>,
            ) {
                val loadScope: CoroutineScope =
                    ServiceProvider.getRegistry().resolveService(ServiceKey("load_scope", CoroutineScope::class))

                loadScope.launch {
                    try {
                        // Only the placement id and the extras are filled in, and the three
                        // positional nulls stay unset. The extras are copied with toMap, so later
                        // edits to the caller's configuration do not reach this request. The ad
                        // type marks it as a rewarded-offers load.
                        val configurationInternal =
                            LoadConfigurationInternal(
                                configuration.placementId,
                                null,
                                null,
                                null,
                                configuration.extras.toMap(),
                                LoadAdType.REWARDED_OFFERS,
                            )

                        // A new random UUID on every call, so two loads of the same placement
                        // still carry different object ids.
                        val opportunityID = UUID.randomUUID()
                        val loadOptions = UnityAdsLoadOptions()
                        loadOptions.setObjectId(opportunityID.toString())
                        loadOptions.loadConfiguration = configurationInternal

                        UnityAdsImplementation.getInstance().load(
                            configuration.placementId,
                            loadOptions,
                            object : InternalLoadListener {
                                // SafeCallbackInvoke is looked up on each success and handed to
                                // the new wrapper, which uses it only for the expiry callback.
                                override fun onAdLoaded(adObject: AdObject) {
                                    val safeCallbackInvoke: SafeCallbackInvoke =
                                        ServiceProvider.getRegistry().resolveService(ServiceKey(instanceClass = SafeCallbackInvoke::class))
                                    listener.onAdLoaded(
                                        RewardedOffersAd(adObject, safeCallbackInvoke),
                                        null,
                                    )
                                }

                                // Failure goes through the same onAdLoaded callback, with a null
                                // ad and the error.
                                override fun onAdLoadFail(error: UnityAdsError) {
                                    listener.onAdLoaded(null, error)
                                }
                            },
                        )
                    } catch (e: Throwable) {
                        // Reached only for exceptions thrown in this coroutine, such as from
                        // building options or from the load call itself; failures reported through
                        // onAdLoadFail never get here. The error uses the init-unknown code with
                        // the exception message appended, so an exception without a message shows
                        // the text "null".
                        Utilities.wrapCustomerListener {
                            listener.onAdLoaded(
                                null,
                                UnityAdsError(
                                    PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN.number,
                                    "Unity Ads SDK load failed due to unexpected error: ${e.message}",
                                ),
                            )
                        }
                    }
                }
            }
        }

        init {
            // The safe calls mean that an AdObject without an ad player, or a player without a
            // scope, starts no watcher, and then onAdExpired is never called. The filter plus
            // take(1) ends collection after the first EXPIRED state, so the callback fires at most
            // once per instance.
            adObject.adPlayer?.scope?.launch {
                adObject.state.filter {
                    it == AdObjectState.EXPIRED
                }.take(1).collect {
                    // Wrapped in safeCallbackInvoke, and onAdExpired is read only when expiry
                    // happens, so a listener set after construction but before expiry is still
                    // called.
                    safeCallbackInvoke.invoke {
                        onAdExpired?.onAdExpired(this@RewardedOffersAd)
                    }
                }
            }
        }
    }
