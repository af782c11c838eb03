/*
 * Builds the seat offer section for one bound of an order. invoke keeps the flights that have a
 * seat category in the booking. It maps every passenger of each such flight through
 * passengerUiModelMapper and emits one itinerary section per flight. Each section's button comes
 * from getCategoryButton, fed by getCategoryButtonLabel and getNavDirections below, which lead to
 * the seat screen for that flight.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers.category

import androidx.navigation.NavDirections
import com.obdario.R
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.newflightview.BoundFragmentDirections
import com.obdario.ui.journey.newflightview.mybound.mappers.ConstructCategorySubtitle
import com.obdario.ui.journey.newflightview.mybound.mappers.PassengerUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel
import com.obdario.ui.journey.newflightview.mybound.models.MyBookingPassengerUiModel
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Factory

@Factory
class SeatMapper(
    protected val passengerUiModelMapper: PassengerUiModelMapper,
    override val constructCategorySubtitle: ConstructCategorySubtitle
) : CategoryMapper() {
    override val ancillaryCategory: AncillaryCategory
        get() = AncillaryCategory.SEAT
    /**
     * Seats are handled per leg, so passengerUiModelMapper receives true, and a bound of two or
     * more flights shows a title on each section.
     */
    val legSpecific = true

    override val buttonAddLabel: StringResource
        get() = AndroidStringResource(R.string.my_booking_seat_add)

    suspend operator fun invoke(bound: Bound, order: Order): OfferSectionUiModel {
        val displayFlights = bound.flightList.mapNotNull { flight ->
            val priority = order.myBooking?.getCategoryBySegmentAndType(
                segmentId = flight.segmentId,
                category = ancillaryCategory
            ) ?: return@mapNotNull null
            flight to priority
        }.toMap()

        // Unlike the priority mapping, passengers are not filtered and every flight keeps its own
        // section. A bound with three flights that have seat categories yields three sections.
        val passengerListPerFlight = displayFlights.map { (flight, categoryUiModel) ->
            flight to passengerUiModelMapper(
                order, flight, legSpecific, bound, categoryUiModel, ancillaryCategory
            )
        }.toMap()

        val itinerarySections = passengerListPerFlight.map { (flight, passengers) ->
            ItinerarySectionUiModel.from(
                segmentTitle = order.segmentEndpoints(flight),
                showTitle = legSpecific && bound.flightList.size > 1,
                passengers = passengers.filterPassengerAncillaries(),
                buttons = getCategoryButton(
                    passengers,
                    getNavDirections(flight)
                )?.toImmutableList(),
            )
        }

        return createOfferSection(order.firstMyBookingCategoryItem(bound, ancillaryCategory), itinerarySections, order)
    }

    /**
     * Navigation target attached to a section's button, carrying that flight's key and fixed
     * values for the remaining arguments.
     */
    override suspend fun getNavDirections(flight: Flight): NavDirections =
        BoundFragmentDirections.actionBoundFragmentToSeatFragment(
            flight.flightKey, false, null, null
        )

    /**
     * Returns the add label only when at least one passenger holds a BookingAncillary.Offer. An
     * empty list, or passengers holding only allowances, gives null. For example, two passengers
     * with only allowances give null; adding one offer to either gives buttonAddLabel.
     */
    override fun getCategoryButtonLabel(passengers: List<MyBookingPassengerUiModel>): StringResource? =
        if (passengers.isNotEmpty()) {
            passengers.find { it.offersOrAllowances.isNotEmpty() && it.offersOrAllowances.any { item -> item is BookingAncillary.Offer } }?.let {
                buttonAddLabel
            }
        } else {
            null
        }
}
