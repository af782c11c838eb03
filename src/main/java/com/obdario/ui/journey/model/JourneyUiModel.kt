/*
 * Holds the state the journey screen draws: airport and city locations, stripe models and an
 * ordered list of flight views. It also offers lookups into that list by flight key.
 */
package com.obdario.ui.journey.model

import android.location.Location
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.Locations
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel

data class JourneyUiModel(
    val departureAirportLocation: Location?,
    val arrivalAirportLocation: Location?,
    val arrivalCityLocation: Location?,
    val distanceBetweenArrivalCityAndAirport: StringResource?,
    val arrivalMunicipality: StringResource?,
    val flightStatusMessage: FlightStatusMessage,
    val terminalStripeUiModel: TerminalStripeUiModel?,
    val sshStripeUiModel: SshStripeUiModel?,
    val hideTerminalStripe: Boolean,
    private val locations: Locations,
    val initialPosition: Int,
    private val actionAreaFlightKey: OrderFlightKey,
    val flightStripe: FlightInfoUiModel,
    val nextOrLastFlight: FlightViewUiModel,
    val flightList: List<FlightViewUiModel>,
) {
    /**
     * The flight before the matching key in list order. A key at index 2 returns index 1. Both a
     * missing key (index −1, so −2) and the first flight (index 0, so −1) give null through
     * getOrNull.
     */
    fun getPreviousFlight(flightKey: OrderFlightKey): FlightViewUiModel? {
        return flightList.indexOfFirst { it.flightKey == flightKey }
            .let { idx -> flightList.getOrNull(idx - 1) }
    }

    /**
     * Returns the first flight view whose key matches, or null if none does.
     */
    fun getFlightViewUiModel(flightKey: OrderFlightKey): FlightViewUiModel? {
        return flightList.find { it.flightKey == flightKey }
    }
}
