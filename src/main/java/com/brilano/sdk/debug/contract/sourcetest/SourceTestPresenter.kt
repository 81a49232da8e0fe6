/*
 * Drives the source-test screen: loadTestAd turns the selected network and ad-format info into a
 * LoadAdBean, applies a matching debugger config through DebugModeManager, then hands the bean to
 * a lazily created DebugAdProxy and binds it to the view. Later loadAd, isAdReady and showAd calls
 * go through that same proxy, so they act on whatever bean setupAd last gave it. Every proxy event
 * and every user action is reported as one text line through the view's log. destroy releases the
 * proxy and drops the held bean.
 */
package com.brilano.sdk.debug.contract.sourcetest

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATDebuggerConfig
import com.brilano.sdk.core.api.ATNetworkConfirmInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.AdFormat
import com.brilano.sdk.debug.bean.AdOperateFactory
import com.brilano.sdk.debug.bean.DebugAdProxy
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.IAdListener
import com.brilano.sdk.debug.bean.LoadAdBean
import com.brilano.sdk.debug.bean.MediatedInfo
import com.brilano.sdk.debug.manager.DebugModeManager
import com.brilano.sdk.debug.util.getAppContext
import com.brilano.sdk.debug.util.getString

class SourceTestPresenter(
    private val view: SourceTestContract.View,
    private val model: SourceTestContract.Model
) : SourceTestContract.Presenter {
    /**
     * Built on first access, then reused for every later test ad, since the property is never
     * reassigned.
     */
    private val adProxy by lazy {
        DebugAdProxy(AdOperateFactory)
    }

    /**
     * Holds the bean last accepted by setupAd; destroy clears it.
     */
    private var currentAd: LoadAdBean? = null

    /**
     * Builds a config for one network firm and passes the debug type to the setter that matches
     * the format; SPLASH and any other format fall into the splash setter. For example, firm 0
     * with REWARD_VIDEO and type 2 calls only setRewardedVideoType(2).
     */
    private fun configureDebugger(networkFirmId: Int, adFormat: AdFormat, adDebugType: Int) {
        val builder = ATDebuggerConfig.Builder(networkFirmId)
        when (adFormat) {
            AdFormat.INTERSTITIAL -> builder.setInterstitial(adDebugType)
            AdFormat.REWARD_VIDEO -> builder.setRewardedVideoType(adDebugType)
            AdFormat.NATIVE -> builder.setNativeType(adDebugType)
            AdFormat.BANNER -> builder.setBannerType(adDebugType)
            else -> builder.setSplashType(adDebugType)
        }

        DebugModeManager.setDebuggerConfig(getAppContext(), builder.build())
    }

    private fun showMessage(msg: String) {
        view.showLog(msg)
    }

    /**
     * 设置广告参数并注册广告回调
     */
    private fun setupAd(loadAdBean: LoadAdBean) {
        val format = loadAdBean.format
        // A bean without a context or format is rejected and its toString is logged. Nothing is
        // stored or registered, so the proxy is left exactly as before this call.
        if (loadAdBean.contextObject == null || format == null) {
            showMessage(getString(R.string.brilano_debug_debugger_params_error, loadAdBean.toString()))
            return
        }

        currentAd = loadAdBean
        loadAdBean.apply {
            // Placement id and local extra always come from the model for this format, overwriting
            // anything the bean already carried.
            placementId = model.getPlacementId(format)
            localExtra = model.getLocalExtra(format)
        }
        currentAd = loadAdBean

        adProxy.setLoadAdBean(loadAdBean)

        // Each callback only becomes a log line. The ad info, the confirm info and the deep-link
        // success flag are ignored; only the timeout flag and the error text change the message.
        adProxy.setAdListener(object : IAdListener {
            override fun onLog(msg: String) {
                showMessage(msg)
            }

            override fun onAdImpression(adInfo: ATAdInfo?) {
                showMessage(getString(R.string.brilano_debug_debugger_ad_impressed))
            }

            override fun onAdClicked(adInfo: ATAdInfo?) {
                showMessage(getString(R.string.brilano_debug_debugger_ad_clicked))
            }

            override fun onAdLoaded(isTimeout: Boolean) {
                if (isTimeout) {
                    showMessage(
                        getString(R.string.brilano_debug_debugger_load_ad_succeed_timeout)
                    )
                } else {
                    showMessage(
                        getString(R.string.brilano_debug_debugger_load_ad_succeed)
                    )
                }
            }

            // A null error still logs the failure, with an empty detail string.
            override fun onAdLoadFailed(adError: AdError?) {
                showMessage(
                    getString(R.string.brilano_debug_debugger_load_ad_failed, adError?.fullErrorInfo ?: "")
                )
            }

            override fun onAdClosed(adInfo: ATAdInfo?) {
                showMessage(getString(R.string.brilano_debug_debugger_ad_closed))
            }

            override fun onDownloadConfirm(adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {
                showMessage(
                    getString(R.string.brilano_debug_debugger_ad_download_confirm)
                )
            }

            override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {
                showMessage(
                    getString(R.string.brilano_debug_debugger_ad_deep_link_callback)
                )
            }

            override fun onVideoProgress() {
                showMessage(getString(R.string.brilano_debug_debugger_ad_video_progress))
            }

            override fun onVideoEnd() {
                showMessage(getString(R.string.brilano_debug_debugger_ad_video_end))
            }

            override fun onVideoStart() {
                showMessage(getString(R.string.brilano_debug_debugger_ad_video_start))
            }

            override fun onVideoError(adError: AdError?) {
                showMessage(
                    getString(R.string.brilano_debug_debugger_ad_video_error, adError?.fullErrorInfo ?: "")
                )
            }
        })
    }

    /**
     * Destroys the proxy first, then forgets the bean. A later loadTestAd registers a new bean and
     * listener on the same proxy instance.
     */
    override fun destroy() {
        adProxy.destroy()
        currentAd = null
    }

    override fun loadAd() {
        showMessage(getString(R.string.brilano_debug_debugger_load_ad))
        adProxy.loadAd()
    }

    override fun isAdReady(): Boolean {
        val adReady = adProxy.isAdReady()
        showMessage(getString(R.string.brilano_debug_debugger_is_ad_ready, adReady.toString()))
        return adReady
    }

    override fun showAd(context: Context?) {
        showMessage(getString(R.string.brilano_debug_debugger_show_ad))
        // The show message is logged even when context is null, but then the proxy is never asked
        // to show.
        context?.let { adProxy.showAd(it) }
    }

    override fun buildFoldList(
        debuggerInfo: MediatedInfo.NetworkDebuggerInfo?,
        networkStatus: MediatedInfo.NetworkStatus?,
    ): FoldListData {
        // Five fixed rows, and any missing info shows as an empty value. The firm id goes through
        // a string template after the elvis, so a null id shows as empty rather than the text
        // null.
        val list = listOf(
            FoldItem(getString(R.string.brilano_debug_ad_format_type), debuggerInfo?.adFormatTypeNameAlias ?: ""),
            FoldItem(getString(R.string.brilano_debug_ad_platform), networkStatus?.nameAlias ?: ""),
            FoldItem(getString(R.string.brilano_debug_ad_platform_id), "${networkStatus?.firmIdAlias ?: ""}"),
            FoldItem(getString(R.string.brilano_debug_ad_platform_adapter_version), networkStatus?.adapterVersionAlias ?: ""),
            FoldItem(getString(R.string.brilano_debug_ad_platform_sdk_version), networkStatus?.versionAlias ?: "")
        )
        // The title is always left empty.
        return FoldListData(title = "", itemList = list)
    }

    override fun loadTestAd(
        activity: Activity?,
        llAdTestContainer: View?,
        flAdContainer: FrameLayout?,
        debuggerInfo: MediatedInfo.NetworkDebuggerInfo?,
        networkStatus: MediatedInfo.NetworkStatus?,
    ) {
        // A missing firm id or debug type defaults to 0, while a missing format is passed through
        // as null.
        val loadAdBean =
            LoadAdBean(
                context = activity,
                adFormat = debuggerInfo?.adFormat,
                flAdTestContainer = llAdTestContainer,
                flAdShowContainer = flAdContainer,
                firmId = networkStatus?.firmIdAlias ?: 0,
                debugType = debuggerInfo?.debugTypeAlias ?: 0
            )
        // Runs before setupAd, so the debugger config is applied even when setupAd later rejects
        // the bean. Here a missing format falls back to NATIVE.
        configureDebugger(
            networkFirmId = networkStatus?.firmIdAlias ?: 0,
            adFormat = debuggerInfo?.adFormat ?: AdFormat.NATIVE,
            adDebugType = debuggerInfo?.debugTypeAlias ?: 0
        )
        setupAd(loadAdBean)

        // The view is bound to the bean even when setupAd rejected it.
        view.bindLoadAdBean(loadAdBean)
    }
}
