package com.obdario.data.order.local.converters

import androidx.compose.runtime.internal.StabilityInferred

import com.obdario.data.order.local.entity.FlightDataEntity
import com.obdario.data.order.model.ObdarioFreeBaggageAllowance
import com.obdario.data.order.model.ObdarioFreeBaggageAllowancePassengerItem
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.db.entity.ObdarioBoundItemEntityWithAll
import com.obdario.data.order.model.db.entity.ObdarioFreeBaggageAllowanceEntity
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.domain.order.model.AirlineCodeAndNumber
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.DisruptedBound
import com.obdario.domain.order.model.DisruptedBoundItem
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.FlightData

/**
 * Stateless, so one instance can serve any number of conversions; all inputs arrive as parameters.
 */
@StabilityInferred(parameters = 0)
class BoundsToDomainConverter {

    /**
     * Builds one Flight from a stored flight row. orderBoundId is the owning bound's id, already
     * turned to "" by the caller when that id is null, and flightData is the full list shared by
     * every flight of the conversion. A null flightNumber becomes AirlineCodeAndNumber("").
     */
    private fun toDomainModel(
        item: FlightEntity,
        freeBaggageAllowanceEntity: List<ObdarioFreeBaggageAllowanceEntity>,
        orderBoundId: String,
        flightData: List<FlightDataEntity>,
    ): Flight {
        return Flight(
            flightKey = OrderFlightKey.fromFlight(item),
            arrival = item.arrival,
            departure = item.departure,
            duration = item.duration,
            segmentId = SegmentId(item.id),
            flightNumber = AirlineCodeAndNumber(item.flightNumber ?: ""),
            status = item.status,
            marketingAirline = item.marketingAirline,
            aircraft = item.aircraft,
            bookingClass = item.bookingClass,
            cabinClass = item.cabinClass,
            freeBaggageAllowance = item.freeBaggageAllowanceTotal?.let {
                // The allowance exists only when freeBaggageAllowanceTotal is non-null. With a
                // null total, any passenger rows passed in are dropped. With a non-null total and
                // no rows, passengers is an empty list.
                ObdarioFreeBaggageAllowance(
                    total = it.toInt(),
                    passengers = freeBaggageAllowanceEntity.map { baggageItem ->
                        ObdarioFreeBaggageAllowancePassengerItem(
                            id = baggageItem.id,
                            quantity = baggageItem.quantity
                        )
                    }
                )
            },
            operatingAirline = item.operatingAirline,
            isUpgradeFlow = item.isUpgradeFlow,
            isShortHaul = item.isShortHaul,
            isNonAyFlight = item.isNonAyFlight,
            isWifiAvailable = item.isWifiAvailable,
            orderBoundId = orderBoundId,
            requiresAirportChange = item.requiresAirportChange,
            requiresTerminalChange = item.requiresTerminalChange,
            requiresTransportationMethodChange = item.requiresTransportationMethodChange,
            pushNotificationDetails = item.pushNotificationDetails,
            flightData = toDomainModel(flightData, flight = item)
        )
    }

    /**
     * Returns the first entry whose scheduledDepartureTime equals the flight's departure dateTime
     * and whose flightNumberCode equals the flight's flightNumber. If no entry matches, the result
     * is null and the Flight carries no live data.
     */
    private fun toDomainModel(items: List<FlightDataEntity>, flight: FlightEntity): FlightData? {
        // Both fields must match exactly. For example, an entry for the same flight number but
        // with a different scheduled time is skipped. When several entries match, the earliest in
        // the list wins.
        return items.find {
            it.scheduledDepartureTime == flight.departure.dateTime &&
            it.flightNumberCode == flight.flightNumber
        }?.let {
            // Copies every field one-to-one with no conversion, so the domain value mirrors the
            // stored entry.
            FlightData(
                aircraftOwner = it.aircraftOwner,
                flightNumber = it.flightNumber,
                airlineDesignator = it.airlineDesignator,
                flightNumberCode = it.flightNumberCode,
                departureLocationCode = it.departureLocationCode,
                arrivalLocationCode = it.arrivalLocationCode,
                gateStatus = it.gateStatus,
                aircraftType = it.aircraftType,
                scheduledDepartureTime = it.scheduledDepartureTime,
                scheduledArrivalTime = it.scheduledArrivalTime,
                estimatedDepartureTime = it.estimatedDepartureTime,
                estimatedArrivalTime = it.estimatedArrivalTime,
                actualDepartureTime = it.actualDepartureTime,
                actualTakeOffTime = it.actualTakeOffTime,
                isCancelled = it.isCancelled
            )
        }
    }

