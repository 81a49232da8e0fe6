/*
 * Shows basic information as a foldable list that can be copied by long press. loadData builds a
 * BasicInfoModel and a BasicInfoPresenter, passing this fragment as the view, and asks it to load.
 * The presenter answers through showBasicInfo, which stores the lists with setFoldListData and
 * binds them to the list view that initViews looked up.
 */
package com.brilano.sdk.debug.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ListView
import android.widget.Toast
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.adapter.FoldListViewAdapter
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.contract.PresenterFactory
import com.brilano.sdk.debug.contract.basicinfo.BasicInfoContract
import com.brilano.sdk.debug.contract.basicinfo.BasicInfoModel
import com.brilano.sdk.debug.contract.basicinfo.BasicInfoPresenter
import com.brilano.sdk.debug.fragment.base.BaseFragment
import com.brilano.sdk.debug.util.DebugLog
import com.brilano.sdk.debug.util.getAppContext
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener
import java.lang.reflect.Constructor

/**
 * A fragment that shows the basic information.
 */
internal class BasicInfoFragment : BaseFragment(), BasicInfoContract.View {

  /**
   * Set only in initViews; until then it is null, and null is what the adapter would receive.
   */
  private var listView: ListView? = null

  companion object {
    @JvmStatic
    fun newInstance(): BasicInfoFragment = BasicInfoFragment()
  }

  /**
   * Called back by the presenter; when the fragment has no view there is no context, so nothing is
   * bound.
   */
  override fun showBasicInfo(foldListDataList: List<FoldListData>) {
    setFoldListData(foldListDataList)

    view?.context?.also { context ->
      FoldListViewAdapter(context, listView, foldListDataList).setItemClickListener(object : FoldItemViewClickListener {
        override fun onItemClick(view: View?, foldItem: FoldItem?) {
          // Clicks are ignored.
        }

        // Returns true only for an item with non-empty content, consuming the long press; a null
        // item or empty content returns false and copies nothing.
        override fun onItemLongClick(view: View?, foldItem: FoldItem?): Boolean {
          val content = foldItem?.content ?: ""
          if (content.isNotEmpty()) {
            // Any exception while copying or showing the toast is swallowed here, and the method
            // still returns true.
            kotlin.runCatching {
              (getAppContext().getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Copied Text", content))
              // The tip is formatted with the item's title, or an empty string when the title is
              // null.
              Toast.makeText(
                this@BasicInfoFragment.context!!.applicationContext,
                com.brilano.sdk.debug.util.getString(R.string.brilano_debug_copy_text_tip, foldItem?.titleText ?: ""),
                Toast.LENGTH_SHORT
              ).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
              }
            }
            return true
          }
          return false
        }
      })
    }
  }

  /***************************** Override *****************************/

  override fun getLayoutId() = R.layout.brilano_debug_fg_common

  override fun loadData() {
    super.loadData()
    val model = BasicInfoModel()
    // Creates the presenter through its two-argument constructor.
    val presenter: BasicInfoPresenter? = try {
      val constructors: Array<Constructor<*>> = BasicInfoPresenter::class.java.constructors
      // Takes the first public constructor with exactly two parameters and calls it with this
      // fragment and the model. If none exists, the null result fails the cast, the exception is
      // caught, the first stack frame is logged, and loadBasicInfo is skipped.
      val constructor = constructors.firstOrNull { it.parameterTypes.size == 2 }
      DebugLog.d(PresenterFactory::class.java.simpleName, "createPresenter() >>> constructor: ${constructor?.name}")
      constructor?.newInstance(this, model) as BasicInfoPresenter
    } catch (e: Throwable) {
      DebugLog.e(PresenterFactory::class.java.simpleName, "createPresenter() >>> failed: ${e.stackTrace[0]}")
      null
    }
    presenter?.loadBasicInfo()
  }

  override fun initViews() {
    listView = view?.findViewById(R.id.brilano_debug_list_view)
  }
}
