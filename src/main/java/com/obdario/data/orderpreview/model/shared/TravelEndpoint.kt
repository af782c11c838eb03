/*
 * Serializable record of one place and time: location, city and country codes, optional name,
 * picture and terminal, a type string, and an offset-aware time read and written by
 * OffsetDateTimeSerializer.
 */
package com.obdario.data.orderpreview.model.shared

import androidx.annotation.Keep
import com.obdario.data.common.utils.serialization.kotlin.OffsetDateTimeSerializer
import com.obdario.data.orderpreview.remote.model.Picture
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization requires every key in the input, even for
 * nullable properties, which may be null but not omitted.
 */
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
