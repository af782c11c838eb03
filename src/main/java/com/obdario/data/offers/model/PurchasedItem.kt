/*
 * Parcelable record pairing a passenger name with a complimentary flag; it carries no
 * serialization annotation.
 */
package com.obdario.data.offers.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PurchasedItem(
    val passengerName: String,
    val complimentary: Boolean
) : Parcelable
