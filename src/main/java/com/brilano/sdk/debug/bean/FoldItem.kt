/*
 * Holds one foldable row: title, content, row type and optional network, debugger, view, consent
 * and placement data. Only the debugger-mode flag and the ad source data change after
 * construction, through their setters. Each value is readable through a get function and through a
 * property whose JVM getter is renamed. Being a data class, equals and hashCode include the two
 * mutable fields, so changing them changes equality.
 */
package com.brilano.sdk.debug.bean

/**
 * title: 标题
 * content: 内容
 * type: 类型
 * networkStatus: 网络加载状态
 * debuggerInfo: debug信息
 * isInDebuggerMode: 是否在debug模式
 */
data class FoldItem(
    private val title: String = "",
    val content: String = "",
    private val type: FoldItemType = FoldItemType.BASIC_INFO,
    val networkStatus: MediatedInfo.NetworkStatus? = null,
    val debuggerInfo: MediatedInfo.NetworkDebuggerInfo? = null,
    private var isInDebuggerMode: Boolean = false,
    private val viewData: FoldItemViewData? = null,
    private val cmpBean: UmpData.CMPBean? = null,
    private val plcInfo: OnlinePlcInfo.PlcViewData? = null,
    private var adSourceInfo: OnlinePlcInfo.AdSourceData? = null,
    ) {
    fun getAdSourceData() = adSourceInfo

    // Callers read the getters below as properties.
    @get:JvmName("titleTextValue") val titleText: String get() = title
    /**
     * The JvmName keeps this property's getter from clashing with the getViewDataObject() function
     * of the same JVM signature; the other renamed getters follow the same pattern.
     */
    @get:JvmName("viewDataObjectValue") val viewDataObject: FoldItemViewData? get() = viewData
    @get:JvmName("plcViewDataValue") val plcViewData: OnlinePlcInfo.PlcViewData? get() = plcInfo
    @get:JvmName("adSourceDataValue") val adSourceData: OnlinePlcInfo.AdSourceData? get() = adSourceInfo
    @get:JvmName("cmpDataValue") val cmpData: UmpData.CMPBean? get() = cmpBean
    @get:JvmName("isDebuggerModeValue") val isDebuggerMode: Boolean get() = isInDebuggerMode

    fun getCmpData() = cmpBean

    /**
     * Gives 0 when no ad source data is set.
     */
    fun getAdSourceCount() = adSourceInfo?.getCount() ?: 0

    fun getPlcViewData() = plcInfo

    fun getTitleText(): String {
        return title
    }

    fun getContentString(): String {
        return content
    }

    fun getFoldItemType(): FoldItemType {
        return type
    }

    fun getNetworkStatusInfo(): MediatedInfo.NetworkStatus? {
        return networkStatus
    }

    fun getDebuggerInfoData(): MediatedInfo.NetworkDebuggerInfo? {
        return debuggerInfo
    }

    fun isDebuggerMode(): Boolean {
        return isInDebuggerMode
    }

    fun getViewDataObject(): FoldItemViewData? {
        return viewData
    }

    /**
     * Changes equality and hash of this item, since the field is a constructor parameter.
     */
    fun setInDebuggerMode(inDebuggerMode: Boolean) {
        this.isInDebuggerMode = inDebuggerMode
    }

    fun setAdSourceData(adSourceData: OnlinePlcInfo.AdSourceData?) {
        this.adSourceInfo = adSourceData
    }

}
