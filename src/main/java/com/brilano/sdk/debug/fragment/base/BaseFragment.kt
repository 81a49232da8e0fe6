/*
 * Gives every debugger screen one lifecycle, run in a fixed order: initViews first, so
 * initListeners and loadData can use the views. A page calls setFoldListData whenever it shows a
 * list, and shareBean turns the last recorded list into a share payload. buildShareBean defaults
 * to that payload, so subclasses can override either hook.
 */
package com.brilano.sdk.debug.fragment.base

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.sdk.debug.bean.DebuggerShareBean
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.toDebuggerShareBean

/**
 * Base of the debugger's fragments: inflates getLayoutId(), then runs initViews, initListeners and
 * loadData once the view exists. The fold lists it last showed are what it shares.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Null until a subclass records a list.
     */
    private var foldListDataList: List<FoldListData>? = null

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        loadData()
    }

    open fun initViews() {}

    open fun initListeners() {}

    open fun loadData() {}

    /**
     * Only stores the list; drawing it is up to the caller.
     */
    fun setFoldListData(foldListDataList: List<FoldListData>) {
        this.foldListDataList = foldListDataList
    }

    /** The shown lists as JSON, or null before anything is shown. */
    open fun shareBean(): DebuggerShareBean? = foldListDataList?.toDebuggerShareBean()

    /**
     * An overridable hook that by default returns shareBean().
     */
    open fun buildShareBean(): DebuggerShareBean? = shareBean()
}