    /**
     * The input mixes ordinary and disruption bounds of one order, and flightData is searched for
     * each flight of both kinds. An empty items list gives an empty result.
     */
    internal fun toDomainModel(
        items: List<ObdarioBoundItemEntityWithAll>,
        flightData: List<FlightDataEntity>
    ): List<Bound> {
        // Disruption rows are kept aside only as lookup targets. They never appear at the top
        // level of the result.
        val disruptedBounds = items.filter { it.boundEntity.disruptionId != null }
        // Ordering is by the stored index, not by list position. For example, rows with indexes 2,
        // 0, 1 come out in the order 0, 1, 2.
        return items.filter { it.boundEntity.disruptionId == null }
            .sortedBy { it.boundEntity.index }.map {
                // find returns the first disruption row whose boundId equals this bound's
                // disruptedBoundId. When none matches, disruptedBound stays null and the Bound has
                // no disruption attached.
                val disruptedBound = disruptedBounds.find { disruptedBound ->
                    disruptedBound.boundEntity.boundId == it.boundEntity.disruptedBoundId
                }
                // The nested DisruptedBoundItem is built field for field like the outer Bound,
                // including index-sorted flights and the same baggage rule. Its flights receive
                // the disruption bound's own id as orderBoundId. Its disruptionId fallback of ""
                // is not reached in practice, since these rows were filtered to a non-null
                // disruptionId.
                Bound(
                    arrival = it.boundEntity.arrival,
                    departure = it.boundEntity.departure,
                    disruptedBound = disruptedBound?.let { disruptedBoundEntity ->
                        DisruptedBound(
                            disruptedBound = DisruptedBoundItem(
                                arrival = disruptedBoundEntity.boundEntity.arrival,
                                departure = disruptedBoundEntity.boundEntity.departure,
                                duration = disruptedBoundEntity.boundEntity.duration,
                                fareFamily = disruptedBoundEntity.boundEntity.fareFamily,
                                flights = disruptedBoundEntity.boundEntity.flights,
                                freeBaggageAllowance = disruptedBoundEntity.boundEntity.freeBaggageAllowanceTotal?.let {total ->
                                    ObdarioFreeBaggageAllowance(
                                        total = total.toInt(),
                                        passengers = disruptedBoundEntity.freeBaggageAllowances.map { baggageItem ->
                                            ObdarioFreeBaggageAllowancePassengerItem(
                                                id = baggageItem.id,
                                                quantity = baggageItem.quantity
                                            )
                                        }
                                    )
                                },
                                id = disruptedBoundEntity.boundEntity.id ?: "",
                                itinerary = disruptedBoundEntity.flightEntity.sortedBy { flightItem ->
                                    flightItem.flight.index
                                }.map { flightItem ->
                                    toDomainModel(
                                        flightItem.flight,
                                        flightItem.freeBaggageAllowances,
                                        disruptedBoundEntity.boundEntity.id ?: "",
                                        flightData
                                    )
                                },
                                notes = disruptedBoundEntity.boundEntity.notes,
                                operatingAirlineCodes = disruptedBoundEntity.boundEntity.operatingAirlineCodes,
                                stops = disruptedBoundEntity.boundEntity.stops,
                                uniqueAirlineNames = disruptedBoundEntity.boundEntity.uniqueAirlineNames,
                            ),
                            disruptionId = disruptedBoundEntity.boundEntity.disruptionId ?: ""
                        )
                    },
                    duration = it.boundEntity.duration,
                    fareFamily = it.boundEntity.fareFamily,
                    flights = it.boundEntity.flights,
                    freeBaggageAllowance = it.boundEntity.freeBaggageAllowanceTotal?.let {total ->
                        ObdarioFreeBaggageAllowance(
                            total = total.toInt(),
                            passengers = it.freeBaggageAllowances.map { baggageItem ->
                                ObdarioFreeBaggageAllowancePassengerItem(
                                    id = baggageItem.id,
                                    quantity = baggageItem.quantity
                                )
                            }
                        )
                    },
                    id = it.boundEntity.id ?: "",
                    itinerary = it.flightEntity.sortedBy { flightItem ->
                        flightItem.flight.index
                    }.map { flightItem ->
                        toDomainModel(
                            flightItem.flight,
                            flightItem.freeBaggageAllowances,
                            it.boundEntity.id ?: "",
                            flightData
                        )
                    },
                    notes = it.boundEntity.notes,
                    operatingAirlineCodes = it.boundEntity.operatingAirlineCodes,
                    stops = it.boundEntity.stops,
                    uniqueAirlineNames = it.boundEntity.uniqueAirlineNames,
                )
            }

    }

}
