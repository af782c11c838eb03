/*
 * Turns a domain order into a screen model for cancelling a journey: one booking-reference text,
 * one row per flight and one row per passenger. All text is wrapped as string resources so the
 * view resolves it later. The companion's from builds the whole model in one pass, and each row
 * type has matching methods that tell whether two rows stand for the same entry.
 */
package com.obdario.ui.journey.cancel.data

import com.obdario.R
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getCityName
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.FontStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.util.DateTimeUtil
import java.util.Locale

/**
 * Built only through from in the shown code; both lists keep the order of the source order.
 */
data class BookingDataUiModel(
    val bookingReference: StringResource,
    val flights: List<FlightUiModel>,
    val passengers: List<PassengerUiModel>
) {

    data class FlightUiModel(
        val id: OrderFlightKey,
        val title: StringResource,
        val dateAndTime: StringResource,
        private val flightNumber: StringResource,
        val isInPast: Boolean
    ) {

        /**
         * Two flight rows are the same entry when their flight keys are equal.
         */
        fun isItemTheSame(newItem: FlightUiModel): Boolean {
            return id == newItem.id
        }

        fun isContentTheSame(newItem: FlightUiModel): Boolean {
            return id == newItem.id
        }
    }

    data class PassengerUiModel(
        val id: Long,
        val name: StringResource,
        private val tier: StringResource,
        val emailForView: StringResource,
        val emailAddress: String?
    ) {

        /**
         * Passenger rows match on the id derived in from, not on the domain passenger id itself.
         */
        fun isItemTheSame(newItem: PassengerUiModel): Boolean {
            return id == newItem.id
        }

        fun isContentTheSame(newItem: PassengerUiModel): Boolean {
            return id == newItem.id
        }
    }

    companion object {
        fun from(order: Order): BookingDataUiModel {
            // Flights of every bound are joined into one list, first bound first, so the rows show
            // no bound boundaries.
            val allFlights = order.bounds.flatMap { it.flightList }
            // Titles join departure and arrival city names with a dash, times use the pattern "EEE
            // dd.MM.yyyy HH:mm", a landed flight is marked as past, and a missing plus level
            // becomes an empty tier.
            return BookingDataUiModel(
                // Booking reference text with the order id rendered in the medium font
                bookingReference = FontStringResource(
                    resId = AndroidStringResource(
                        id = R.string.booking_reference,
                        formatArgs = arrayOf< Any>(order.id)
                    ),
                    fontRes = com.obdario.resources.R.font.obdario_sans_medium,
                    formatArgs = arrayOf(StaticStringResource(order.id.value))
                ),
                flights = allFlights.map { flight ->
                    FlightUiModel(
                        id = flight.flightKey,
                        title = StaticStringResource(order.locations.getCityName(flight.departure.locationCode) + " – " + order.locations.getCityName(flight.arrival.locationCode)),
                        dateAndTime = StaticStringResource(flight.departure.dateTime.format(DateTimeUtil.buildDateTimeFormatter("EEE dd.MM.yyyy HH:mm"))),
                        flightNumber = StaticStringResource(flight.flightNumber.toString()),
                        isInPast = flight.hasLanded()
                    )
                },
                passengers = order.passengers.map { passenger ->
                    PassengerUiModel(
                        id = passenger.id.hashCode().toLong(),
                        name = StaticStringResource(passenger.fullName),
                        tier = StaticStringResource(passenger.plusLevel.orEmpty()),
                        emailForView = passenger.email.takeUnless { it.isNullOrEmpty() }
                            ?.lowercase(Locale.ROOT)?.let {
                                // A null or empty email shows the no-email string; any other email
                                // is lowercased with Locale.ROOT so the result does not depend on
                                // the device language, while emailAddress keeps the raw value,
                                // null included.
                                StaticStringResource(it)
                            }
                            ?: AndroidStringResource(R.string.subtitle_no_email_address),
                        emailAddress = passenger.email
                    )
                }
            )
        }
    }
}
