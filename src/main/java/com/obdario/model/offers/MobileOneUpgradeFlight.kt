package com.obdario.model.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One passenger's upgrade of one flight in a class upgrade purchase: the upgrade product, the
 * flight and how it is paid.
 */
@Parcelize
@Serializable
data class MobileOneUpgradeFlight(
    val passengerId: String,
    val upgradeProductName: String,
    val flightId: String,
    val payment: MobileOneUpgradePayment,
) : Parcelable
