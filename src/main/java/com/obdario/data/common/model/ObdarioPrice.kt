package com.obdario.data.common.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Price given as an amount of money or points together with its currency.
 *
 * @property currency Currency of the price.
 * @property money Money amount.
 * @property points Points amount, or null when there are none.
 */
@Keep
@Parcelize
@Serializable
@SuppressLint("ParcelCreator")
data class ObdarioPrice(
    val currency: String,
    val money: Double,
    val points: Int?
) : Parcelable
