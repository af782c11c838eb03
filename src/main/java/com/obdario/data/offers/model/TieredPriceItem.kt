/*
 * Holds one price tier that kotlinx.serialization can encode and that Android components can pass
 * to each other as a Parcelable.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.common.model.ObdarioPrice
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class and its members.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class TieredPriceItem(
    val variant: String,
    val price: ObdarioPrice,
    val maxValue: Int,
    val ordinal: Int,
    val isDiscount: Boolean
) : Parcelable
