/*
 * The models behind the online-placement pages. PlcData is one placement with its ad sources,
 * which are filled in once its waterfall is read. PlcViewData is what a row carries: the
 * placement, or a list of placements, plus the traffic groups. The selection lives in the mutable
 * selected flags of GroupData and SegmentData, and tgId, segId and placeGroups are derived from
 * those flags on every read. AdSourceData is one source row whose check mark and load status
 * change in place.
 */
package com.brilano.sdk.debug.bean

/** The online placements being debugged: placements, their traffic groups and segments, ad sources. */
sealed class OnlinePlcInfo {
    data class PlcData(
        val placementId: String,
        val name: String,
        val adFormat: AdFormat,
        var adSources: List<AdSourceData> = emptyList()
    ) : OnlinePlcInfo() {
        fun getTitle(): String = name
        /** The ad source of a placement narrowed to one source for a test load. */
        fun getAdSourceId(): String = adSources.singleOrNull()?.adsourceId?.toString().orEmpty()
    }

    data class SegmentData(val segmentId: Int, val name: String, var selected: Boolean = false)

    data class GroupData(
        val groupId: Int,
        val name: String,
        var selected: Boolean = false,
        val segments: List<SegmentData>? = null
    )

    data class PlcViewData(
        var plcData: PlcData? = null,
        val plcDataList: List<PlcData> = emptyList(),
        val groups: List<GroupData>? = null,
        val multiSegment: Boolean = false
    ) : OnlinePlcInfo() {
        /**
         * The first group flagged as selected; any later flagged groups are ignored.
         */
        private val selectedGroup get() = groups?.firstOrNull { it.selected }

        /**
         * 0 when there are no groups or none is selected.
         */
        val tgId: Int get() = selectedGroup?.groupId ?: 0

        /**
         * Also 0 when the selected group has no segments or none of them is selected.
         */
        val segId: Int get() = selectedGroup?.segments?.firstOrNull { it.selected }?.segmentId ?: 0

        /** The popup's entries: the segments of the selected group when segmented, else the groups. */
        val placeGroups: List<DebugPopWindowData.PlaceGroupData>
            get() = if (multiSegment) {
                // Segment entries pass true as their last argument, so selectGroup can tell them
                // apart from group entries.
                selectedGroup?.segments?.map { DebugPopWindowData.PlaceGroupData(it.segmentId, it.name, it.selected, true) }
                    ?: emptyList()
            } else {
                groups?.map { DebugPopWindowData.PlaceGroupData(it.groupId, it.name, it.selected) } ?: emptyList()
            }

        /** Selects the picked group or segment; false when it was already selected. */
        fun selectGroup(data: DebugPopWindowData.PlaceGroupData): Boolean {
            // Picking the entry that is already selected changes nothing, and the false result
            // reports that.
            if (data.isSelected) return false
            if (data.isSegment) {
                // Exactly the picked segment ends up selected, and only within the selected group.
                selectedGroup?.segments?.forEach { it.selected = it.segmentId == data.id }
            } else {
                groups?.forEach { group ->
                    group.selected = group.groupId == data.id
                    // Switching group also resets that group's segments to the first one. Example:
                    // picking group 7, whose segments are 3 and 5, selects group 7 and segment 3.
                    if (group.selected) group.segments?.forEachIndexed { i, s -> s.selected = i == 0 }
                }
            }
            return true
        }

        fun selectPlc(data: PlcData) {
            plcData = data
        }
    }

    data class AdSourceData(
        val adsourceId: Int,
        val networkName: String = "",
        val placementName: String = "",
        val price: String = "",
        val bidType: AdBidType = AdBidType.WF,
        val errorMessage: String = "",
        var isChecked: Boolean = false,
        var loadStatus: AdLoadStatus = AdLoadStatus.IDLE,
        private val count: Int = 1
    ) : OnlinePlcInfo() {
        val id: Int get() = adsourceId

        fun getCount(): Int = count
    }
}
