package com.obdario.ui.journey.newflightview.extras.components

import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.order.model.Flight

/**
 * Data classes for managing segment data in the bottom sheet component.
 */
data class SegmentSelectionBottomSheetData(
    val flights: List<Segment>
) {
    /**
     * Represents a flight segment data item.
     *
     * @param flightDestinations String displaying the origin-destination pair.
     * @param flight Flight object associated with this segment.
     * @param category [AncillaryCategory] for the service.
     * @param available Whether the service is available.
     * @param type The data type of this segment.
     * @param externalLinkUrl URL for external links.
     */
    data class Segment(
        val flightDestinations: String,
        val flight: Flight?,
        val category: AncillaryCategory,
        val available: Boolean,
        val type: SegmentDataType,
        val externalLinkUrl: String? = null
    )

    /**
     * Types of segment data that can be displayed.
     */
    enum class SegmentDataType {
        /**
         * Ancillary rows refer to an in-app service; ExternalLink rows are the ones that carry
         * externalLinkUrl, which otherwise defaults to null.
         */
        Ancillary,
        ExternalLink
    }
}
