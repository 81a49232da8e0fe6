/*
 * Renders one ad source row of a fold list and lets the user toggle that source's selection. The
 * init lookups find views only if the layout from getLayoutId is already inflated when they run;
 * otherwise the fields stay null and every ?. call below does nothing. initData copies an
 * AdSourceData into the texts and the checkbox. A tap on the row flips the checkbox, and the
 * checkbox listener writes the new state back into the adSourceData of the current fold item data.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.AdBidType
import com.brilano.sdk.debug.bean.AdLoadStatus
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

class AdSourceInfoFoldItemView(context: Context) : FoldItemView(context) {

    private var clickListener: FoldItemViewClickListener? = null

    private var rootLayout: View? = null
    private var adSourceSwitch: CheckBox? = null
    private var switchContainer: InterceptTouchEventFrameLayout? = null
    private var leftMiddleText: TextView? = null
    private var secondColumnTopText: TextView? = null
    private var secondColumnMiddleText: TextView? = null
    private var secondColumnBottomText: TextView? = null
    private var thirdColumnMiddleText: TextView? = null
    private var rightTopText: TextView? = null
    private var rightBottomText: TextView? = null

    init {
        rootLayout = findViewById(R.id.brilano_debug_rl_root)
        adSourceSwitch = findViewById(R.id.brilano_debug_cb_ad_source_switch)
        switchContainer = findViewById(R.id.brilano_debug_fl_ad_source_switch)
        leftMiddleText = findViewById(R.id.brilano_debug_tv_left_middle)
        secondColumnTopText = findViewById(R.id.brilano_debug_tv_second_column_top)
        secondColumnMiddleText = findViewById(R.id.brilano_debug_tv_second_column_middle)
        secondColumnBottomText = findViewById(R.id.brilano_debug_tv_second_column_bottom)
        thirdColumnMiddleText = findViewById(R.id.brilano_debug_tv_third_column_middle)
        rightTopText = findViewById(R.id.brilano_debug_tv_right_top)
        rightBottomText = findViewById(R.id.brilano_debug_tv_right_bottom)
        // Listeners are bound after all lookups so that adSourceSwitch and rootLayout are already
        // set; a view that was not found simply gets no listener.
        bindListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.brilano_debug_item_ad_source_info
    }

    private fun bindListeners() {
        adSourceSwitch?.setOnCheckedChangeListener { v, isChecked ->
            onAdSourceSwitchChanged(this, v, isChecked)
        }
        rootLayout?.setOnClickListener { onRootClicked(this, it) }
    }

    private fun onAdSourceSwitchChanged(view: AdSourceInfoFoldItemView, buttonView: CompoundButton?, isChecked:
    Boolean) {
        // Does nothing when there is no fold item data or no adSourceData, so toggling before
        // initData changes no data.
        val itemData = view.getFoldItemData()?.adSourceData ?: return
        itemData.isChecked = isChecked
    }

    private fun onRootClicked(view: AdSourceInfoFoldItemView, rootView: View?) {
        val switchView = view.adSourceSwitch ?: return
        // Setting isChecked fires the checked-change listener, which stores the new value in
        // adSourceData, so a tap anywhere on the row acts like a tap on the checkbox.
        switchView.isChecked = !switchView.isChecked
    }

    override fun initData(foldItem: FoldItem) {
        setFoldItemData(foldItem)
        val adSourceData = foldItem.adSourceData ?: return
        // This also fires the checked-change listener, which writes the same value back into
        // adSourceData. The fold item data was set just above, so that write-back reaches this
        // item.
        adSourceSwitch?.isChecked = adSourceData.isChecked
        // Only non-WF bid types show a label, which is their enum name; WF rows use GONE, so the
        // label takes no space.
        leftMiddleText?.text = if (adSourceData.bidType != AdBidType.WF) adSourceData.bidType.name else ""
        leftMiddleText?.visibility =
            if (adSourceData.bidType != AdBidType.WF) View.VISIBLE else View.GONE
        secondColumnTopText?.text = adSourceData.networkName
        secondColumnMiddleText?.text = getString(R.string.brilano_debug_ol_ad_source_id_show, adSourceData.id)
        secondColumnBottomText?.text = adSourceData.errorMessage
        secondColumnBottomText?.visibility =
            if (adSourceData.errorMessage.isNotEmpty()) View.VISIBLE else View.GONE
        // The error color is applied only when an error message is present.
        if (adSourceData.errorMessage.isNotEmpty()) {
            secondColumnBottomText?.setTextColor(context.resources.getColor(R.color.brilano_debug_FE3434))
        }
        // Non-WF sources show a bidding label instead of a price. WF sources show the price after
        // a dollar sign, for example a price of 1.5 shows as "$1.5".
        thirdColumnMiddleText?.text = if (adSourceData.bidType != AdBidType.WF) getString(R.string.brilano_debug_ol_ad_bidding)
        else "$" + adSourceData.price
        rightTopText?.text = adSourceData.placementName
        rightBottomText?.text = adSourceData.loadStatus.description
        // The load status text is always set, but it is visible only for LOAD_SUCCEED.
        rightBottomText?.visibility =
            if (adSourceData.loadStatus == AdLoadStatus.LOAD_SUCCEED) View.VISIBLE else View.GONE
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun setClickListener(clickListener: FoldItemViewClickListener) {
        this.clickListener = clickListener
    }
}
