/*
 * Builds the "what's included" UI model for one bound of an order: a passenger filter list plus
 * one offer section per ancillary category. Nine injected category mappers each turn the bound and
 * order into an optional section. They are called in a fixed order, null results are dropped, and
 * the remaining sections are kept only if they pass a per-category visibility rule. The surviving
 * sections go into a persistent list under a fixed title, alongside the filter items.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers

import com.obdario.R
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.journey.newflightview.mybound.components.included.OffersAndAllowancesUiModel
import com.obdario.ui.journey.newflightview.mybound.components.included.PassengerFilterItemsFactory
import com.obdario.ui.journey.newflightview.mybound.mappers.category.BaggageMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.CabinBaggageMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.LoungeMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.MealMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.PriorityMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.SeatMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.SportMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.TravelClassMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.category.WifiMapper
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel
import kotlinx.collections.immutable.toPersistentList
import org.koin.core.annotation.Factory

/**
 * Koin creates a fresh instance on each injection; the class holds no state beyond its mappers.
 */
@Factory
class OffersAndAllowancesUiModelMapper(
    private val cabinBaggageMapper: CabinBaggageMapper,
    private val baggageMapper: BaggageMapper,
    private val mealMapper: MealMapper,
    private val seatMapper: SeatMapper,
    private val wifiMapper: WifiMapper,
    private val sportMapper: SportMapper,
    private val priorityMapper: PriorityMapper,
    private val loungeMapper: LoungeMapper,
    private val travelClassMapper: TravelClassMapper
) {

    suspend operator fun invoke(
        bound: Bound,
        order: Order,
        passengerId: PassengerId?
    ): OffersAndAllowancesUiModel {
        val passengerFilterItemsFactory = PassengerFilterItemsFactory()
        // Each passenger contributes one filter item keyed by its id and labelled with its full
        // name, alongside a localized "all passengers" item.
        val passengerFilterItems = passengerFilterItemsFactory.create(
            order.passengers.map { it.id to StaticStringResource(it.fullName) },
            selectAllItemName = AndroidStringResource(R.string.my_booking_all_passengers)
        )

        // The order of this list is the display order of the sections, independent of how the enum
        // declares its constants.
        val offerSectionsUiModels = listOf(
            AncillaryCategory.CABIN_BAGGAGE,
            AncillaryCategory.BAGGAGE,
            AncillaryCategory.MEAL,
            AncillaryCategory.SEAT,
            AncillaryCategory.WIFI,
            AncillaryCategory.SPORT,
            AncillaryCategory.PRIORITY,
            AncillaryCategory.LOUNGE,
            AncillaryCategory.TRAVEL_CLASS
        ).mapNotNull {
            // Every category mapper receives the same bound and order; a null result means that
            // category produces no section and is removed by mapNotNull.
            when (it) {
                AncillaryCategory.CABIN_BAGGAGE -> cabinBaggageMapper(bound, order)
                AncillaryCategory.BAGGAGE -> baggageMapper(bound, order)
                AncillaryCategory.MEAL -> mealMapper(bound, order)
                AncillaryCategory.SEAT -> seatMapper(bound, order)
                AncillaryCategory.WIFI -> wifiMapper(bound, order)
                AncillaryCategory.SPORT -> sportMapper(bound, order)
                AncillaryCategory.PRIORITY -> priorityMapper(bound, order)
                AncillaryCategory.LOUNGE -> loungeMapper(bound, order)
                AncillaryCategory.TRAVEL_CLASS -> travelClassMapper(bound, order)
                else -> null
            }
        }.filter { offerSectionsUiModel ->
            offerSectionsUiModel.showWhenNotIncluded()
        }.toPersistentList()

        return OffersAndAllowancesUiModel(
            title = AndroidStringResource(R.string.my_booking_whats_included),
            offersOrAllowances = offerSectionsUiModels,
            filterItems = passengerFilterItems
        )
    }

    /**
     * Section is shown, when there is something to show in the section when nothing is included.
     */
    private fun OfferSectionUiModel.showWhenNotIncluded(): Boolean {
        // Sections are filtered after mapping, so a mapper can return a non-null section that is
        // still hidden here. For example, a WIFI section with two itinerary items whose passengers
        // all have empty offersOrAllowances is dropped, while a MEAL section with the same content
        // is kept.
        return when (category) {
            AncillaryCategory.CABIN_BAGGAGE,
            AncillaryCategory.BAGGAGE,
            AncillaryCategory.MEAL,
            AncillaryCategory.SEAT,
            AncillaryCategory.LOUNGE,
            AncillaryCategory.TRAVEL_CLASS -> {
                // For these six categories, one itinerary item is enough, even if no passenger in
                // it has any entry.
                itinerary.isNotEmpty()
            }
            AncillaryCategory.WIFI -> {
                // WIFI needs at least one passenger on some itinerary item with at least one offer
                // or allowance of any kind.
                itinerary.any { itineraryItem ->
                    itineraryItem.passengers.any { passengerOffersUiModel ->
                        passengerOffersUiModel.offersOrAllowances.any()
                    }
                }
            }

            // Any category not listed in this when, such as one outside the nine mapped above,
            // falls to else and is always hidden.
            AncillaryCategory.SPORT,
            AncillaryCategory.PRIORITY -> {
                itinerary.any { itineraryItem ->
                    itineraryItem.passengers.any { passengerOffersUiModel ->
                        passengerOffersUiModel.offersOrAllowances.any {
                            // Only Allowance entries count for SPORT and PRIORITY, so a section
                            // whose passengers hold only other BookingAncillary kinds is hidden.
                            it is BookingAncillary.Allowance
                        }
                    }
                }
            }
            else -> false
        }
    }
}
