/*
 * Builds TravelDocumentType's serializer from every entry, with UNKNOWN as the fallback value.
 */
package com.obdario.data.order.model.shared

import com.obdario.ktx.EnumIgnoreUnknownSerializer

internal object TravelDocumentTypeSerializer : EnumIgnoreUnknownSerializer<TravelDocumentType>(
    TravelDocumentType.entries.toTypedArray(),
    TravelDocumentType.UNKNOWN
)
