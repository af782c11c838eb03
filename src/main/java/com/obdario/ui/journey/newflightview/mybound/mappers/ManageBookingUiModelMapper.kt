/*
 * Maps a bound and its order data into the manage-booking UI model. The URL is passed through
 * unchanged, and the calendar content comes from FlightCalendarContentUiModel.from. There are also
 * two optional ineligibility messages, one for changing and one for cancelling flights. Each
 * message comes from the first entry in the change or voluntaryCancel list that targets this
 * bound's id or the literal "JOURNEY" and is not allowed to use. If eligibilities is null, the
 * list is null or nothing matches, the message stays null.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers

import com.obdario.R
import com.obdario.data.order.model.shared.ObdarioCancelIneligibilityReason
import com.obdario.data.order.model.shared.ObdarioChangeIneligibilityReason
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Locations
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.journey.model.FlightCalendarContentUiModel
import com.obdario.ui.journey.newflightview.mybound.models.ManageBookingUiModel
import org.koin.core.annotation.Factory

@Factory
class ManageBookingUiModelMapper {

    operator fun invoke(
        bound: Bound,
        locations: Locations,
        eligibilities: ObdarioEligibilities?,
        manageBookingUrl: String,
    ): ManageBookingUiModel = ManageBookingUiModel(
        manageBookingUrl = manageBookingUrl,
        flightCalendarContentUiModel = FlightCalendarContentUiModel.from(bound, locations),
        changeFlightsInEligibilityReason = eligibilities?.change
            ?.find { (it.id == bound.id || it.id == "JOURNEY") && !it.isAllowedToUse }
            ?.let { eligibility ->
                when (eligibility.reason
                    ?: ObdarioChangeIneligibilityReason.NOT_ELIGIBLE
                ) {
                    // A missing reason is treated as NOT_ELIGIBLE. Because this when has no else
                    // branch, adding a reason value stops it from compiling until the value gets a
                    // mapping. Most reasons share the generic not_eligible text; only a few get
                    // their own string.
                    ObdarioChangeIneligibilityReason.NOT_ELIGIBLE -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.NOT_ELIGIBLE_EMAIL_MISSING -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.AMADEUS_REASON -> R.string.amadeus_reason
                    ObdarioChangeIneligibilityReason.AMADEUS_GROUPS_NOT_SUPPORTED -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.AMADEUS_TICKET_PROBLEM -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.AMADEUS_UNISSUED_SERVICE_PRESENT -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.AMADEUS_COMPLEX_ITINERARY_NOT_ALLOWED -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.AMADEUS_FLIGHT_GENERAL_STATUS -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.AMADEUS_DISCREPANCY_IN_ORDER -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.AMADEUS_OFFER_CONDITION_RULE -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.AMADEUS_FLIGHT_DISRUPTED -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.FLIGHT_DISRUPTED_BY_TIME_CHANGE -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.FLIGHT_DISRUPTED_BY_CANCEL -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.TOUROPERATOR_TICKETS -> R.string.touroperator_tickets
                    ObdarioChangeIneligibilityReason.AWARD_BOOKING -> R.string.award_booking
                    ObdarioChangeIneligibilityReason.BOUND_ALREADY_CHECKED_IN -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.BOUND_ALREADY_FLOWN_OR_USED -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.ID_TICKETS -> R.string.id_tickets
                    ObdarioChangeIneligibilityReason.NO_AY_FLIGHTS -> R.string.not_eligible
                    ObdarioChangeIneligibilityReason.NOT_ELIGIBLE_SSR -> R.string.not_eligible_ssr
                    ObdarioChangeIneligibilityReason.PETC_FROM_TO_AGP -> R.string.not_eligible
                }.let { AndroidStringResource(it) }
            },
        cancelFlightsInEligibilityReason = eligibilities?.voluntaryCancel
            ?.find { (it.id == bound.id || it.id == "JOURNEY") && !it.isAllowedToUse }
            ?.let { eligibility ->
                when (eligibility.reason
                    ?: ObdarioCancelIneligibilityReason.NOT_ELIGIBLE
                ) {
                    // Cancellation only tells ID_TICKET apart. Every other reason, including a
                    // missing one, shows the generic not-eligible text.
                    ObdarioCancelIneligibilityReason.ID_TICKET -> R.string.id_tickets
                    else -> R.string.not_eligible
                }.let { AndroidStringResource(it) }
            }
    )
}
