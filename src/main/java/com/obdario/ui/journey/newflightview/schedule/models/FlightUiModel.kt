/*
 * Defines the UI data models for one flight journey's schedule: a marker interface with five
 * immutable data classes, each describing one item, such as the flight itself, its origin, a
 * transfer, its destination or a change of airports. They hold no logic and only carry resolved
 * values to the screen, and nullable fields mark details that may be absent.
 */
package com.obdario.ui.journey.newflightview.schedule.models

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.NordicSkyUiModel
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The interface is not sealed, so any class may implement it, and a when over its values needs an
 * else branch.
 */
interface FlightUiModel {

    /**
     * Origin and destination each carry a scheduled time and a separate estimated-or-scheduled
     * time. Terminals, gates, the carrier icon URL and the NordicSkyUiModel may be null.
     */
    data class FlightInfo(
        val orderFlightKey: OrderFlightKey,
        val flightNumber: String,
        val flightDate: LocalDate,
        val originCity: String,
        val originAirportName: String,
        val destinationCity: String,
        val destinationAirportName: String,
        val originScheduledTime: LocalDateTime,
        val originEstimatedOrScheduledTime: LocalDateTime,
        val originTerminal: String?,
        val originGate: String?,
        val destinationScheduledTime: LocalDateTime,
        val destinationEstimatedOrScheduledTime: LocalDateTime,
        val destinationTerminal: String?,
        val destinationGate: String?,
        val aircraft: String,
        val flightTime: ObdarioDuration,
        val operatingAirline: String,
        val carrierIconUrl: String?,
        val nordicSkyUiModel: NordicSkyUiModel?,
        val menuState: MenuState,
        val boardingPassStatus: BoardingPassStatus
    ) : FlightUiModel

    /**
     * Bag drop and gate status are always required, even when the gate number is null.
     */
    data class Origin(
        val airportName: String,
        val airportCode: String,
        val terminal: String?,
        val bagDrop: BagDrop,
        val gateNumber: String?,
        val gateStatus: GateStatus,
        val airportTransferInfo: AirportTransferInfo?,
        val airportDirections: Directions?
    ) : FlightUiModel

    /**
     * Transfer time, both gate numbers and the gate opening time are each nullable on their own,
     * so any mix may be missing.
     */
    data class Transfer(
        val airportName: String,
        val airportCode: String,
        val terminal: String?,
        val transferTime: Duration?,
        val arrivalGateNumber: String?,
        val departureGateNumber: String?,
        val departureGateOpeningTime: LocalDateTime?,
        val airportTransferInfo: AirportTransferInfo?
    ) : FlightUiModel

    /**
     * Unlike the other airport items, this one also holds the arrival city name, and it offers
     * city directions rather than airport directions.
     */
    data class Destination(
        val airportName: String,
        val airportCode: String,
        val terminal: String?,
        val airportTransferInfo: AirportTransferInfo?,
        val cityDirections: Directions?,
        val arrivalCity: String
    ) : FlightUiModel

    /**
     * Shares the airport fields and optional transfer time with Transfer but has no gate fields,
     * and it adds optional airport directions.
     */
    data class ChangeAirports(
        val airportName: String,
        val airportCode: String,
        val terminal: String?,
        val transferTime: Duration?,
        val airportTransferInfo: AirportTransferInfo?,
        val airportDirections: Directions?
    ) : FlightUiModel
}
