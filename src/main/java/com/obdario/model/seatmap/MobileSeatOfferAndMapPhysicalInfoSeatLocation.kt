/*
 * Holds a seat's x and y coordinates as doubles, serializable and passable as a Parcelable.
 */
package com.obdario.model.seatmap

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class MobileSeatOfferAndMapPhysicalInfoSeatLocation(
    val x: Double,
    val y: Double
) : Parcelable
