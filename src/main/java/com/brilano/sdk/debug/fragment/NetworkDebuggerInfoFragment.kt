/*
 * Lists debugger details for the base class's networkStatus. loadData builds a DebuggerInfoModel
 * and a DebuggerInfoPresenter, passing this fragment as the view, and asks for the info. The
 * presenter answers through showFoldListData, which binds the lists to the list view. Tapping an
 * item forwards it to the source test page through dispatchItemClick.
 */
package com.brilano.sdk.debug.fragment

import android.view.View
import android.widget.ListView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.IntegrateStatusActivity
import com.brilano.sdk.debug.adapter.FoldListViewAdapter
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.contract.PresenterFactory
import com.brilano.sdk.debug.contract.debuggerinfo.DebuggerInfoContract
import com.brilano.sdk.debug.contract.debuggerinfo.DebuggerInfoModel
import com.brilano.sdk.debug.contract.debuggerinfo.DebuggerInfoPresenter
import com.brilano.sdk.debug.fragment.base.BaseIntegrateStatusFragment
import com.brilano.sdk.debug.util.DebugLog
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener
import java.lang.reflect.Constructor

/**
 * A fragment representing to the network debugger info.
 */
internal class NetworkDebuggerInfoFragment : BaseIntegrateStatusFragment(), DebuggerInfoContract.View {

  private var listView: ListView? = null

  companion object {
    @JvmStatic
    fun newInstance(): BaseIntegrateStatusFragment = NetworkDebuggerInfoFragment()
  }

  /***************************** IFragment *****************************/

  override fun getLayoutId() = R.layout.brilano_debug_fg_common

  /***************************** Override *****************************/

  override fun loadData() {
    super.loadData()

    // The presenter is created only when initViews found the list view.
    if (listView != null) {
      val model = DebuggerInfoModel()
      // Creates the presenter through its two-argument constructor.
      val presenter: DebuggerInfoPresenter? = try {
        val constructors: Array<Constructor<*>> = DebuggerInfoPresenter::class.java.constructors
        // With no two-parameter constructor, the null result fails the cast; the catch logs the
        // first stack frame and leaves the presenter null, so no request is made.
        val constructor = constructors.firstOrNull { it.parameterTypes.size == 2 }
        DebugLog.d(PresenterFactory::class.java.simpleName, "createPresenter() >>> constructor: ${constructor?.name}")
        constructor?.newInstance(this, model) as DebuggerInfoPresenter
      } catch (e: Throwable) {
        DebugLog.e(PresenterFactory::class.java.simpleName, "createPresenter() >>> failed: ${e.stackTrace[0]}")
        null
      }
      // networkStatus comes from the base class and is passed on as it is, even when null.
      presenter?.requestDebuggerInfo(networkStatus)
    }
  }

  override fun initViews() {
    super.initViews()
    listView = view?.findViewById(R.id.brilano_debug_list_view)
  }

  /***************************** DebuggerInfoContract *****************************/

  override fun showFoldListData(foldListDataList: List<FoldListData>) {
    // Needs the fragment's view: the !! throws a NullPointerException when there is none.
    FoldListViewAdapter(view?.context!!, listView, foldListDataList).setItemClickListener(object : FoldItemViewClickListener {
      override fun onItemClick(view: View?, foldItem: FoldItem?) {
        // Item clicks open the source test page with the clicked item, which may be null.
        dispatchItemClick(IntegrateStatusActivity.TYPE_SOURCE_TEST, foldItem)
      }
    })
  }
}
