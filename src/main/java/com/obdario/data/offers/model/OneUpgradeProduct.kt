/*
 * Describes one seat-upgrade offer that can be serialized and passed as a Parcelable, keeping its
 * route and status as plain strings. Route checks compare upgradeProductName with exact uppercase
 * literals, and a list extension reports whether a non-empty list holds only waitlisted offers.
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
class OneUpgradeProduct(
    val upgradeProductName: String,
    val isWaitlist: Boolean,
    val seatsAvailable: Int,
    val travelClass: String,
    val paymentOptions: OneUpgradePaymentOptions,
    val upgradeStatus: String,
    val benefitsId: String = ""
) : Parcelable {

    /**
     * The match is exact and case-sensitive, so "economy-to-business" returns false.
     */
    fun isEconomyToBusiness() = upgradeProductName == "ECONOMY-TO-BUSINESS"

    fun isEconomyToPremiumEconomy() = upgradeProductName == "ECONOMY-TO-PREMIUMECONOMY"

    fun isPremiumEconomyToBusiness() = upgradeProductName == "PREMIUMECONOMY-TO-BUSINESS"

    /**
     * True for either route that ends in business, while ECONOMY-TO-PREMIUMECONOMY gives false.
     */
    fun isToBusiness() = isEconomyToBusiness() || isPremiumEconomyToBusiness()

    /**
     * Values upgradeStatus may be compared with, though the constructor accepts any string.
     */
    companion object UpgradeStatus {
        const val SUCCESS = "SUCCESS"
        const val AVAILABLE = "AVAILABLE"
        const val IN_PROGRESS = "IN_PROGRESS"
        const val WAITLISTED = "WAITLISTED"
        const val FAILED = "FAILED"
        const val NOT_AVAILABLE = "NOT_AVAILABLE"
    }
}

/**
 * False for a null or empty list; true only when every upgrade is a waitlist one.
 */
fun List<OneUpgradeProduct>?.hasOnlyWaitListOption() = !isNullOrEmpty() && all { it.isWaitlist }
