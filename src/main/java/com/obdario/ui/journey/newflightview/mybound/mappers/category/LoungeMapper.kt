/*
 * Builds the lounge offer section for one bound. It first collects each flight's lounge booking
 * category. It then maps each of those flights to the passengers who hold lounge offers or
 * allowances. Each flight becomes an itinerary section with its own button, and only one section
 * is kept before it is passed to createOfferSection. Because of @Factory, Koin supplies a new
 * instance wherever one is injected.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers.category

import androidx.compose.runtime.internal.StabilityInferred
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
@StabilityInferred(parameters = 0)
class LoungeMapper(
    protected val passengerUiModelMapper: PassengerUiModelMapper,
    override val constructCategorySubtitle: ConstructCategorySubtitle
) : CategoryMapper() {
    override val ancillaryCategory = AncillaryCategory.LOUNGE

    suspend operator fun invoke(bound: Bound, order: Order): OfferSectionUiModel {
        // Flights with no lounge category are skipped, and so is every flight when myBooking is
        // null. buildMap keeps the flight order of the bound.
        val loungeOffersForBound = buildMap<Flight, MyBookingCategory> {
            for (flight in bound.flightList) {
                val offer = order.myBooking?.getCategoryBySegmentAndType(flight.segmentId, ancillaryCategory)
                    ?: continue
                put(flight, offer)
            }
        }

        // Passengers without any offer or allowance are removed, so a flight can end up with an
        // empty passenger list.
        val loungeOffersByFlight =
            loungeOffersForBound.map { (flight, offer) ->
                flight to passengerUiModelMapper(
                    order = order,
                    flight = flight,
                    legSpecific = legSpecific,
                    bound = bound,
                    category = offer,
                    ancillaryCategory = ancillaryCategory
                ).filter { it.offersOrAllowances.any() }
            }.toMap()

        val itineraryInformation: List<ItinerarySectionUiModel> =
            loungeOffersByFlight.map { (flight, passengers) ->
                val segmentEndpoints = order.segmentEndpoints(flight)
                // Segment titles show only when the mapper is leg specific and the bound has more
                // than one flight. For example, legSpecific true with two flights shows titles,
                // but with one flight it does not.
                val legSpecificSection = legSpecific && bound.flightList.size > 1

                // The button is computed from the unfiltered passengers. So a passenger holding
                // both an offer and an allowance still yields the add-more label, even though the
                // displayed passengers have their offers stripped.
                ItinerarySectionUiModel.from(
                    segmentTitle = segmentEndpoints,
                    showTitle = legSpecificSection,
                    passengers = passengers.filterPassengerAncillaries(),
                    buttons = getCategoryButton(
                        passengers = passengers,
                        navigationAction = getNavDirections(flight)
                    )?.toImmutableList(),
                )
            }.let { sections ->
                // Only a single section is shown: the first one with any offers or allowances
                sections.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        val findFirstWithPurchases =
                            list.firstOrNull { section -> section.passengers.any { it.offersOrAllowances.isNotEmpty() } }
                        // Example: the sections are flight A with no passengers and flight B with
                        // one passenger holding an allowance. B is the one kept. If no section has
                        // any entries, the first section is used.
                        listOf(findFirstWithPurchases ?: list.first())
                    }
                    ?: emptyList()
            }

        // The title and icon come from the bound's first lounge category item, which may not
        // belong to the section that was kept.
        return createOfferSection(
            item = order.firstMyBookingCategoryItem(bound, ancillaryCategory),
            segmentsData = itineraryInformation,
            order = order,
        )
    }

    override val buttonAddLabel: StringResource
        get() = AndroidStringResource(R.string.my_booking_lounge_add)

    /**
     * Lounge shows the same lounge-specific add text whether or not passengers already hold an
     * allowance.
     */
    override val buttonAddMoreLabel: StringResource
        get() = buttonAddLabel

    /**
     * This is passed to the passenger mapper and decides whether section titles show. It starts
     * false and can be changed only inside this class.
     */
    var legSpecific: Boolean = false
        private set
}
