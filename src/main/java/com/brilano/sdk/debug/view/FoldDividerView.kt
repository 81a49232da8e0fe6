package com.brilano.sdk.debug.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.dpToPx

class FoldDividerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
    height: Int = 1f.dpToPx(), bgColorResId: Int = R.color.brilano_debug_369E9E9E
) : View(context, attributeSet, defStyleAttr) {

    init {
        this.setBackgroundColor(context.resources.getColor(bgColorResId))
        // The default height is 1f.dpToPx() in pixels, for example 3px at density 3. A parent's own
        // layout params passed to addView replace these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

}
