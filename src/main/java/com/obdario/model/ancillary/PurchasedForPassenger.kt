/*
 * Gson-mapped link from a purchase to one segment and one passenger by reference ids.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

@SuppressWarnings("ParameterListWrapping")
data class PurchasedForPassenger(
    @SerializedName("segmentIdRef")
    val segmentIdRef: String? = null,
    @SerializedName("passengerIdRef")
    val passengerIdRef: String? = null
)
