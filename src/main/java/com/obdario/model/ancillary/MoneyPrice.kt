package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

/**
 * A price in money, as PointsPrice and VoucherPrice beside it; a missing waitlisted key yields
 * false.
 */
data class MoneyPrice(
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("waitlisted")
    val waitlisted: Boolean = false
)
