/*
 * Parcelable, serializable value pairing a passengerId with a sellableNumberItems count; nothing
 * checks the Int's range, so negative counts are accepted.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class QuotaForPassenger(
    val passengerId: String,
    val sellableNumberItems: Int
) : Parcelable
