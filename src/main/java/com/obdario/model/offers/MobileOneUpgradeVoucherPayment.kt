/*
 * Pairs a product name with an optional price as a Parcelable, serializable value; equality, hash
 * and text cover both fields.
 */
package com.obdario.model.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class MobileOneUpgradeVoucherPayment(
    private val productName: String,
    private val price: Int?,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileOneUpgradeVoucherPayment) return false
        if (productName != other.productName) return false
        // Two null prices count as equal here.
        return price == other.price
    }

    override fun hashCode(): Int {
        var result = productName.hashCode()
        // A null price hashes to 0 through Kotlin's nullable hashCode, so a missing price throws
        // nothing.
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String =
        "MobileOneUpgradeVoucherPayment(productName=$productName, price=$price)"
}
