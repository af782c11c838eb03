/*
 * Gson-mapped pair of passenger identifiers, each null when the JSON omits it.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

data class Passenger(
    @SerializedName("passengerId")
    val passengerId: String? = null,
    @SerializedName("passengerIdRef")
    val passengerIdRef: String? = null
)
