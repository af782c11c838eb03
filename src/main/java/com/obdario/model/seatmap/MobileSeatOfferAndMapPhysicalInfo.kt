/*
 * Cabin layout model, serialized with kotlinx and parcelable. Seat sizes are optional, and
 * facilities default to an empty list when the data has none.
 */
package com.obdario.model.seatmap

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The cabin's size, its seats and its other facilities (toilets, galleys, exits …), as the seat map
 * service sends them.
 */
@Serializable
@Keep
@Parcelize
data class MobileSeatOfferAndMapPhysicalInfo(
    val width: Double,
    val height: Double,
    val seatWidth: Double? = null,
    val seatHeight: Double? = null,
    val seats: List<MobileSeatOfferAndMapPhysicalInfoSeat>,
    val physicalSeatMapFacilities: List<Facility> = emptyList()
) : Parcelable {

    /**
     * A non-seat element of the cabin. It is placed with the same location type as the seats and
     * has its own width and height.
     */
    @Serializable
    @Keep
    @Parcelize
    data class Facility(
        val type: String,
        val location: MobileSeatOfferAndMapPhysicalInfoSeatLocation,
        val width: Double,
        val height: Double
    ) : Parcelable
}
