/*
 * Describes a departure, arrival or stopover held in bound rows, with its picture columns
 * embedded, and converts to the domain TravelEndpoint.
 */
package com.obdario.data.order_preview.local.entity

import androidx.room.Embedded
import com.obdario.data.order_preview.model.shared.TravelEndpoint
import com.obdario.data.order_preview.remote.model.Picture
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
    @Embedded
    val picture: Picture?
) {
    /**
     * The arguments are positional, with dateTime moved after countryCode, so this order must
     * match TravelEndpoint's constructor.
     */
    fun toDomainLayerModel(): TravelEndpoint {
        return TravelEndpoint(locationCode, cityCode, cityName, countryCode, dateTime, name, picture, terminal, type)
    }
}
