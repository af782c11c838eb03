/*
 * Assembles the schedule model for a bound by passing its inputs to three injected mappers. The
 * disruption mapper gets the order, the bound and the manage-booking URL. The flight mapper gets
 * the passenger, per-flight menu flags, transfer info keyed by location code, and both sets of
 * directions. The check-in mapper gets only the bound and the order.
 */
package com.obdario.ui.journey.newflightview.schedule.mappers

import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import com.obdario.ui.journey.newflightview.schedule.models.FlightScheduleUiModel
import org.koin.core.annotation.Factory

@Factory
class FlightScheduleUiModelMapper(
    private val disruptionUiModelMapper: DisruptionUiModelMapper,
    private val flightUiModelMapper: FlightUiModelMapper,
    private val checkInUiModelMapper: CheckInUiModelMapper
) {

    /**
     * The cancelled flag reflects only the single flight chosen by nextOrLastFlight, not every
     * flight in the bound.
     */
    operator fun invoke(
        bound: Bound,
        order: Order,
        passengerId: PassengerId?,
        isFlightOnboardMenuEnabled: Map<Flight, Boolean>,
        locationCodesTransferInfo: Map<String, AirportTransferInfo?>?,
        departureAirportDirections: Directions?,
        arrivalCityDirections: Directions?,
        manageBookingUrl: String
    ) = FlightScheduleUiModel(
        disruptionUiModel = disruptionUiModelMapper(
            order = order,
            bound = bound,
            manageBookingUrl = manageBookingUrl
        ),
        flightUiModel = flightUiModelMapper(
            bound = bound,
            order = order,
            passengerId = passengerId,
            isFlightOnboardMenuEnabled = isFlightOnboardMenuEnabled,
            locationCodesTransferInfo = locationCodesTransferInfo,
            departureAirportDirections = departureAirportDirections,
            arrivalCityDirections = arrivalCityDirections
        ),
        checkInUiModel = checkInUiModelMapper(bound = bound, order = order),
        isCanceled = bound.nextOrLastFlight.isCanceled()
    )
}
