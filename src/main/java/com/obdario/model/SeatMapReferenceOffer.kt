/*
 * Parcelable holder of a mutable offer id and passenger number, both nullable and null by default.
 */
package com.obdario.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class SeatMapReferenceOffer(
    var offerId: String? = null,
    var passengerNum: String? = null,
) : Parcelable {
}
