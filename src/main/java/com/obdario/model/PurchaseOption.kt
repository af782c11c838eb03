/*
 * Parcelable, mutable description of one purchase choice. Quantity and value are required, while
 * the voucher, the voucher count, the points and the currency are optional and default to null.
 */
package com.obdario.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@StabilityInferred(parameters = 1)
@Parcelize
data class PurchaseOption(
    var requiredVoucher : String? = null,
    var numberOfVouchers : Int? = null,
    var requiredPoints : Int? = null,
    var quantity : Int,
    var value : Double,
    var currency : String? = null
) : Parcelable
