/*
 * Holds a product name with a count that kotlinx.serialization can encode and that Android
 * components can pass to each other as a Parcelable.
 */
package com.obdario.data.offers.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class VoucherBalance(
    val productName: String,
    val count: Int
): Parcelable
