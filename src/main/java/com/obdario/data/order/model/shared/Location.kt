/*
 * Serializable place record where city code, country code and LocationType are required, while
 * city name, name and picture default to null.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import com.obdario.data.order.model.Picture
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Location(
    val cityCode: String,
    val cityName: String? = null,
    val countryCode: String,
    val name: String? = null,
    val picture: Picture? = null,
    val type: LocationType,
)
