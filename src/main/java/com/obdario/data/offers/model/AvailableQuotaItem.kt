/*
 * Pairs a segment id with its list of QuotaForPassenger entries, serializable with
 * kotlinx.serialization and passable between Android components as a Parcelable.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the CREATOR, so the lint warning about its absence is suppressed, and Keep
 * stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
@Parcelize
@SuppressLint("ParcelCreator")
data class AvailableQuotaItem(
    val segmentId: String,
    val passengers: List<QuotaForPassenger>
) : Parcelable
