/*
 * Business upgrade offer tied to a segment, priced in money, vouchers or points, with a due time
 * that decides whether it has expired.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class BusinessUpgradeOfferItem(
    @SerializedName("offerId")
    val offerId: String? = null,

    @SerializedName("segmentIdRef")
    val segmentIdRef: String? = null,

    @SerializedName("dueDateTime")
    private val dueDateTime: String? = null,


    @SerializedName("moneyPrice")
    val moneyPrice: MoneyPrice? = null,

    @SerializedName("voucherPrice")
    val voucherPrice: VoucherPrice? = null,

    @SerializedName("pointsPrice")
    val pointsPrice: PointsPrice? = null,

    @SerializedName("passengers")
    val passengers: List<Passenger>? = null
) {
    val expired: Boolean
        get() = DateTime.parse(dueDateTime).isBeforeNow

    /**
     * A missing price or a null flag counts as waitlisted, so this is true unless some price has
     * waitlisted set to false.
     */
    fun hasOnlyWaitlistOption() =  (moneyPrice?.waitlisted ?: true) && (voucherPrice?.waitlisted ?: true ) && (pointsPrice?.waitlisted ?: true)
}
