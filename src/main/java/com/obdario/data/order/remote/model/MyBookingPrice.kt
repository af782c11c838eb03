/*
 * Holds a booking price as money, original-price and points amounts, each nullable.
 */
package com.obdario.data.order.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ObdarioAmount
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable code, so instances can be passed in Android bundles.
 */
@Serializable
@Keep
@Parcelize
data class MyBookingPrice(
    val money: ObdarioAmount?,
    val originalPrice: ObdarioAmount?,
    val points: ObdarioAmount?,
) : Parcelable
