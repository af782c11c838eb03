/*
 * Carries one flight segment's fields, all stored as unparsed strings, so it can travel between
 * Android components as a Parcelable and be encoded with kotlinx.serialization.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable code, so the lint warning about a missing CREATOR is
 * suppressed, and Keep stops code shrinking from removing the class.
 */
@Parcelize
@SuppressLint("ParcelCreator")
@Serializable
@Keep
class OneUpgradeSegmentInfo(
    val segmentId: String,
    val flightId: String,
    val flightNumber: String,
    val departureDateTime: String,
    val cabin: String,
    val travelClass: String,
) : Parcelable
