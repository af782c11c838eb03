/*
 * Turns an order's passengers and check-in eligibilities into per-passenger check-in rows for one
 * flight segment. The companion's from looks up that segment's eligibility list.
 * passengerCheckInInfos then walks the passengers in order, drops those with no eligibility entry
 * or outside the selection, and attaches infant data taken from the full passenger list. The
 * constructor is private, so from is the only way to build rows. Callers then ask
 * isEnabled(operation) which check-in actions each row allows.
 */
package com.obdario.ui.checkin.model

import com.obdario.R
import com.obdario.data.order.model.ObdarioCheckInTravelerEligibility
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.getInfantsOfParent
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.domain.order.model.getCheckInForFlight
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.HtmlStringHandler
import com.obdario.ktx.ui.resources.StringResource
import java.time.LocalDate

class PassengerCheckInData private constructor(
    val passengerId: PassengerId,
    val additionalInfo: StringResource?,
    val accompanyingTravelerId: PassengerId?,
    val dateOfBirth: LocalDate?,
    val name: String,
    val isEnabled: Boolean,
    val travelerEligibility: ObdarioCheckInTravelerEligibility,
    val infants: List<Passenger>,
    val orderDetails: Passenger,
) {

    /**
     * True exactly when accompanyingTravelerId is set; filterInfant removes rows by the same test.
     */
    val isInfant = this.accompanyingTravelerId != null

    /**
     * ACCEPT is allowed only before check-in, and CANCEL or MODIFY only after it, so an allowed
     * passenger has exactly one of the two groups enabled. A passenger not allowed to use check-in
     * gets false for every operation.
     */
    fun isEnabled(operation: CheckInOperation): Boolean = when(operation) {
        CheckInOperation.ACCEPT -> this.isEnabled && !this.travelerEligibility.isCheckedIn
        CheckInOperation.CANCEL,
        CheckInOperation.MODIFY -> this.isEnabled && this.travelerEligibility.isCheckedIn
    }

    companion object {
        /**
         * Returns an empty list when eligibilities is null or any lookup step finds nothing,
         * because no passenger can then match an entry. A null selectedPassengerIds keeps every
         * eligible passenger.
         */
        fun from(
            passengers: List<Passenger>,
            eligibilities: ObdarioEligibilities?,
            segmentId: SegmentId,
            boundId: String,
            selectedPassengerIds: Set<PassengerId>? = null,
        ): List<PassengerCheckInData> {
            // The flight is picked by segment and bound, and its map is then indexed by the same
            // segmentId.
            val eligibilityForSegmentId: List<ObdarioCheckInTravelerEligibility>? =
                eligibilities?.checkIn
                    ?.getCheckInForFlight(segmentId, boundId)
                    ?.flightTravelerEligibility
                    ?.get(segmentId)
            return passengerCheckInInfos(passengers, eligibilityForSegmentId, selectedPassengerIds)
        }

        private fun passengerCheckInInfos(
            passengers: List<Passenger>,
            eligibilities: List<ObdarioCheckInTravelerEligibility>?,
            selectedPassengerIds: Set<PassengerId>?,
        ): List<PassengerCheckInData> {
            // Output keeps the order of passengers; a passenger is skipped when no eligibility
            // entry lists its id in travelerIds.
            return buildList {
                passengers.forEach { passenger ->

                    val passengerEligibility = eligibilities
                        ?.find { g -> passenger.id in g.travelerIds } ?: return@forEach

                    // Unselected passengers are skipped, except infants whose accompanying adult is selected
                    if (passengers.size != 1 && selectedPassengerIds != null) {
                        if (passenger.id !in selectedPassengerIds && (
                                    !passenger.isInfant
                                            || passenger.accompanyingTravelerId !in selectedPassengerIds
                                )
                        ) {
                            return@forEach
                        }
                    }

                    // additionalInfo and infants come from the full passengers list, so they do
                    // not depend on which passengers were selected.
                    val item = PassengerCheckInData(
                        passengerId = passenger.id,
                        additionalInfo = getAdditionalInfo(passenger, passengers),
                        accompanyingTravelerId = passenger.accompanyingTravelerId,
                        dateOfBirth = passenger.dateOfBirth,
                        name = passenger.fullName,
                        isEnabled = passengerEligibility.isAllowedToUseCheckIn,
                        travelerEligibility = passengerEligibility,
                        infants = passengers.getInfantsOfParent(passenger.id),
                        orderDetails = passenger,
                    )

                    add(item)
                }
            }
        }

        /**
         * Returns null for passengers without infants. Otherwise it passes one argument: the
         * infants' first and last names joined by a comma with no space, so two infants give "F1
         * L1,F2 L2".
         */
        private fun getAdditionalInfo(
            passenger: Passenger,
            allPassengers: List<Passenger>,
        ): StringResource? {
            val infants = allPassengers.getInfantsOfParent(passenger.id)
            if (infants.isNotEmpty()) {
                return AndroidStringResource(
                    R.string.check_in_passenger_adult_with_infant,
                    listOf(
                        infants.joinToString(",") { passenger -> passenger.firstName + " " + passenger.lastName },
                    ),
                    htmlStringHandler = HtmlStringHandler(),
                )
            }
            return null
        }
    }

    /**
     * Compares the nine constructor properties; isInfant is left out because it derives from
     * accompanyingTravelerId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerCheckInData) return false

        if (passengerId != other.passengerId) return false
        if (additionalInfo != other.additionalInfo) return false
        if (accompanyingTravelerId != other.accompanyingTravelerId) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (name != other.name) return false
        if (isEnabled != other.isEnabled) return false
        if (travelerEligibility != other.travelerEligibility) return false
        if (infants != other.infants) return false
        if (orderDetails != other.orderDetails) return false

        return true
    }

    /**
     * Uses a 31-multiplier combination in the same property order as equals, with null fields
     * counting as 0.
     */
    override fun hashCode(): Int {
        var result = passengerId.hashCode()
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        result = 31 * result + (accompanyingTravelerId?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + travelerEligibility.hashCode()
        result = 31 * result + infants.hashCode()
        result = 31 * result + orderDetails.hashCode()
        return result
    }

    /**
     * Prints every constructor property, including the full eligibility and passenger objects.
     */
    override fun toString(): String {
        return "PassengerCheckInData(" +
                "passengerId=$passengerId, " +
                "additionalInfo=$additionalInfo, " +
                "accompanyingTravelerId=$accompanyingTravelerId, " +
                "dateOfBirth=$dateOfBirth, " +
                "name=$name, " +
                "isEnabled=$isEnabled, " +
                "travelerEligibility=$travelerEligibility, " +
                "infants=$infants, " +
                "orderDetails=$orderDetails)"
    }

}
