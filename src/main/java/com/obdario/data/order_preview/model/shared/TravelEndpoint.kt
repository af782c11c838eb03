/*
 * Immutable, serializable record for one end of a trip: location, city and country codes, an
 * offset-aware date-time, a type, and optional name, picture and terminal.
 */
package com.obdario.data.order_preview.model.shared

import androidx.annotation.Keep
import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import com.obdario.data.order_preview.remote.model.Picture
import kotlinx.serialization.Serializable
import java.time.OffsetDateTime

@Serializable
@Keep
data class TravelEndpoint(
    val locationCode: String,
    val cityCode: String,
    val cityName: String?,
    val countryCode: String,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val dateTime: OffsetDateTime,
    val name: String?,
    val picture: Picture?,
    val terminal: String?,
    val type: String
)
