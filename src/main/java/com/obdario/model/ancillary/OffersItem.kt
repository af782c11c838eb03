/*
 * Gson-mapped priced offer: quantity, cash value with currency, points and an expiry string, each
 * nullable and null when absent from JSON.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

@SuppressWarnings("ParameterListWrapping")
data class OffersItem(
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("offerValidUntil")
    val offerValidUntil: String? = null
)
