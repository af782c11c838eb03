/*
 * Holds a monetary amount and its currency code as text, parcelable on Android and serializable
 * with kotlinx.serialization.
 */
package com.obdario.data.order.model.shared

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class ObdarioAmount(
    val amount: String,
    val currencyCode: String,
) : Parcelable
