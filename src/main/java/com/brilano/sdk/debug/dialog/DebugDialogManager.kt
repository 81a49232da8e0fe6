/*
 * Builds two kinds of debug UI from stateless companion functions: a message dialog with one
 * dismissing button, and a dropdown popup listing place groups. The popup is a DebugPopupWindow
 * filled from a layout, given a list adapter and shown below an anchor view. The window is
 * returned so the caller can dismiss it. Choosing a row routes through the adapter callback, which
 * closes the popup and then hands the row to the caller.
 */
package com.brilano.sdk.debug.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ListView
import android.widget.PopupWindow
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.adapter.PlaceGroupPopAdapter
import com.brilano.sdk.debug.bean.DebugPopWindowData
import com.brilano.sdk.debug.util.applyBackground
import com.brilano.sdk.debug.util.getString

internal class DebugDialogManager {

  companion object {

    /**
     * The default label is read from a string resource each time the function is called without
     * one; the built dialog is shown and not kept.
     */
    fun showMessageDialog(
        context: Context, msg: String, positiveText: String = getString(R.string.brilano_debug_dialog_confirm)
    ) {
      AlertDialog.Builder(context)
          .setMessage(msg)
          .setPositiveButton(positiveText) { dialog, _ -> onPositiveClick(dialog) }
          .show()
    }

    /**
     * A null dialog is ignored.
     */
    private fun onPositiveClick(dialog: DialogInterface?) {
      dialog?.dismiss()
    }

    /**
     * An empty placeGroupDataList still shows the popup, just with no rows; xOff and yOff are
     * passed through to the dropdown placement.
     */
    fun showPlaceGroupPopupWindow(
        context: Context,
        anchorView: View,
        xOff: Int = 0,
        yOff: Int = 0,
        placeGroupDataList: List<DebugPopWindowData.PlaceGroupData>,
        clickCallback: ((DebugPopWindowData.PlaceGroupData) -> Unit)? = null
    ): PopupWindow {
      val window = DebugPopupWindow(context, R.layout.brilano_debug_layout_popup_place_group)
      window.contentView?.applyBackground(context.resources.getColor(R.color.brilano_debug_F8F8F9), 6.0f)
      // Replaces the null background left by the DebugPopupWindow constructor.
      window.setBackgroundDrawable(ColorDrawable(0))
      // If the layout has no view with this id, listView is null, no adapter is set and the popup
      // shows with no rows.
      val listView = window.contentView?.findViewById<ListView>(R.id.brilano_debug_lv_group)
      // Picking a group closes the popup before the callback runs.
      listView?.adapter = PlaceGroupPopAdapter(context, placeGroupDataList) {
        window.dismiss()
        clickCallback?.invoke(it)
      }
      window.showAtAnchor(anchorView, xOff, yOff)
      return window
    }

  }
}
