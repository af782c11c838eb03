/*
 * Groups the upgrade products, passengers, flight id, points and vouchers balance and benefits for
 * one upgrade offer into an immutable value that can travel between Android components.
 */
package com.obdario.domain.journey.offers.model

import android.os.Parcelable
import com.obdario.data.offers.model.CustomerPointsVouchersBalance
import com.obdario.data.offers.model.MobileOneUpgradeBenefits
import com.obdario.data.offers.model.OneUpgradePassenger
import com.obdario.data.offers.model.OneUpgradeProduct
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so each property type must
 * be one that Parcelize can write.
 */
@Parcelize
data class ClassUpgradesForPassengersEntity(
    val upgrades: List<OneUpgradeProduct>,
    val passengers: List<OneUpgradePassenger>,
    val oneUpgradeFlightId: String,
    val customerPointsVouchersBalance: CustomerPointsVouchersBalance,
    val benefits: List<MobileOneUpgradeBenefits>
) : Parcelable
