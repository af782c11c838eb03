/*
 * Builds an immutable screen model for choosing seats on one flight segment from a seat map
 * structure (layout, seat types, exit rows) and a seat map (seats keyed by id, each holding offers
 * keyed by passenger). The factory `from` works out the header text, currency, column count, class
 * strings and lowest prices once, then stores them. The instance methods answer per-seat questions
 * by reading those two maps. A seat selection is built only when the passenger, that passenger's
 * offer and the structural seat all exist.
 */
package com.obdario.ui.journey.seat.model

import android.content.Context
import androidx.annotation.StringRes
import com.obdario.R
import com.obdario.backend.seatmap.SeatMapStructure
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.domain.order.model.Flight
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.model.SeatPassenger
import com.obdario.model.seatmap.SeatMap
import com.obdario.model.seatmap.SeatMapSeat
import com.obdario.model.seatmap.SeatOffer
import com.obdario.ui.DurationUiFormatter
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel
import java.time.Duration

/**
 * The private constructor leaves `from` as the only way to build the model, so every derived field
 * comes from the same inputs.
 */
data class SeatReservationUiModel private constructor(
    val isShoppingCartMode: Boolean,
    val headerUpperTitle: StringResource,
    val seatMapStructure: SeatMapStructure,
    val seatMap: SeatMap,
    val identifiedPassenger: SeatPassenger,
    @StringRes val seatDescriptionResourceId: Int,
    val offerCurrency: String,
    val hasEconomyComfort: Boolean,
    val numberOfSeatColumns: Int,
    val hasMultiplePassengers: Boolean,
    @StringRes val travelClassResourceId: Int,
    val flightInfoUiModel: FlightInfoUiModel,
    val lowestSeatValue: Double?,
    val lowestPointsValue: Int?,
    private val flightId: SegmentId,
    val someoneHasNonComplimentarySeatOffer: Boolean,
    private val flightDuration: ObdarioDuration,
    val showDurationHeader: Boolean
) {
    fun getSeatBySeatNumber(seatId: String): SeatMapSeat? = seatMap.seats[seatId]

    /**
     * A null passenger falls back to the identified passenger, so callers without an explicit
     * passenger get that traveller's offer.
     */
    fun seatOffer(seatId: String, passenger: SeatPassenger?): SeatOffer? =
        seatMap.getSeatOffer(passenger ?: identifiedPassenger, seatId)

    fun isExitRowSeat(seatToBeSelectedId: String) =
        seatMapStructure.seats.isExitRowSeat(seatToBeSelectedId)

    /**
     * Returns null when the seat is missing or has no type. The exit-row flag defaults to false,
     * so a typed seat flagged as an exit row gives (type, true).
     */
    fun seatType(seatId: String): Pair<SeatMapSeat.Type, Boolean>? {
        val seat = seatMapStructure.seats.find { it.id == seatId }
        val seatType = seat?.seatType
        val isExitRowSeat = seat?.isExitRowSeat ?: false
        return seatType?.let { it to isExitRowSeat }
    }

    fun getSeatFromStructure(seatId: String): SeatMapStructure.Seat? = seatMapStructure.getSeat(seatId)

    /**
     * A null list or an unknown id counts as not an exit row, so it never throws.
     */
    private fun List<SeatMapStructure.Seat>?.isExitRowSeat(seatId: String): Boolean =
        this?.find { it.id == seatId }?.isExitRowSeat ?: false

    /**
     * An unknown passenger id yields false. A known passenger is selectable only if the seat map
     * has an offer for them on this seat.
     */
    fun canSelectSeat(seatId: String, passengerId: PassengerId): Boolean {
        val passenger = seatMap.getPassengerByPassengerId(passengerId) ?: return false
        return canSelectSeat(seatMap, passenger, seatId)
    }

    fun createSeatSelectionBySeatIdAndPassengerId(
        seatId: String,
        passengerId: PassengerId
    ): SeatSelection? {
        // Each lookup stops at the first missing piece and returns null. The passenger is resolved
        // first so the offer lookup uses that passenger rather than the identified-passenger
        // fallback.
        val passenger = seatMap.getPassengerByPassengerId(passengerId) ?: return null
        val seatOffer = seatOffer(seatId, passenger) ?: return null
        val seat = getSeatFromStructure(seatId) ?: return null
        return SeatSelection(
            passenger = passenger,
            seatId = seatId,
            seat = seat,
            seatOffer = seatOffer
        )
    }

    /**
     * Returns null unless `from` set the flag through `isDurationMoreThan2h`. The stored
     * milliseconds are turned into a `java.time.Duration` for the short day/hour/minute formatter.
     */
    fun getHeaderFlightTime(context: Context): String? {
        if (!showDurationHeader) return null
        return context.getString(
            R.string.asr_seatmap_flight_duration_text,
            DurationUiFormatter.formatToDayHourMinuteShort(context, Duration.ofMillis(flightDuration.milliseconds))
        )
    }

    companion object {
        fun from(
            seatMapStructure: SeatMapStructure,
            seatMap: SeatMap,
            flight: Flight,
            isShoppingCartMode: Boolean,
            offersEnabledPassengerIds: List<PassengerId>?,
            identifiedPassenger: SeatPassenger,
            flightInfoUiModel: FlightInfoUiModel,
        ): SeatReservationUiModel {
            // Minimum prices are narrowed to the identified passenger when offers are allowed for
            // them. Otherwise this is null, and the minimums are taken across all passengers'
            // offers.
            val passengerIdForMinPrices = getPassengerIdForMinPrices(identifiedPassenger, offersEnabledPassengerIds)
            // Arguments are positional and must follow the constructor's order. The header text
            // looks only at the identified passenger's offers, while
            // `someoneHasNonComplimentarySeatOffer` checks every passenger.
            return SeatReservationUiModel(
                isShoppingCartMode,
                if (seatMap.hasNonComplimentaryOffer(identifiedPassenger))
                    AndroidStringResource(R.string.asr_seatmap_seat_selection_header_upper)
                else
                    AndroidStringResource(R.string.asr_seatmap_seat_selection_header_upper_complimentary),
                seatMapStructure, seatMap, identifiedPassenger, seatDescriptionResourceId(flight),
                getOfferCurrency(seatMap), hasEconomyComfort = false, numberOfSeatColumns(seatMap),
                hasMultiplePassengers(seatMap), travelClassResourceId(flight), flightInfoUiModel,
                getLowestSeatValue(seatMap, passengerIdForMinPrices),
                getLowestNonZeroPointsValue(seatMap, passengerIdForMinPrices),
                flight.segmentId, seatMap.hasNonComplimentaryOffer(),
                flight.duration, flight.isDurationMoreThan2h()
            )
        }

        private fun getPassengerIdForMinPrices(
            identifiedPassenger: SeatPassenger?,
            offersEnabledPassengerIds: List<PassengerId>?
        ): PassengerId? {
            // When the list is given but lacks the passenger, the result is null. When there is no
            // list at all, the passenger's id is used.
            val passengerId = if (offersEnabledPassengerIds != null) {
                identifiedPassenger?.takeIf { offersEnabledPassengerIds.contains(it.passengerId) }?.passengerId
            } else {
                identifiedPassenger?.passengerId
            }
            return passengerId
        }

        private fun getOfferCurrency(seatMap: SeatMap): String {
            // Takes the currency of the first offer on the first seat that has any offers. If no
            // seat has offers, it falls back to an empty string.
            return seatMap.seats.values.firstOrNull { it.offers.isNotEmpty() }?.offers?.values?.first()?.currency ?: ""
        }

        /**
         * Counts distinct column values across all seats, so seats in columns A, B, C and A give
         * 3.
         */
        private fun numberOfSeatColumns(seatMap: SeatMap) = seatMap.seats.values.map { it.column }.toSet().count()
        private fun hasMultiplePassengers(seatMap: SeatMap): Boolean = seatMap.hasMultiplePassengers()

        @StringRes
        private fun travelClassResourceId(flight: Flight) = when {
            flight.isBusiness() -> R.string.business_class_seat
            flight.isPremiumEconomy() -> R.string.premium_economy_seat
            else -> R.string.economy_class_seat
        }

        /**
         * With no passenger, this is true if any offer on any seat is not complimentary. With a
         * passenger, only that passenger's offers count, and having no offers at all gives false.
         */
        private fun SeatMap.hasNonComplimentaryOffer(seatPassenger: SeatPassenger? = null): Boolean {
            return when {
                seatPassenger == null -> {
                    seats.isNotEmpty() &&
                            seats.any { it.value.offers.any { !it.value.isComplimentary } }
                }

                else -> {
                    val passengerId = seatPassenger.passengerId
                    seats
                        .values
                        .mapNotNull { it.offers[passengerId] }
                        .takeIf { it.isNotEmpty() }
                        ?.any { !it.isComplimentary } ?: false
                }
            }
        }

        @StringRes
        private fun seatDescriptionResourceId(flight: Flight) = when {
            flight.isBusiness() -> R.string.seatmap_description_business_class_seats
            flight.isPremiumEconomy() -> R.string.seatmap_description_premium_economy_class_seats
            else -> R.string.seatmap_description_economy_class_seats
        }

        /**
         * Kept in the companion so it can be called without a built model.
         */
        fun canSelectSeat(
            seatMap: SeatMap,
            passenger: SeatPassenger,
            seatId: String
        ) = seatMap.getSeatOffer(passenger, seatId) != null

        /**
         * Each seat contributes its cheapest offer, or only the given passenger's offer, and seats
         * without a matching offer are skipped. For example, one seat with offers of 10 and 25 and
         * another with 15 give 10; no offers gives null.
         */
        private fun getLowestSeatValue(seatMap: SeatMap, passengerId: PassengerId?): Double? {
            return seatMap.seats.values.mapNotNull {
                when (passengerId) {
                    null -> it.offers.values.minOfOrNull { it.value }
                    else -> it.offers[passengerId]?.value
                }
            }.minOrNull()
        }

        private fun getLowestNonZeroPointsValue(
            seatMap: SeatMap,
            passengerId: PassengerId?
        ): Int? {
            // Offers with no points count as 0. The overall minimum is kept only when it is above
            // zero, so per-seat minimums of 0 and 300 give null, while 200 and 300 give 200.
            val lowestNonZeroPoints = seatMap.seats.values.mapNotNull {
                when (passengerId) {
                    null -> it.offers.values.minOfOrNull { it.points ?: 0 }
                    else -> it.offers[passengerId]?.let { offer -> offer.points ?: 0 }
                }
            }.minOrNull()?.takeIf { it > 0 }
            return lowestNonZeroPoints
        }
    }
}
