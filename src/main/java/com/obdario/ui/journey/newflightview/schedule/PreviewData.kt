/*
 * Supplies fixed sample schedule data: an open check-in model and a two-entry flight list, with an
 * origin airport entry followed by one flight's details. Several fields call now() for the current
 * date or time, so the samples always sit near the moment the data is built rather than on fixed
 * dates.
 */
package com.obdario.ui.journey.newflightview.schedule

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.NordicSkyUiModel
import com.obdario.ui.journey.newflightview.schedule.models.BagDrop
import com.obdario.ui.journey.newflightview.schedule.models.BoardingPassStatus
import com.obdario.ui.journey.newflightview.schedule.models.CheckInUiModel
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import com.obdario.ui.journey.newflightview.schedule.models.GateStatus
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * As a Kotlin object it is initialised once, on first access, so every now() value below is
 * captured at that point and then reused.
 */
private object PreviewData {
    /**
     * Declared apart from the list; the flight entry below sets checkInState to null instead of
     * referring to this value.
     */
    private val checkInOpen: CheckInUiModel.Open = CheckInUiModel.Open(2, null)
    /**
     * Departure times are offset to show a local/UTC gap: if now() is 12:00, the local scheduled
     * and actual departures read about 11:00 while the UTC ones read about 12:00.
     */
    private val flightUiModel: List<FlightUiModel> =
        listOf(
            FlightUiModel.Origin(
                airportName = "Oulu Airport",
                scheduledGateLocal = "(OUL)",
                terminal = "3",
                bagDropStatus = BagDrop.NotYetOpen,
                gateTimeLocal = "5",
                gateStatus = GateStatus.OpensAt(LocalDateTime.now()),
                airportTransferInfoUiModel = AirportTransferInfo(transferInstructions = "asdf"),
                null,
            ),
            FlightUiModel.FlightInfo(
                orderFlightDetailsId = OrderFlightKey(""),
                flightNumber = "AY1739",
                departureDateLocal = LocalDate.now(),
                departureCity = "Oulu",
                departureAirport = "Oulu airport",
                arrivalCity = "Helsinki",
                arrivalAirport = "Helsinki airport",
                scheduledDepartureLocal = LocalDateTime.now().minusHours(1),
                scheduledDepartureUtc = LocalDateTime.now(),
                actualDepartureLocal = LocalDateTime.now().minusHours(1),
                actualDepartureUtc = LocalDateTime.now(),
                departureTerminal = "3",
                departureGate = "22",
                arrivalTerminal = null,
                arrivalGate = "12",
                aircraftType = "ATR72",
                duration = ObdarioDuration(0L, 0L, 0L, 3000000L, 50L),
                operatedBy = "Obdario",
                cabinClassSelected = "",
                nordicSkyUiModel = NordicSkyUiModel(true, true, "", ""),
                menuState = MenuState.OnlyOnBoardMenu,
                boardingPassStatus = BoardingPassStatus.Mobile,
                checkInState = null
            )
        )
}
