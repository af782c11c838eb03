/*
 * Immutable value holding an ordinal, label, href and icon, which kotlinx.serialization can encode
 * and Android can pass as a Parcelable.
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
data class PriorityServicesDescriptions(
    val ordinal: Int,
    val label: String,
    val href: String,
    val icon: String
) : Parcelable
