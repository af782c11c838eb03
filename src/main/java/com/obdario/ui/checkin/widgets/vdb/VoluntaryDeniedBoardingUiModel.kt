/*
 * Holds the route and the gift card, monetary and points values of a voluntary denied boarding
 * offer. putToBundle marshals the whole model into bytes under one key, and fromBundle reads that
 * key back.
 */
package com.obdario.ui.checkin.widgets.vdb

import android.os.Bundle
import android.os.Parcelable
import com.obdario.util.ParcelableUtil
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

@Parcelize
data class VoluntaryDeniedBoardingUiModel(
    val origin: String,
    val destination: String,
    val giftCardValue: Double,
    val giftCardCurrency: String,
    val monetaryValue: Double,
    val monetaryCurrency: String,
    val aviosPoints: Int,
) : Parcelable {
    fun putToBundle(bundle: Bundle) = bundle.apply {
        putByteArray("uiModel", ParcelableUtil.marshall(this@VoluntaryDeniedBoardingUiModel))
    }

    companion object {
        /**
         * Returns null when the bundle has no bytes under "uiModel", so this key must stay in step
         * with putToBundle.
         */
        fun fromBundle(bundle: Bundle) =
            bundle.getByteArray("uiModel")?.let {
                ParcelableUtil.unmarshall(it, parcelableCreator<VoluntaryDeniedBoardingUiModel>())
            }
    }
}
