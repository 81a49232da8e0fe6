/*
 * Callers set the bean first, then call initView to build the header from it.
 */
package com.brilano.sdk.debug.view.interfaces

import com.brilano.sdk.debug.view.bean.BaseTitleViewBean

/** A fold list's header, built from its bean. */
interface IBaseTitleView<VB : BaseTitleViewBean> {
    fun setTitleViewBean(titleViewBean: VB)

    fun initView()
}
