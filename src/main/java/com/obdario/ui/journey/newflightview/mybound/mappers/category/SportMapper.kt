/*
 * Builds the sport offer section for one bound of an order. Each flight in the bound is paired
 * with its sport category from the booking, offers that can no longer be sold are dropped, and the
 * rest become passenger UI models. Each flight then becomes an itinerary section with a title and
 * a button. Only one of those sections is passed to the inherited createOfferSection.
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

/**
 * Koin's Factory annotation creates a new mapper each time one is injected.
 */
@Factory
class SportMapper(
    /* injected */
    protected val passengerUiModelMapper: PassengerUiModelMapper,
    override val constructCategorySubtitle: ConstructCategorySubtitle
) : CategoryMapper() {

    var legSpecific: Boolean = false
        private set

    override val ancillaryCategory: AncillaryCategory = AncillaryCategory.SPORT

    /**
     * The plain add label is the add-more label, so the button text is the same whether or not
     * items exist.
     */
    protected override val buttonAddLabel: StringResource get() = buttonAddMoreLabel

    protected override val buttonAddMoreLabel: StringResource
        get() = AndroidStringResource(R.string.my_booking_sport_add_more)

    suspend operator fun invoke(
        bound: Bound,
        order: Order
    ): OfferSectionUiModel {
        // When myBooking is null, every flight maps to null, the map stays empty and the overview
        // list ends up empty.
        val myBooking = order.myBooking

        /*
         * Construct offer section
         */

        // Get sport categories per segment
        val sportsCategoriesPerSegment = bound.flightList.mapNotNull { segment ->
            val segmentSportsCategory =
                myBooking
                    ?.getCategoryBySegmentAndType(segment.segmentId, ancillaryCategory)
                    ?: return@mapNotNull null

            // The map is keyed by Flight; toMap keeps the last pair if the same flight appears
            // twice.
            return@mapNotNull segment to segmentSportsCategory
        }.toMap()

        // Cleanup when system customer ordered all sports available.
        val cleanedUpSportsCategoriesPerSegment = sportsCategoriesPerSegment.mapValues { (segment, sportCategory) ->
            removeOffersWithReachedQuota(order, segment, sportCategory)
        }

        // Transform into passenger UI models per segment
        val segmentOfferUiModels = cleanedUpSportsCategoriesPerSegment.mapValues { (segment, sportsCategory) ->
            passengerUiModelMapper.invoke(order = order, flight = segment, legSpecific = legSpecific, bound = bound, category = sportsCategory, ancillaryCategory = ancillaryCategory)
        }

        // Transform into ItinerarySectionUiModel
        val offerSections = segmentOfferUiModels.map { (segment, passengerOfferItemsPerSegment) ->
            val segmentLegDirectionPair = order.segmentEndpoints(segment)

            // A title is shown only for a leg-specific mapper on a bound with at least two
            // flights; a one-flight bound never gets one.
            val isPartOfALeg = this.legSpecific && bound.flightList.size > 1

            val offerNavDirections = getNavDirections(segment)

            // If getCategoryButton returns null, the section's buttons are null rather than an
            // empty list.
            val buttonLabelWithAction = getCategoryButton(passengerOfferItemsPerSegment, offerNavDirections)

            ItinerarySectionUiModel.from(segmentTitle = segmentLegDirectionPair, showTitle = isPartOfALeg,
                passengers = passengerOfferItemsPerSegment.filterPassengerAncillaries(), buttons = buttonLabelWithAction?.toImmutableList()
            )
        }

        // Show only one itinerary section
        val offerSectionsOverview = if (offerSections.isEmpty()) {
            // With no flights carrying a sport category, there is no section to choose.
            emptyList()
        } else {
            // Show first itinerary section that has sports category item
            // If no sports items exist, show first itinerary section with sports category
            val firstSectionWithOffersOrDefault = offerSections.firstOrNull { itinerarySectionUiModel ->
                itinerarySectionUiModel.passengers.any { passengerOfferItem ->
                    passengerOfferItem.offersOrAllowances.isNotEmpty()
                }
            } ?: offerSections.first()

            // Example: with sections A (no offers) and B (offers), B is chosen; if neither has
            // offers, A is chosen.
            listOf(firstSectionWithOffersOrDefault)
        }

        return createOfferSection(order.firstMyBookingCategoryItem(bound, ancillaryCategory), offerSectionsOverview, order)
    }

    /**
     * An offer is kept only if its sellable count for this segment and passenger is above zero.
     * When mobileOffers is null the count counts as 0, so every offer is removed.
     */
    private fun removeOffersWithReachedQuota(order: Order, segment: Flight, sportsCategory: MyBookingCategory): MyBookingCategory {
        val updatedPassengerOffers = sportsCategory.passengers.map { passengerOffer ->
            val updatedOffers = passengerOffer.offers.filter { offer ->
                (order.mobileOffers?.sellableNumberOfItems(offer.variant, segment.segmentId.segmentId, passengerOffer.passengerId) ?: 0) > 0
            }

            // copy replaces only the offer list and leaves the other passenger fields as they
            // were.
            passengerOffer.copy(offers = updatedOffers)
        }

        return sportsCategory.copy(passengers = updatedPassengerOffers)
    }
}
