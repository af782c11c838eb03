/*
 * Holds one upgrade offer that kotlinx.serialization decodes from JSON and Parcelize passes
 * between Android components; the balance is read from the "buyer" key.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "benefits" key decodes as an empty list, so callers never receive null there.
 */
@Keep
@SuppressLint("ParcelCreator")
@Serializable
@Parcelize
data class OneUpgradeOffer(
    val booking: OneUpgradeBooking,
    @SerialName("buyer")
    val customerPointsVouchersBalance: CustomerPointsVouchersBalance,
    val benefits: List<MobileOneUpgradeBenefits> = emptyList(),
) : Parcelable
