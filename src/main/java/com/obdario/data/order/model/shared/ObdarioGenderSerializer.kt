/*
 * Binds ObdarioGender to the shared enum serializer, passing all its constants and UNKNOWN as the
 * fallback value.
 */
package com.obdario.data.order.model.shared

import com.obdario.ktx.EnumIgnoreUnknownSerializer
import kotlinx.serialization.ExperimentalSerializationApi

@OptIn(ExperimentalSerializationApi::class)
internal object ObdarioGenderSerializer : EnumIgnoreUnknownSerializer<ObdarioGender>(
    ObdarioGender.entries.toTypedArray(),
    ObdarioGender.UNKNOWN,
)
