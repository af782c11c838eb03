/*
 * Departure details of a flight, filled by Gson from JSON keys of the same names. Every field is
 * nullable; only date is public, and all the others are private.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

data class Departure (

    @SerializedName("date")
    val date: String? = null,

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
