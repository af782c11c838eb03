/*
 * Builds the checked-baggage offer section for one bound of an order. invoke looks up the BAGGAGE
 * booking category for each flight of the bound. It then drops offers whose sellable quantity is
 * not positive through removeOffersWithReachedQuota, and turns the rest into passenger UI models
 * with passengerUiModelMapper. Each flight becomes an itinerary section with buttons from
 * getCategoryButton. Only one section is kept, and createOfferSection combines it with the bound's
 * first category item as the title.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers.category

import com.obdario.R
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.MyBookingCategory
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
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
class BaggageMapper(
    protected val passengerUiModelMapper: PassengerUiModelMapper,
    override val constructCategorySubtitle: ConstructCategorySubtitle
) : CategoryMapper() {

    /**
     * Passed to passengerUiModelMapper and used in the segment header rule. Its setter is private,
     * so only this class can change it.
     */
    var legSpecific: Boolean = false
        private set

    override val ancillaryCategory = AncillaryCategory.BAGGAGE
    override val buttonAddLabel: StringResource
        get() = AndroidStringResource(R.string.my_booking_checked_bag_add)
    override val buttonAddMoreLabel: StringResource
        get() = AndroidStringResource(R.string.my_booking_checked_bag_add_more)

    suspend operator fun invoke(
        bound: Bound,
        order: Order,
    ): OfferSectionUiModel {

        // Flights are skipped when there is no booking or no baggage category for their segment.
        // toMap keeps bound.flightList order, which the first-section pick below relies on. A
        // repeated flight key keeps its last category.
        val findCategoryBySegmentMap: Map<Flight, MyBookingCategory> = bound.flightList.mapNotNull { flight ->
            val category = order.myBooking?.getCategoryBySegmentAndType(flight.segmentId, ancillaryCategory)
                ?: return@mapNotNull null
            flight to category
        }.toMap()

        // Filter out offers reaching quota
        val availableOfferForFlightMap = findCategoryBySegmentMap.mapValues { (flight, category) ->
            removeOffersWithReachedQuota(order, flight, category)
        }

        // Passengers are mapped from the quota-filtered category, so removed offers never reach
        // the UI models.
        val flightBaggagesMap = availableOfferForFlightMap.mapValues { (flight, baggage) ->
            passengerUiModelMapper(order, flight, legSpecific, bound, baggage, ancillaryCategory)
        }

        val checkedBaggageSectionUiModels = flightBaggagesMap.map { (flight, passengers) ->
            val segments = order.segmentEndpoints(flight)
            // The header shows only when legSpecific is set and the bound has at least two
            // flights, so a one-flight bound never shows it.
            val showSegmentHeader = legSpecific && bound.flightList.size > 1
            val categoryButtons = getCategoryButton(passengers, getNavDirections(flight))?.toImmutableList()

            ItinerarySectionUiModel.from(
                segmentTitle = segments,
                showTitle = showSegmentHeader,
                passengers = passengers.filterPassengerAncillaries(),
                buttons = categoryButtons
            )
        }

        // Keep only the first section having offers or allowances, falling back to the first section
        val buttonList = if (checkedBaggageSectionUiModels.isNotEmpty()) {
            // With sections for flights A and B, where only B has a passenger with offers or
            // allowances, B is kept. If neither has any, A is kept.
            listOf(
                checkedBaggageSectionUiModels.firstOrNull { section ->
                    section.passengers.any { passenger -> passenger.offersOrAllowances.isNotEmpty() }
                } ?: checkedBaggageSectionUiModels.first()
            )
        } else {
            // If no flight matched, there are no sections, and createOfferSection receives an
            // empty list.
            emptyList()
        }

        val title = order.firstMyBookingCategoryItem(bound, ancillaryCategory)
        return createOfferSection(
            item = title,
            segmentsData = buttonList,
            order = order
        )
    }
    /**
     * Returns a copy of the category in which each passenger keeps only the offers whose sellable
     * quantity for that variant, segment and passenger is above zero.
     */
    private fun removeOffersWithReachedQuota(order: Order, flight: Flight, category: MyBookingCategory): MyBookingCategory {
        val filteredPassengers = category.passengers.map { passenger ->
            val filteredOffers = passenger.offers.filter { offer ->
                val quantity = order.mobileOffers?.sellableNumberOfItems(offer.variant, flight.segmentId.segmentId, passenger.passengerId) ?: 0
                quantity > 0
            }
            passenger.copy(offers = filteredOffers)
        }

        return category.copy(passengers = filteredPassengers)
    }
}
