/*
 * Carries one upgrade's points price as an Int, plus optional priceWithLongHaul and
 * supportedUpgrades defaulting to null; encodable with kotlinx.serialization and passable as a
 * Parcelable.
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
data class OneUpgradePaymentOptionsPoints(
    val price: Int,
    val priceWithLongHaul: Int? = null,
    val supportedUpgrades: String? = null
) : Parcelable
