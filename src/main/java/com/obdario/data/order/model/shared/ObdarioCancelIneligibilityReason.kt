/*
 * Lists the reasons an order cannot be cancelled; unlike the change reasons, this enum has no
 * @Serializable annotation or custom serializer.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class ObdarioCancelIneligibilityReason {
    NOT_ELIGIBLE_EMAIL_MISSING,
    TRAVEL_AGENT_TICKETS,
    ALL_FLIGHTS_ALREADY_FLOWN,
    NOT_ELIGIBLE,
    ID_TICKET,
    NOT_TICKETED,
    CHECKED_IN_AND_BOARDED_OR_BAGGAGE_DROPPED,
    HAS_DISRUPTION,
    HAS_SHORT_DISRUPTION
}
