/*
 * Builds the category serializer from every entry, with UNKNOWN as its default value.
 */
package com.obdario.data.order.model.shared

import com.obdario.ktx.EnumIgnoreUnknownSerializer

internal object AncillaryCategorySerializer: EnumIgnoreUnknownSerializer<AncillaryCategory>(
    values = AncillaryCategory.entries.toTypedArray(),
    defaultValue = AncillaryCategory.UNKNOWN
)
