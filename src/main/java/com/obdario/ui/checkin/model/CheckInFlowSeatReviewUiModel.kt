/*
 * Builds the parcelable state of the check-in seat review screen from an order, its flights, its
 * passengers, the cart items that carry seat details and the seats already held per segment. The
 * companion's from builds one flight model per flight and one row per passenger on each flight. A
 * row uses the cart seat when a matching cart item has seat details, and otherwise falls back to
 * the seat in the passenger segment info. Each row carries a segment#passenger#seat key, and
 * createSeatConfirmHash joins these keys in sorted order, so equal seat sets give equal strings.
 * The price text and the button label depend on whether a total price is given and whether the
 * seat step is done.
 */
package com.obdario.ui.checkin.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.R
import com.obdario.data.cart.model.ShoppingCartItem
import com.obdario.data.cart.model.findItemByFlightAndPassengerId
import com.obdario.data.common.model.ObdarioPrice
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.PassengerSegmentInfo
import com.obdario.data.order.model.shared.SeatStatus
import com.obdario.data.order.model.shared.findPassengerSegmentInfo
import com.obdario.domain.cart.getSeatDetails
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Location
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.FontStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ktx.ui.resources.TemplateStringResource
import com.obdario.resources.R.font as FontResources
import com.obdario.ui.checkin.widgets.seats.FlightPassengerSeatDetails
import com.obdario.ui.checkin.widgets.seats.FlightSeatsCheckInUiModel
import com.obdario.ui.checkin.widgets.seats.SeatMapFragmentNavigationArgs
import com.obdario.ui.common.CurrencyStringResource
import java.time.Instant
import kotlinx.parcelize.Parcelize

/**
 * Model for seat review
 */
