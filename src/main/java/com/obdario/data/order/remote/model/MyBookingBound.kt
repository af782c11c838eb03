/*
 * Pairs a bound ID with its segment list, serializable with kotlinx.serialization and parcelable
 * for Android bundles.
 */
package com.obdario.data.order.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class MyBookingBound(
    val boundId: String,
    val segments: List<MyBookingSegment>
) : Parcelable
