/*
 * Builds the cabin-baggage offer section for one bound, along the same path as the checked-baggage
 * mapper but without quota or passenger ancillary filtering. invoke finds the CABIN_BAGGAGE
 * category for each flight and maps its passengers through passengerUiModelMapper. It builds one
 * itinerary section per flight, with buttons from getCategoryButton that lead to getNavDirections.
 * A single chosen section is passed to createOfferSection.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers.category

import androidx.navigation.NavDirections

import com.obdario.R
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.MyBookingCategory
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.newflightview.BoundFragmentDirections
import com.obdario.ui.journey.newflightview.mybound.mappers.ConstructCategorySubtitle
import com.obdario.ui.journey.newflightview.mybound.mappers.PassengerUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel

import kotlinx.collections.immutable.toImmutableList

import org.koin.core.annotation.Factory

@Factory
class CabinBaggageMapper(
    protected val passengerUiModelMapper: PassengerUiModelMapper,
    override val constructCategorySubtitle: ConstructCategorySubtitle
) : CategoryMapper() {

    var legSpecific: Boolean = false
        private set

    override val ancillaryCategory = AncillaryCategory.CABIN_BAGGAGE
    override val buttonAddLabel: StringResource
        get() = AndroidStringResource(R.string.my_booking_carry_on_bag_add)
    /**
     * The add and add-more buttons both use the carry-on add label.
     */
    override val buttonAddMoreLabel: StringResource
        get() = buttonAddLabel
    /**
     * Opens the ancillary screen for this flight's key with the BAGGAGE category, not this
     * mapper's CABIN_BAGGAGE.
     */
    override suspend fun getNavDirections(flight: Flight): NavDirections = BoundFragmentDirections
        .actionBoundFragmentToAncillaryFragment(
            flight.flightKey,
            AncillaryCategory.BAGGAGE
        )

    suspend operator fun invoke(
        bound: Bound,
        order: Order,
    ): OfferSectionUiModel {

        // Flights are dropped when there is no booking or no cabin-baggage category for their
        // segment. toMap keeps flight order, so the first-section pick below follows
        // bound.flightList.
        val findCategoryBySegmentMap: Map<Flight, MyBookingCategory> = bound.flightList.mapNotNull { flight ->
            val category = order.myBooking?.getCategoryBySegmentAndType(flight.segmentId, ancillaryCategory)
                ?: return@mapNotNull null
            flight to category
        }.toMap()

        // Every offer in the category is passed on, whatever its sellable quantity, because no
        // quota filter is applied here.
        val flightBaggagesMap = findCategoryBySegmentMap.mapValues { (flight, baggage) ->
            passengerUiModelMapper(order, flight, legSpecific, bound, baggage, ancillaryCategory)
        }

        val checkedBaggageSectionUiModels = flightBaggagesMap.map { (flight, passengers) ->
            val segments = order.segmentEndpoints(flight)
            // The header shows only when legSpecific is set and the bound has two or more flights.
            val showSegmentHeader = legSpecific && bound.flightList.size > 1
            val categoryButtons = getCategoryButton(passengers, getNavDirections(flight))?.toImmutableList()

            // Passengers are passed in as mapped, with no filterPassengerAncillaries step.
            ItinerarySectionUiModel.from(
                segmentTitle = segments,
                showTitle = showSegmentHeader,
                passengers = passengers,
                buttons = categoryButtons
            )
        }

        // Keep only the first section having offers or allowances, falling back to the first section
        val buttonList = if (checkedBaggageSectionUiModels.isNotEmpty()) {
            // With sections for flights A and B, where only B has a passenger with offers or
            // allowances, B is kept. If neither has any, A is kept. No sections yields an empty
            // list.
            listOf(
                checkedBaggageSectionUiModels.firstOrNull { section ->
                    section.passengers.any { passenger -> passenger.offersOrAllowances.isNotEmpty() }
                } ?: checkedBaggageSectionUiModels.first()
            )
        } else {
            emptyList()
        }

        // The title is the bound's first booking category item for CABIN_BAGGAGE.
        val title = order.firstMyBookingCategoryItem(bound, ancillaryCategory)
        return createOfferSection(
            item = title,
            segmentsData = buttonList,
            order = order
        )
    }
}
