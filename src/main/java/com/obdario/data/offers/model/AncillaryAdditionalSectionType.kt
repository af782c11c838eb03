/*
 * Lists the layout kinds an additional section can take, serialized through
 * AncillaryAdditionalSectionTypeSerializer.
 */
package com.obdario.data.offers.model

import kotlinx.serialization.Serializable

@Serializable(with = AncillaryAdditionalSectionTypeSerializer::class)
enum class AncillaryAdditionalSectionType {
    ICON_TEXT_LIST,
    ICON_TEXT_LINK,
    TEXT_LIST,
    TEXT_NORMAL,
    /**
     * UNKNOWN is passed to that serializer alongside all entries.
     */
    UNKNOWN
}
