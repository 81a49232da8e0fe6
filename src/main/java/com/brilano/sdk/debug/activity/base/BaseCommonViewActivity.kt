/*
 * Base activity that sets up a shared title bar and lets subclasses choose its title and share
 * behaviour by overriding hooks. onInitView runs initTitleBar, which looks up the bar by id,
 * applies the default title and share flag, and connects back and share clicks. When share is
 * clicked, the current share bean's JSON text is sent through a plain-text chooser. Nothing is
 * sent if the bean is null or its JSON is null or empty.
 */
package com.brilano.sdk.debug.activity.base

import android.content.Intent
import android.view.View
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.DebuggerShareBean
import com.brilano.sdk.debug.view.TitleBar

abstract class BaseCommonViewActivity : BaseActivity() {

    /**
     * Set only by initTitleBar. Until then, or if the layout has no bar with this id,
     * setShareSupported does nothing.
     */
    private var titleBar: TitleBar? = null

    override fun onInitView() {
        initTitleBar()
    }

    /**
     * 设置TitleBar默认标题
     * */
    protected open fun getDefaultTitle(): String {
        return this.getString(R.string.brilano_debug_debugger_tool)
    }

    /**
     * 设置TitleBar标题
     * */
    protected fun setTitleBarTitle(title: String) {
        // Looks the bar up by id again instead of using the titleBar field, so it also works
        // before onInitView has run.
        findViewById<TitleBar>(R.id.brilano_debug_title_bar)?.setTitle(title)
    }

    /**
     * 修改Share支持
     * */
    protected open fun setShareSupported(isSupportShare: Boolean) {
        titleBar?.setShareSupport(isSupportShare)
    }

    /**
     * 是否支持Share
     * */
    protected open fun isShareSupport(): Boolean {
        return false
    }

    /**
     * 获取分享内容
     * */
    protected open fun getShareBean(): DebuggerShareBean? {
        return null
    }

    /**
     * 初始化TitleBar
     * */
    private fun initTitleBar() {
        titleBar = findViewById(R.id.brilano_debug_title_bar)
        val title = getDefaultTitle()
        // An empty default title keeps whatever title the layout already shows.
        if (title.isNotEmpty()) {
            titleBar?.setTitle(title)
        }
        setShareSupported(isShareSupport())
        titleBar?.setOnBackListener { onBackPressed() }
        titleBar?.setOnShareListener {
            // getShareBean is called at click time, so an override can return data that changed
            // after setup.
            val shareBean = getShareBean() ?: return@setOnShareListener
            val jsonString = shareBean.getJsonString() ?: ""
            if (jsonString.isEmpty()) {
                return@setOnShareListener
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, jsonString)
            startActivity(Intent.createChooser(intent, "Share Debugger Data"))
        }
    }
}
