package com.obdario.data.order.remote.model

import androidx.annotation.Keep
import com.obdario.data.order.model.ObdarioFreeBaggageAllowance
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioCodeNameIcon
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Registers this class as the "FLIGHT" variant of ObdarioItineraryItem, so a polymorphic payload
 * whose type discriminator is "FLIGHT" decodes here. Only arrival, departure, duration and id are
 * required; every other field defaults to null, so a missing key decodes as null rather than
 * failing, and callers must handle null for each optional field.
 */
@SerialName("FLIGHT")
@Serializable
@Keep
data class ObdarioItineraryItemFlight(
    val aircraft: ObdarioCodeAndName? = null,
    val arrival: ObdarioTravelEndpoint,
    val bookingClass: String? = null,
    val cabinClass: ObdarioCabinClass? = null,
    val departure: ObdarioTravelEndpoint,
    val duration: ObdarioDuration,
    val flightNumber: String? = null,
    val freeBaggageAllowance: ObdarioFreeBaggageAllowance? = null,
    val id: String,
    val isShortHaul: Boolean? = null,
    val isUpgradeFlow: Boolean? = null,
    val isNonAyFlight: Boolean? = null,
    val isWifiAvailable: Boolean? = null,
    val marketingAirline: ObdarioCodeAndName? = null,
    val operatingAirline: ObdarioCodeNameIcon? = null,
    val requiresAirportChange: Boolean? = null,
    val requiresTerminalChange: Boolean? = null,
    val requiresTransportationMethodChange: Boolean? = null,
    val status: String? = null
) : ObdarioItineraryItem()
