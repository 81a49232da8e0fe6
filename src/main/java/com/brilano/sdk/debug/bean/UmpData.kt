/*
 * Models consent data for a debug view. CMPBean carries a CMP status flag, a page type and a list
 * of NetworkConsentInfo entries. Each entry starts in ConsentState.MISS unless given another
 * state, and only that state can be changed later.
 */
package com.brilano.sdk.debug.bean

sealed class UmpData {
    data class CMPBean(
        private val cmpStatus: Boolean = false,
        private val umpPageType: Int = 1,
        private val networkConsentInfoList:List<NetworkConsentInfo> = listOf()
    ){

        fun isCmpStatusSet(): Boolean = cmpStatus

        fun getUmpPage(): Int = umpPageType

        fun getConsentInfoList(): List<NetworkConsentInfo> {
            return networkConsentInfoList
        }
    }

    data class NetworkConsentInfo(
        private val network_firm_id: Int,
        private val vendor_id: Int,
        private val vendor_protocol: VendorProtocol,
        private val google_name: String,
        private val sdk_name: String,
        var consent_state: ConsentState = ConsentState.MISS
    ) {
        fun getFirmId(): Int = network_firm_id

        fun getVendorIdValue(): Int = vendor_id

        fun getVendorProtocolValue(): VendorProtocol = vendor_protocol

        fun getGoogleNameText(): String = google_name

        fun getSdkNameText(): String = sdk_name
        // Callers use these names for the fields.
        var consentState: ConsentState
            get() = consent_state
            set(value) { consent_state = value }
        /**
         * Read-only names over the private snake_case fields; consentState above reads and writes
         * consent_state itself, so both names always agree.
         */
        val vendorProtocol: VendorProtocol get() = vendor_protocol
        val vendorId: Int get() = vendor_id
        val googleName: String get() = google_name
    }

    /**
     * The int is a plain constructor parameter, not a property, so -1 and 1 cannot be read back
     * from a constant; code compares the constants themselves.
     */
    enum class ConsentState(state: Int) {
        MISS(-1),
        INTEGRATED(1)
    }

    enum class VendorProtocol(protocol: Int) {
        TCF(1),
        ATP(2),
        NOT_SUPPORT(3)
    }
}
