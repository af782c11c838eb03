/*
 * Builds the priority offer section for one bound of an order. invoke pairs each flight with its
 * priority category from the booking. It maps each flight's passengers through
 * passengerUiModelMapper, keeping only those with offers or allowances, and turns each flight into
 * an itinerary section. It then keeps a single section and hands it, with the bound's first
 * priority item, to createOfferSection from CategoryMapper.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers.category

import com.obdario.R
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.newflightview.mybound.mappers.ConstructCategorySubtitle
import com.obdario.ui.journey.newflightview.mybound.mappers.PassengerUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Factory

@Factory
class PriorityMapper(
    protected val passengerUiModelMapper: PassengerUiModelMapper,
    override val constructCategorySubtitle: ConstructCategorySubtitle
) : CategoryMapper() {
    /**
     * Nothing in this class sets it, and the setter is private, so it stays false. That false goes
     * to passengerUiModelMapper and makes showTitle false even when the bound has several flights.
     */
    var legSpecific: Boolean = false
        private set

    override val ancillaryCategory: AncillaryCategory
        get() = AncillaryCategory.PRIORITY

    override val buttonAddLabel: StringResource
        get() = AndroidStringResource(R.string.my_booking_priority_add)

    /**
     * The same label is used for adding a first priority item and for adding more.
     */
    override val buttonAddMoreLabel: StringResource
        get() = buttonAddLabel

    suspend operator fun invoke(bound: Bound, order: Order): OfferSectionUiModel {
        // Flights with no priority category are dropped, and a null myBooking drops every flight,
        // so the sections end up empty. toMap keeps the last pair if two flights are equal keys.
        val displayFlights = bound.flightList.mapNotNull { flight ->
            val priority = order.myBooking?.getCategoryBySegmentAndType(
                segmentId = flight.segmentId,
                category = ancillaryCategory
            ) ?: return@mapNotNull null
            flight to priority
        }.toMap()
        // Passengers are filtered here, so a flight whose passengers have no offers or allowances
        // yields a section with no passengers. For flights A with none and B with one, the later
        // step keeps B's section.
        val passengerListPerFlight = displayFlights.map { (flight, categoryUiModel) ->
            flight to passengerUiModelMapper(
                order, flight, legSpecific, bound, categoryUiModel, ancillaryCategory
            ).filter { it.offersOrAllowances.any() }
        }.toMap()

        // Only one section is shown: the first with any offers or allowances, otherwise the first one
        val itinerarySections = passengerListPerFlight.map { (flight, passengers) ->
            ItinerarySectionUiModel.from(
                segmentTitle = order.segmentEndpoints(flight),
                showTitle = legSpecific && bound.flightList.size > 1,
                passengers = passengers.filterPassengerAncillaries(),
                buttons = getCategoryButton(passengers, getNavDirections(flight))?.toImmutableList(),
            )
        }.takeIf { it.isNotEmpty() }
            ?.let { sections ->
                listOf(sections.find { item -> item.passengers.any { it.offersOrAllowances.isNotEmpty() } }
                    ?: sections.first())
            } ?: emptyList()

        // When no flight has a priority category, itinerarySections is an empty list rather than
        // null.
        return createOfferSection(order.firstMyBookingCategoryItem(bound, ancillaryCategory), itinerarySections, order)
    }
}
