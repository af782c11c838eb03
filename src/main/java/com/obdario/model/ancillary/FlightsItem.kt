package com.obdario.model.ancillary

import com.obdario.model.BusinessUpgradeStatus
import com.google.gson.annotations.SerializedName

/**
 * A flight of an ancillary booking; it is matched to a booking's Flight by flight number and
 * departure date.
 */
data class FlightsItem(
    @SerializedName("segmentId")
    val segmentId: String? = null,
    @SerializedName("flightNumber")
    val flightNumber: String? = null,
    @SerializedName("departure")
    val departure: Departure? = null,
    @SerializedName("arrival")
    val arrival: Arrival? = null,
    @SerializedName("upgradeStatus")
    val upgradeStatus: BusinessUpgradeStatus? = null
)
