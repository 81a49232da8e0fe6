/*
 * UmpListFragment holds the list and the click handling that the UMP pages share. Each subclass
 * only decides what loadData asks of UmpPresenter. The presenter calls back into showFoldListData,
 * which records the groups and builds a new adapter. A row opens another page only when its
 * cmpData names one above TYPE_MAIN. UmpMainFragment asks for the presenter's full load.
 */
package com.brilano.sdk.debug.fragment.ump

import android.view.View
import android.widget.ListView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.UmpStatusActivity
import com.brilano.sdk.debug.adapter.FoldListViewAdapter
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.contract.ump.UmpContract
import com.brilano.sdk.debug.contract.ump.UmpModel
import com.brilano.sdk.debug.contract.ump.UmpPresenter
import com.brilano.sdk.debug.fragment.base.BaseFragment
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

/** Shows a UMP page's fold lists; a row with a CMP page opens that page. */
open class UmpListFragment : BaseUmpFragment(), UmpContract.View {
    private var listView: ListView? = null
    /**
     * Protected, so subclasses choose which presenter call starts their load.
     */
    protected val presenter: UmpContract.Presenter by lazy { UmpPresenter(this, UmpModel()) }

    override fun getLayoutId() = R.layout.brilano_debug_fg_common

    override fun initViews() {
        listView = view?.findViewById(R.id.brilano_debug_list_view)
    }

    override fun showFoldListData(foldListDataList: List<FoldListData>) {
        setFoldListData(foldListDataList)
        // Once the view is gone, the list is still recorded for sharing, but nothing is drawn.
        val context = view?.context ?: return
        FoldListViewAdapter(context, listView, foldListDataList).setItemClickListener(object : FoldItemViewClickListener {
            override fun onItemClick(view: View?, foldItem: FoldItem?) {
                // Rows without cmpData or a page do nothing.
                val page = foldItem?.cmpData?.getUmpPage() ?: return
                // Pages at or below TYPE_MAIN are ignored, so a row pointing at TYPE_MAIN never
                // opens the main page again.
                if (page > UmpStatusActivity.TYPE_MAIN) showPage(page, foldItem)
            }
        })
    }
}

/** The UMP main page: the TCF parameters and the CMP config read from the device. */
class UmpMainFragment : UmpListFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): BaseFragment = UmpMainFragment()
    }

    override fun loadData() {
        // Unlike the other UMP pages, this ignores foldItem.
        presenter.loadData()
    }
}
