/*
 * Seat record with row, column, number and position, serializable and passable between Android
 * components as a Parcelable.
 */
package com.obdario.model.seatmap

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A missing typeEconomyComfort decodes as false, but an explicit null stays null.
 */
@Serializable
@Keep
@Parcelize
data class MobileSeatOfferAndMapPhysicalInfoSeat(
    val row: Int,
    val column: String,
    val seatNumber: String,
    val typeEconomyComfort: Boolean? = false,
    val location: MobileSeatOfferAndMapPhysicalInfoSeatLocation
) : Parcelable
