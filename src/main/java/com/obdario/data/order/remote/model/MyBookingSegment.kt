/*
 * Groups booking categories under one segment with an id and title, serializable to JSON and
 * parcelable.
 */
package com.obdario.data.order.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class MyBookingSegment(
    val segmentId: String,
    val title: String,
    val categories: List<MyBookingCategory>
) : Parcelable