@Keep
@Parcelize
@SuppressLint("ParcelCreator") // CREATOR is defined in the @Parcelize generated class
data class CheckInFlowSeatReviewUiModel(
    val flights: List<FlightSeatsCheckInUiModel>,
    val totalPrice: StringResource?,
    val closeButtonText: StringResource?,
    val isCancelSeatsButtonVisible: Boolean,
    val bookingUpdatedAt: Instant
) : Parcelable {

    /**
     * Follows the order of flights as given and is not sorted, unlike the hash below.
     */
    val segmentIds: List<SegmentId> get() = flights.map { it.segmentId }

    /**
     * Create seat confirm hash string for this ui model via concatenating seat confirm hash values of passengers,
     * sorted by segment and passenger.
     */
    fun createSeatConfirmHash(): String {
        // Sorting flights by segmentId and passengers by passengerId makes the result independent
        // of list order. Both levels use the ", " separator, since the inner joinToString keeps
        // its default, so flight S1 with rows for P1 and P2 plus flight S2 give a string such as
        // "S1#P1#14A, S1#P2#14B, S2#P1#".
        return flights.sortedBy { it.segmentId }.joinToString(separator = ", ") { flight ->
            flight.passengers.sortedBy { passenger -> passenger.passengerId }
                    .joinToString { it.passengerSeatConfirmHash }
        }
    }

    companion object {
        /**
         * The passengers list is applied to every flight, so each flight gets one row per
         * passenger even when a passenger has no seat on it.
         */
        fun from(
            order: Order,
            flights: List<Flight>,
            passengers: List<PassengerCheckInData>,
            shoppingCartItemsWithSeatDetails: List<ShoppingCartItem>,
            isSeatStepCompleted: Boolean,
            totalPrice: ObdarioPrice?,
            passengerSegmentInfo: List<PassengerSegmentInfo>?,
            locations: Map<String, Location>,
        ): CheckInFlowSeatReviewUiModel {
            val flightModels = createFlights(flights, passengers, shoppingCartItemsWithSeatDetails, passengerSegmentInfo, locations)
            // Visibility depends only on the list being non-empty, not on which flight the items
            // belong to.
            val cancelSeatButtonVisible = shoppingCartItemsWithSeatDetails.isNotEmpty()
            val priceText = totalPrice?.let { formatPrice(it) }

            // Branch order matters: a non-null total price wins over a completed seat step, so a
            // completed step that still has something to pay shows the payment label.
            val closeButtonText = when {
                totalPrice != null -> AndroidStringResource(R.string.check_in_proceed_to_payment)
                isSeatStepCompleted -> AndroidStringResource(R.string.btn_close)
                else -> AndroidStringResource(R.string.check_in_confirm_seats)
            }

            return CheckInFlowSeatReviewUiModel(
                flights = flightModels,
                totalPrice = priceText,
                closeButtonText = closeButtonText,
                isCancelSeatsButtonVisible = cancelSeatButtonVisible,
                bookingUpdatedAt = order.updatedAt
            )
        }

        /**
         * Produces one flight model per flight and keeps the input order.
         * offersEnabledPassengerIds lists every passenger's id for every flight.
         */
        private fun createFlights(
            flights: List<Flight>,
            passengers: List<PassengerCheckInData>,
            seatSelections: List<ShoppingCartItem>,
            passengerSegmentInfo: List<PassengerSegmentInfo>?,
            locations: Map<String, Location>
        ): List<FlightSeatsCheckInUiModel> =
            flights.map { flight ->
                val flightDescription = flight.getDescription(locations)
                val passengerSeatDetails = createSeatPassengerDetails(passengers, seatSelections, flight, passengerSegmentInfo)
                val seatMapNavArgs = SeatMapFragmentNavigationArgs(
                    flightKey = flight.flightKey,
                    offersEnabledPassengerIds = passengers.map { it.passengerId }
                )
                FlightSeatsCheckInUiModel(
                    segmentId = flight.segmentId,
                    name = flightDescription,
                    passengers = passengerSeatDetails,
                    navigationArgs = seatMapNavArgs
                )
            }

        private fun createSeatPassengerDetails(
            passengers: List<PassengerCheckInData>,
            shoppingCartItemsWithSeatDetails: List<ShoppingCartItem>,
            flight: Flight,
            passengerSegmentInfo: List<PassengerSegmentInfo>?
        ): List<FlightPassengerSeatDetails> {
            // Each passenger gives exactly one row, so the output has the same size and order as
            // passengers.
            return passengers.map { passenger ->
                val seatItem = shoppingCartItemsWithSeatDetails.findItemByFlightAndPassengerId(flight, passenger.passengerId)
                val infantNameText = getInfantTextForPassenger(passenger)

                val seatDetails = seatItem?.getSeatDetails()
                // The assigned segment seat is read in both branches: here it only fills
                // confirmedSeatNumber, but it drives the row in the fallback branch.
                val passengerSegmentSeatInfo = passengerSegmentInfo?.findPassengerSegmentInfo(flight.segmentId, passenger.passengerId)

                // The cart row is used only when a cart item is found and getSeatDetails returns
                // non-null; an item without seat details falls through to the segment seat.
                if (seatItem != null && seatDetails != null) {
                    // The key joins segment, passenger and cart seat number, e.g. segment S1,
                    // passenger P1 and seat 14A give "S1#P1#14A". The seat text is null when the
                    // cart seat has no seatType, and cart rows never ask for exit-row
                    // confirmation.
                    val key = "${flight.segmentId}#${passenger.passengerId}#${seatDetails.seatNumber}"
                    FlightPassengerSeatDetails(
                            passengerName = passenger.name,
                            infoText = infantNameText,
                            seatNumber = seatDetails.seatType?.let { seatType ->
                                TemplateStringResource("%s %s", AndroidStringResource(seatType.titleSimplified()), seatDetails.seatNumber)
                            },
                            seatPrice = if (seatItem.isComplimentary) AndroidStringResource(R.string.complimentary) else formatPrice(seatItem.price),
                            passengerSeatConfirmHash = key,
                            confirmedSeatNumber = passengerSegmentSeatInfo?.seat?.seatNumber,
                            passengerId = passenger.passengerId,
                            shouldAskExitRowConfirmation = false
                    )
                } else {
                    // The fallback row never has a price and shows only the seat already held in
                    // the segment info.
                    val assignedSeat = passengerSegmentSeatInfo?.seat
                    // The text is the display name followed by a space and the seat number when
                    // one exists, e.g. name "X" and seat "14A" give "X 14A". It is the bare name
                    // when the number is null, and null when there is no display name.
                    val seatCharText = assignedSeat?.displayName?.let { seatDisplayName ->
                        assignedSeat.seatNumber?.let { " $it" } .orEmpty()
                            .let { StaticStringResource(seatDisplayName + it) }
                    }

                    // Confirmation is asked only for non-infant passengers whose segment seat has
                    // status ASSIGNED and is flagged as an exit row.
                    val isExitSeat = when {
                        passenger.isInfant -> false
                        passengerSegmentSeatInfo?.seat?.seatStatus == SeatStatus.ASSIGNED &&
                                passengerSegmentSeatInfo?.seat?.isExitRowSeat == true -> true

                        else -> false
                    }

                    // Without a held seat the key ends in "#", e.g. "S1#P1#", so adding a seat
                    // later changes the confirm hash.
                    val key = "${flight.segmentId}#${passenger.passengerId}#${assignedSeat?.seatNumber.orEmpty()}"

                    FlightPassengerSeatDetails(
                            passengerName = passenger.name,
                            passengerSeatConfirmHash = key,
                            seatNumber = seatCharText,
                            infoText = infantNameText,
                            shouldAskExitRowConfirmation = isExitSeat,
                            confirmedSeatNumber = assignedSeat?.seatNumber,
                            seatPrice = null,
                            passengerId = passenger.passengerId
                    )
                }
            }
        }

        /**
         * Returns null when the passenger has no infants. Otherwise their full names are joined
         * with "," and no space, and passed into the adult-with-infant string.
         */
        private fun getInfantTextForPassenger(passenger: PassengerCheckInData): StringResource? {
            if (passenger.infants.isEmpty()) return null

            val infantNames = passenger.infants.joinToString(",") { it.fullName }
            return AndroidStringResource(R.string.check_in_passenger_adult_with_infant, infantNames)
        }

        /**
         * With points the price uses the points template, filled with the localised amount and the
         * point count. Without points it is the localised amount alone. Both branches pass the
         * bold font and the amount text as the list argument to FontStringResource.
         */
        private fun formatPrice(price: ObdarioPrice): StringResource {
            val localisedAmount = formatCurrencyValue(price.money, price.currency)

            return when {
                price.points != null -> {
                    val pointsPrice = AndroidStringResource(R.string.check_in_seat_price_points, localisedAmount, price.points)
                    FontStringResource(pointsPrice, FontResources.obdario_sans_bold, listOf(localisedAmount))
                }

                else -> FontStringResource(localisedAmount, FontResources.obdario_sans_bold, listOf(localisedAmount))
            }
        }

        /**
         * Builds the localised amount from the money value and the currency code used by
         * formatPrice.
         */
        private fun formatCurrencyValue(value: Double, currency: String) = CurrencyStringResource(currency, value, false)
    }
}
