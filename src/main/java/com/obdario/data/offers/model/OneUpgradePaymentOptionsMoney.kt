/*
 * Carries one upgrade's money price and currency, encodable with kotlinx.serialization and
 * passable as a Parcelable; supportedUpgrades defaults to null when omitted.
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
data class OneUpgradePaymentOptionsMoney(
    val price: Double,
    val currency: String,
    val supportedUpgrades: String? = null
) : Parcelable
