/*
 * Holds one voucher payment option for an upgrade that can be serialized and passed as a
 * Parcelable, where a missing price counts as one voucher.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class OneUpgradePaymentOptionsVoucher(
    val productName: String,
    val price: Int? = null
) : Parcelable {

    // Falls back to a single voucher when no price is given
    fun getPrice(): Int = price ?: 1

    /**
     * Product names a voucher option can carry, though nothing in this class checks productName
     * against them.
     */
    companion object {
        const val NAME_EUROPE = "Europe Upgrade"
        const val NAME_LONG_HAUL = "Long Haul Upgrade"
        const val NAME_UPGRADE_BENEFIT = "Upgrade Benefit"
    }
}
