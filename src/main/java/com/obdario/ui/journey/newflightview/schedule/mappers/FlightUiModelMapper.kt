/*
 * Turns one bound of an order into the flat, ordered list of schedule items, built as a group per
 * flight. Each group is filled in a fresh list, and all groups are then flattened in flight order.
 * The five injected mappers each make one kind of item. This class picks which ones to call and in
 * what order. It passes each the passenger's boarding pass for that flight and the transfer info
 * looked up by airport location code.
 */
package com.obdario.ui.journey.newflightview.schedule.mappers

import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import org.koin.core.annotation.Factory

@Factory
class FlightUiModelMapper(
    private val flightOriginUiModelMapper: FlightOriginUiModelMapper,
    private val flightInfoUiModelMapper: FlightInfoUiModelMapper,
    private val flightTransferUiModelMapper: FlightTransferUiModelMapper,
    private val changeAirportsUiModelMapper: ChangeAirportsUiModelMapper,
    private val flightDestinationUiModelMapper: FlightDestinationUiModelMapper,
) {

    /**
     * Each flight yields its origin (first flight only), then a transfer or airport change from
     * the previous leg, then its info, then the destination (last flight only). For legs A→B, B→C,
     * D→E with stops above zero the result is origin, info; transfer, info; change-airports,
     * origin, info, and destination if bound.flights is 3.
     */
    operator fun invoke(
        bound: Bound,
        order: Order,
        passengerId: PassengerId?,
        isFlightOnboardMenuEnabled: Map<Flight, Boolean>,
        locationCodesTransferInfo: Map<String, AirportTransferInfo?>?,
        departureAirportDirections: Directions?,
        arrivalCityDirections: Directions?,
    ): List<FlightUiModel> = bound.flightList.mapIndexed { index, flight ->
        val boardingPass = findBoardingPass(order, flight, passengerId)
        mutableListOf<FlightUiModel>().apply {
            if (index == 0) {
                add(
                    flightOriginUiModelMapper(
                        order = order,
                        flight = flight,
                        boardingPass = boardingPass,
                        airportTransferInfo = locationCodesTransferInfo?.get(flight.departure.locationCode),
                        departureAirportDirections = departureAirportDirections,
                    )
                )
            }
            // Between-leg items appear only when the bound has stops; with stops at zero a later
            // flight gets just its info item.
            if (bound.stops > 0) {
                if (index > 0) {
                    val previousFlight = bound.flightList[index - 1]
                    // A departure from the airport where the previous flight landed is a plain
                    // connection; otherwise the passenger changes airports.
                    if (previousFlight.arrival.locationCode == flight.departure.locationCode) {
                        add(
                            flightTransferUiModelMapper(
                                order = order,
                                previousFlight = previousFlight,
                                nextFlight = flight,
                                boardingPass = boardingPass,
                                airportTransferInfo = locationCodesTransferInfo?.get(flight.departure.locationCode),
                            )
                        )
                    } else {
                        // Airport-change info is looked up by the previous flight's arrival code,
                        // not the next departure code.
                        add(
                            changeAirportsUiModelMapper(
                                order = order,
                                previousFlight = previousFlight,
                                nextFlight = flight,
                                boardingPass = boardingPass,
                                airportTransferInfo = locationCodesTransferInfo?.get(previousFlight.arrival.locationCode),
                            )
                        )
                        // A second origin item marks the new departure airport; directions go only
                        // to the first flight's origin, so null here.
                        add(
                            flightOriginUiModelMapper(
                                order = order,
                                flight = flight,
                                boardingPass = boardingPass,
                                airportTransferInfo = locationCodesTransferInfo?.get(flight.departure.locationCode),
                                departureAirportDirections = null,
                            )
                        )
                    }
                }
            }
            // A flight absent from the onboard-menu map counts as disabled.
            add(flightInfoUiModelMapper(
                order = order,
                flight = flight,
                boardingPass = boardingPass,
                passengerId = passengerId,
                isOnboardMenuEnabled = isFlightOnboardMenuEnabled[flight] ?: false,
            ))
            // The last flight is matched against bound.flights; its destination item takes
            // transfer info for the arrival code.
            if (index == bound.flights - 1) {
                add(
                    flightDestinationUiModelMapper(
                        order = order,
                        flight = flight,
                        airportTransferInfo = locationCodesTransferInfo?.get(flight.arrival.locationCode),
                        arrivalCityDirections = arrivalCityDirections,
                    )
                )
            }
        }
    }.flatten()
}
