/*
 * Holds a locally stored travel endpoint, meaning a location with its date-time, city, country,
 * name, terminal, type and picture. It converts that endpoint to the TravelEndpoint model by
 * copying every field unchanged.
 */
package com.obdario.data.orderpreview.local.entity

import com.obdario.data.orderpreview.model.shared.TravelEndpoint
import com.obdario.data.orderpreview.remote.model.Picture
import java.time.OffsetDateTime

data class TravelEndPointPreviewItem(
    val locationCode: String,
    val dateTime: OffsetDateTime,
    val cityCode: String,
    val cityName: String?,
    val countryCode: String,
    val name: String?,
    val terminal: String?,
    val type: String,
    val picture: Picture?,
) {
    /**
     * The conversion is a plain field-for-field copy, with no defaults or lookups applied.
     */
    fun toDomainLayerModel(): TravelEndpoint = TravelEndpoint(
        locationCode = locationCode,
        cityCode = cityCode,
        cityName = cityName,
        countryCode = countryCode,
        dateTime = dateTime,
        name = name,
        picture = picture,
        terminal = terminal,
        type = type
    )
}
