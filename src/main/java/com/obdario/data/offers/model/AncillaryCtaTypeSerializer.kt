/*
 * Gives EnumIgnoreUnknownSerializer all AncillaryCtaType entries plus Unknown, in the same way as
 * the section-type serializer.
 */
package com.obdario.data.offers.model

import com.obdario.ktx.EnumIgnoreUnknownSerializer

object AncillaryCtaTypeSerializer : EnumIgnoreUnknownSerializer<AncillaryCtaType>(
    AncillaryCtaType.entries.toTypedArray(),
    AncillaryCtaType.Unknown
)
