package com.obdario.data.order.model.shared

import com.obdario.ktx.EnumIgnoreUnknownSerializer

/**
 * Maps unrecognised category strings to UNKNOWN during deserialization.
 */
private object AncillaryCategorySerializer: EnumIgnoreUnknownSerializer<AncillaryCategory>(
    enumValues = AncillaryCategory.entries.toTypedArray(),
    default = AncillaryCategory.UNKNOWN
)
