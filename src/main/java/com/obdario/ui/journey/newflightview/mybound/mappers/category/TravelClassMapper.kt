/*
 * Builds the travel-class offer section for one bound. Each flight gets its own travel-class
 * category, which describes the travel class or upgrade state of the first passenger left by
 * filterInfant. The passenger mapper turns each category into passenger models, and each result is
 * wrapped in an itinerary section. All sections go to the base class's createOfferSection. Upgrade
 * state is read from the order's mobile upgrade offer, matched to each flight by segment id.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers.category

import com.obdario.R
import com.obdario.data.order.model.filterInfant
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.MyBookingAllowance
import com.obdario.data.order.remote.model.MyBookingCategory
import com.obdario.data.order.remote.model.MyBookingPassenger
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.newflightview.mybound.mappers.ConstructCategorySubtitle
import com.obdario.ui.journey.newflightview.mybound.mappers.PassengerUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance each time this mapper is injected, since it is a factory.
 */
@Factory
class TravelClassMapper(
    protected val passengerUiModelMapper: PassengerUiModelMapper,
    override val constructCategorySubtitle: ConstructCategorySubtitle,
) : CategoryMapper() {

    /**
     * Passed to the passenger mapper so that the passenger rows are built for the travel-class
     * category.
     */
    override val ancillaryCategory: AncillaryCategory = AncillaryCategory.TRAVEL_CLASS

    /**
     * Always true here. It makes every flight its own section and lets section titles show when
     * the bound has more than one flight.
     */
    val legSpecific: Boolean = true

    /**
     * No add button label is given because travel class is not added like other ancillaries;
     * no add button shows for it.
     */
    override val buttonAddLabel: StringResource?
        get() = null

    override val buttonAddMoreLabel: StringResource?
        get() = null

    /**
     * The bound must have at least one flight, because the header item uses first() and would
     * throw NoSuchElementException on an empty list.
     */
    operator fun invoke(
        bound: Bound,
        order: Order,
    ): OfferSectionUiModel {
        // associateWith keeps the bound's flight order. Flights that are equal to each other
        // collapse into one entry, so they produce one section.
        val travelClassByFlight = bound.flightList.associateWith { flight ->
            createTravelClassCategory(order, flight)
        }
        // A bound of two flights gives two sections, each titled with its segment endpoints. A
        // single-flight bound gives one section with its title hidden.
        val segments = travelClassByFlight
            .mapValues { (flight, category) ->
                passengerUiModelMapper(
                    order = order,
                    flight = flight,
                    legSpecific = legSpecific,
                    bound = bound,
                    category = category,
                    ancillaryCategory = ancillaryCategory,
                )
            }
            .map { (flight, passengersWithCheckIn) ->
                ItinerarySectionUiModel.from(
                    segmentTitle = order.segmentEndpoints(flight),
                    showTitle = legSpecific && bound.flightList.size > 1,
                    passengers = passengersWithCheckIn,
                    buttons = null,
                )
            }

        // The header item is rebuilt from the first flight only, so its allowance reflects that
        // flight's state even when later flights differ.
        return createOfferSection(
            item = createTravelClassCategory(order, bound.flightList.first()),
            segmentsData = segments,
            order = order
        )
    }

    /**
     * Returns a category with at most one passenger. The passenger list is empty when no passenger
     * remains after filterInfant.
     */
    fun createTravelClassCategory(
        order: Order,
        flight: Flight
    ): MyBookingCategory = MyBookingCategory(
        category = AncillaryCategory.TRAVEL_CLASS,
        subcategory = "Travel class",
        shortDescription = "",
        isIncluded = null,
        passengers = order.passengers.filterInfant().firstOrNull()
            ?.let { passenger ->
                val flights = order.mobileOffers?.oneUpgradeOffer?.booking?.flights
                    ?.filter { it.segmentInfo.segmentId == flight.segmentId.segmentId }
                // True only if some matching flight has an upgrade with status IN_PROGRESS. A
                // missing offer, flight list or upgrade list counts as false.
                val isUpgradeInProgress = flights?.any { f ->
                    f.upgrades?.any { ug -> ug.upgradeStatus == "IN_PROGRESS" } == true
                } == true
                // Only the first waitlisted upgrade is used, found by scanning the matching
                // flights in order and then their upgrades in order.
                val waitlistUpgrade = flights
                    ?.flatMap { f -> f.upgrades.orEmpty() }
                    ?.firstOrNull { ug -> ug.upgradeStatus == "WAITLISTED" }
                // The Triple holds the title, subtitle and variant string ids in that order, and
                // both cases share the same subtitle text. A waitlisted upgrade between any other
                // pair of classes yields null, so the state check falls through to the later
                // branches.
                val waitlistLabels = waitlistUpgrade?.let { ug ->
                    when {
                        ug.isEconomyToPremiumEconomy() -> Triple(
                            R.string.my_booking_travel_class_upgrade_on_waitlist_to_pe_title,
                            R.string.my_booking_travel_class_upgrade_on_waitlist_text,
                            R.string.my_booking_travel_class_upgrade_on_waitlist_to_pe_section_title
                        )

                        ug.isEconomyToBusiness() || ug.isPremiumEconomyToBusiness() -> Triple(
                            R.string.my_booking_travel_class_upgrade_on_waitlist_to_business_title,
                            R.string.my_booking_travel_class_upgrade_on_waitlist_text,
                            R.string.my_booking_travel_class_upgrade_on_waitlist_to_business_section_title
                        )

                        else -> null
                    }
                }
                // Priority is waitlist, then upgrade in progress, then booked class. For example,
                // a flight with both a waitlisted economy to premium economy upgrade and an
                // upgrade in progress shows the premium economy waitlist labels.
                val allowance = when {
                    waitlistLabels != null -> {
                        MyBookingAllowance(
                            includedInTierBenefit = false,
                            isHighlight = false,
                            isBottomText = false,
                            titleResource = AndroidStringResource(
                                waitlistLabels.first
                            ),
                            subtitleResource = AndroidStringResource(
                                waitlistLabels.second
                            ),
                            variantResource = AndroidStringResource(
                                waitlistLabels.third
                            ),
                        )
                    }

                    // The same in-progress string is used for both the title and the variant, and
                    // the subtitle is left empty.
                    isUpgradeInProgress -> {
                        MyBookingAllowance(
                            includedInTierBenefit = false,
                            isHighlight = false,
                            isBottomText = false,
                            titleResource = AndroidStringResource(
                                R.string.flight_info_travel_class_upgrade_in_progress
                            ),
                            subtitleResource = EmptyStringResource(),
                            variantResource = AndroidStringResource(
                                R.string.flight_info_travel_class_upgrade_in_progress
                            ),
                        )
                    }

                    else -> {
                        // Business is checked first, then economy, then premium economy. If none
                        // of them matches, the title and variant are both null.
                        val travelClassStringRes = when {
                            flight.isBusiness() -> R.string.flight_information_business_class
                            flight.isEconomy() -> R.string.flight_information_economy_class
                            flight.isPremiumEconomy() -> R.string.flight_information_premium_economy_class
                            else -> null
                        }
                        MyBookingAllowance(
                            includedInTierBenefit = false,
                            isHighlight = false,
                            isBottomText = false,
                            titleResource = travelClassStringRes?.let(
                                ::AndroidStringResource
                            ),
                            subtitleResource = EmptyStringResource(),
                            variantResource = travelClassStringRes?.let(
                                ::AndroidStringResource
                            ),
                        )
                    }
                }
                // A single allowance per passenger carries the travel-class state; no price is
                // shown for it.
                listOf(
                    MyBookingPassenger(
                        passengerId = passenger.id.passengerId,
                        firstName = passenger.firstName ?: "",
                        lastName = passenger.lastName ?: "",
                        offers = emptyList(),
                        allowances = listOf(allowance)
                    )
                )
            }
            ?: emptyList(),
        titleResource = AndroidStringResource(R.string.my_booking_travel_class_category_label),
    )
}
