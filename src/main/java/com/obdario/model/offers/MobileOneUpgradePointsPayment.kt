/*
 * Wraps a points price as a Parcelable, serializable value whose equality, hash and text depend
 * only on that price.
 */
package com.obdario.model.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class MobileOneUpgradePointsPayment(
    private val price: Int,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileOneUpgradePointsPayment) return false
        return price == other.price
    }

    /**
     * Hashes the Int price directly, so equal prices always give equal hashes.
     */
    override fun hashCode(): Int = price.hashCode()

    override fun toString(): String = "MobileOneUpgradePointsPayment(price=$price)"
}
