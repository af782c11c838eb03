/*
 * Builds calendar event data for a single flight or a whole bound: a start and end in epoch
 * milliseconds plus a route title. Each companion factory starts the event at the estimated or
 * scheduled departure, adds a flight duration to get the end, and gets airport names from
 * Locations through getAirportName. Equality and hashing compare all three fields by value.
 */
package com.obdario.ui.journey.model

import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Locations
import com.obdario.domain.order.model.getAirportName

class FlightCalendarContentUiModel(
    val eventBeginTimeInMills: Long?,
    val eventEndTimeInMills: Long?,
    val title: String,
) {
    companion object {
        fun from(flight: Flight, locations: Locations): FlightCalendarContentUiModel {
            // The start is the departure instant in epoch milliseconds. For example, a departure
            // at 1,000,000 ms with a flightDurationMills of 7,200,000 gives an end of 8,200,000.
            val eventBeginTimeInMills = flight.estimatedOrScheduledDeparture
                .toInstant().toEpochMilli()
            val eventEndTimeInMills = eventBeginTimeInMills + flight.flightDurationMills
            // The title reads as the flight number, then the departure airport name with its code
            // in parentheses, a dash, then the arrival name and code, as in FN1 Alpha(AAA) -
            // Beta(BBB).
            val title = "${flight.flightNumber} ${getAirportName(
                locations,
                flight.departure.locationCode
            )}(${flight.departure.locationCode}) - ${
                getAirportName(
                    locations,
                    flight.arrival.locationCode
                )
            }(${flight.arrival.locationCode})"
            return FlightCalendarContentUiModel(
                eventBeginTimeInMills = eventBeginTimeInMills,
                eventEndTimeInMills = eventEndTimeInMills,
                title = title,
            )
        }

        fun from(bound: Bound, locations: Locations): FlightCalendarContentUiModel {
            // first() and last() throw on an empty flightList, so a bound must hold at least one
            // flight. With a single flight the result matches the single-flight factory.
            val firstFlight = bound.flightList.first()
            val lastFlight = bound.flightList.last()
            val eventBeginTimeInMills = firstFlight.estimatedOrScheduledDeparture
                .toInstant().toEpochMilli()
            // The event ends when the last flight of the bound lands
            val eventEndTimeInMills = lastFlight.estimatedOrScheduledDeparture
                .toInstant().toEpochMilli() + lastFlight.flightDurationMills
            // Only the first flight's number appears in the title, while the route runs from the
            // first departure to the last arrival.
            val title = "${firstFlight.flightNumber} ${getAirportName(
                locations,
                firstFlight.departure.locationCode
            )}(${firstFlight.departure.locationCode}) - ${
                getAirportName(
                    locations,
                    lastFlight.arrival.locationCode
                )
            }(${lastFlight.arrival.locationCode})"
            return FlightCalendarContentUiModel(
                eventBeginTimeInMills = eventBeginTimeInMills,
                eventEndTimeInMills = eventEndTimeInMills,
                title = title,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightCalendarContentUiModel) return false

        if (eventBeginTimeInMills != other.eventBeginTimeInMills) return false
        if (eventEndTimeInMills != other.eventEndTimeInMills) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null time adds 0 to the hash, which matches equals, since equals treats two nulls as
        // equal.
        var result = eventBeginTimeInMills?.hashCode() ?: 0
        result = 31 * result + (eventEndTimeInMills?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "FlightCalendarContentUiModel(eventBeginTimeInMills=$eventBeginTimeInMills, eventEndTimeInMills=$eventEndTimeInMills, title=$title)"
    }
}
