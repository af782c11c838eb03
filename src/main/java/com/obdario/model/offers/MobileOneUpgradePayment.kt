/*
 * Groups optional money, points and voucher payments, each defaulting to null so deserialized
 * input may omit it.
 */
package com.obdario.model.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MobileOneUpgradePayment (
    @SerialName("money")
    private val moneyPayment: MobileOneUpgradeMoneyPayment? = null,
    @SerialName("points")
    private val pointsPayment: MobileOneUpgradePointsPayment? = null,
    @SerialName("vouchers")
    private val voucherPayment: MobileOneUpgradeVoucherPayment? = null,
): Parcelable
