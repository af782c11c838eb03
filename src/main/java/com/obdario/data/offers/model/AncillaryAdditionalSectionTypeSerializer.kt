/*
 * Gives EnumIgnoreUnknownSerializer every AncillaryAdditionalSectionType entry plus UNKNOWN, so
 * the enum's @Serializable annotation has a concrete serializer object.
 */
package com.obdario.data.offers.model

import com.obdario.ktx.EnumIgnoreUnknownSerializer

object AncillaryAdditionalSectionTypeSerializer : EnumIgnoreUnknownSerializer<AncillaryAdditionalSectionType>(
    AncillaryAdditionalSectionType.entries.toTypedArray(),
    AncillaryAdditionalSectionType.UNKNOWN
)
