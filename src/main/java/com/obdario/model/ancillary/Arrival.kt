/*
 * Arrival details of a flight, filled by Gson from JSON keys of the same names. Every field is
 * nullable and private, so code outside the class cannot read any of them.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

data class Arrival (
    @SerializedName("date")
    private val date: String? = null,

    @SerializedName("airportName")
    private val airportName: String? = null,

    @SerializedName("estimatedDateTime")
    private val estimatedDateTime: String? = null,

    @SerializedName("municipality")
    private val municipality: String? = null,

    @SerializedName("scheduledDateTime")
    private val scheduledDateTime: String? = null,

    @SerializedName("terminal")
    private val terminal: String? = null,

    @SerializedName("airport")
    private val airport: String? = null,
)
