/*
 * Describes one upgrade benefit as a label and an icon URL, usable with both Parcelable and
 * kotlinx serialization.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
@Serializable
data class MobileOneUpgradeBenefit(
    val label: String,
    val iconUrl: String
): Parcelable
