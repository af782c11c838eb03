/*
 * Gson-mapped prepaid baggage offer for one passengerIdRef between two airports, listing the
 * segmentIdRefs it covers and its priced OffersItem entries.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

/**
 * numberOfOwned and numberOfInProgress are nullable, so absent counts read null, not zero.
 */
@SuppressWarnings("ParameterListWrapping")
data class PrePaidBaggagesItem(
    @SerializedName("offers")
    val offers: List<OffersItem>? = null,
    @SerializedName("departureAirport")
    val departureAirport: String? = null,
    @SerializedName("segmentIdRefs")
    val segmentIdRefs: List<String>? = null,
    @SerializedName("numberOfOwned")
    val numberOfOwned: Int? = null,
    @SerializedName("offerId")
    val offerId: String? = null,
    @SerializedName("numberOfInProgress")
    val numberOfInProgress: Int? = null,
    @SerializedName("passengerIdRef")
    val passengerIdRef: String? = null,
    @SerializedName("arrivalAirport")
    val arrivalAirport: String? = null
)
