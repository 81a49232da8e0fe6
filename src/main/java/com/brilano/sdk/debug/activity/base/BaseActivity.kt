/*
 * Fixes the order of a debugger screen's setup in onCreate. The layout from getLayoutId becomes
 * the content, then the four hooks run in turn; each does nothing unless a subclass overrides it.
 */
package com.brilano.sdk.debug.activity.base

import android.app.Activity
import android.os.Bundle

/**
 * Base of the debugger's screens. The content view is set first; onInitView then finds the views,
 * initPage fills the page (it may set the title, so it runs after the title bar is set up),
 * initData loads data and bindClickListeners wires the clicks last.
 */
abstract class BaseActivity : Activity() {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onInitView, since finding views needs the inflated layout.
        setContentView(getLayoutId())
        onInitView()
        initPage()
        initData()
        bindClickListeners()
    }

    protected open fun onInitView() {}

    protected open fun initPage() {}

    protected open fun initData() {}

    protected open fun bindClickListeners() {}
}
