/*
 * Builds the change-eligibility UI model for the bound's next or last flight. The from factory
 * returns null only when no eligibilities are given. Otherwise it picks the change entry tied to
 * that flight's segment, treats a missing entry as not allowed with the generic reason, and maps
 * the reason to a fixed string resource. The reason is kept only when the change is not allowed.
 */
package com.obdario.ui.journey.model

import com.obdario.R
import com.obdario.data.order.model.shared.ObdarioChangeIneligibilityReason
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource

data class EligibilityChangeUiModel(
    val isAllowed: Boolean,
    val ineligibilityReason: ObdarioChangeIneligibilityReason?,
    val ineligibilityReasonDescription: StringResource,
    val changeEligibilityTitle: StringResource,
) {
    companion object {
        /**
         * Unlike the cancel model, there is no remote config switch here; a non-null eligibilities
         * always yields a model.
         */
        fun from(
            bound: Bound,
            eligibilities: ObdarioEligibilities?
        ): EligibilityChangeUiModel? {
            // The segment id is read before the null check, so the bound must always have a next
            // or last flight.
            val segmentId = bound.nextOrLastFlight.segmentId
            if (eligibilities == null) {
                return null
            }

            // An entry matches when its id contains the segment id as text anywhere; the first
            // such entry wins.
            val eligibility = eligibilities.change.firstOrNull {
                it.id.contains(segmentId.toString())
            }
            // With no matching entry, reason falls back to NOT_ELIGIBLE and isAllowed becomes
            // false, since null == true is false.
            val reason = eligibility?.reason ?: ObdarioChangeIneligibilityReason.NOT_ELIGIBLE
            val isAllowed = eligibility?.isAllowedToUse == true
            // The when has no else branch, so every reason must be mapped here before a new reason
            // value will compile.
            val reasonTitle = AndroidStringResource(
                id = when (reason) {
                    ObdarioChangeIneligibilityReason.NOT_ELIGIBLE -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.NOT_ELIGIBLE_SSR -> R.string.not_eligible_ssr
                    ObdarioChangeIneligibilityReason.TOUROPERATOR_TICKETS -> R.string.touroperator_tickets
                    ObdarioChangeIneligibilityReason.AWARD_BOOKING -> R.string.award_booking
                    ObdarioChangeIneligibilityReason.ID_TICKETS -> R.string.id_tickets
                    ObdarioChangeIneligibilityReason.AMADEUS_REASON -> R.string.amadeus_reason
                    // All these reasons share the generic not-eligible text rather than a
                    // dedicated message.
                    ObdarioChangeIneligibilityReason.NO_AY_FLIGHTS,
                    ObdarioChangeIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING,
                    ObdarioChangeIneligibilityReason.AMADEUS_GROUPS_NOT_SUPPORTED,
                    ObdarioChangeIneligibilityReason.AMADEUS_TICKET_PROBLEM,
                    ObdarioChangeIneligibilityReason.AMADEUS_UNISSUED_SERVICE_PRESENT,
                    ObdarioChangeIneligibilityReason.AMADEUS_COMPLEX_ITINERARY_NOT_ALLOWED,
                    ObdarioChangeIneligibilityReason.AMADEUS_FLIGHT_GENERAL_STATUS,
                    ObdarioChangeIneligibilityReason.AMADEUS_DISCREPANCY_IN_ORDER,
                    ObdarioChangeIneligibilityReason.AMADEUS_OFFER_CONDITION_RULE,
                    ObdarioChangeIneligibilityReason.AMADEUS_FLIGHT_DISRUPTED,
                    ObdarioChangeIneligibilityReason.FLIGHT_DISRUPTED_BY_TIME_CHANGE,
                    ObdarioChangeIneligibilityReason.FLIGHT_DISRUPTED_BY_CANCEL,
                    ObdarioChangeIneligibilityReason.PETC_FROM_TO_AGP,
                    ObdarioChangeIneligibilityReason.BOUND_ALREADY_CHECKED_IN,
                    ObdarioChangeIneligibilityReason.BOUND_ALREADY_FLOWN_OR_USED -> R.string.not_eligible
                }
            )

            // The title is fixed, independent of the reason or the outcome.
            return EligibilityChangeUiModel(
                isAllowed = isAllowed,
                ineligibilityReason = if (isAllowed) null else reason,
                ineligibilityReasonDescription = reasonTitle,
                changeEligibilityTitle = AndroidStringResource(R.string.eligibility_booking_change_title)
            )
        }
    }
}
