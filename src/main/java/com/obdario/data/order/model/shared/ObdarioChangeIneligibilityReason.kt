/*
 * Lists the reasons an order cannot be changed. @Keep stops code shrinking from stripping these
 * constant names.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = ObdarioChangeIneligibilityReasonSerializer::class)
enum class ObdarioChangeIneligibilityReason {
    NOT_ELIGIBLE_EMAIL_MISSING,
    AMADEUS_REASON,
    AMADEUS_GROUPS_NOT_SUPPORTED,
    AMADEUS_TICKET_PROBLEM,
    AMADEUS_UNISSUED_SERVICE_PRESENT,
    AMADEUS_COMPLEX_ITINERARY_NOT_ALLOWED,
    AMADEUS_FLIGHT_GENERAL_STATUS,
    AMADEUS_DISCREPANCY_IN_ORDER,
    AMADEUS_OFFER_CONDITION_RULE,
    AMADEUS_FLIGHT_DISRUPTED,
    FLIGHT_DISRUPTED_BY_TIME_CHANGE,
    FLIGHT_DISRUPTED_BY_CANCEL,
    TOUROPERATOR_TICKETS,
    AWARD_BOOKING,
    BOUND_ALREADY_CHECKED_IN,
    BOUND_ALREADY_FLOWN_OR_USED,
    ID_TICKETS,
    NOT_ELIGIBLE,
    NO_AY_FLIGHTS,
    NOT_ELIGIBLE_SSR,
    PETC_FROM_TO_AGP,
}
