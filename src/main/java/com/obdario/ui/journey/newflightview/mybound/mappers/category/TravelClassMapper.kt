package com.obdario.ui.journey.newflightview.mybound.mappers.category

import com.obdario.R
import com.obdario.data.order.model.filterInfant
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.ObdarioAmount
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

@Factory
class TravelClassMapper(
    protected val passengerUiModelMapper: PassengerUiModelMapper,
    override val constructCategorySubtitle: ConstructCategorySubtitle,
) : CategoryMapper() {

    override val ancillaryCategory: AncillaryCategory = AncillaryCategory.TRAVEL_CLASS

    /**
     * Travel class is mapped per flight rather than per bound, and this flag is passed on to the
     * passenger mapper and the section builder.
     */
    val legSpecific: Boolean = true

    /**
     * No add button label is given because travel class is not added like other ancillaries;
     * isAddVisible is also false below.
     */
    override val buttonAddLabel: StringResource?
        get() = null

    override val buttonAddMoreLabel: StringResource?
        get() = null

    operator fun invoke(
        bound: Bound,
        order: Order,
    ): OfferSectionUiModel {
        // Each flight gets its own category so that per-leg upgrade state feeds the passenger rows
        // for that leg.
        val travelClassByFlight = bound.flightList.associateWith { flight ->
            createTravelClassCategory(order, flight)
        }
        val segments = travelClassByFlight
            .mapValues { (flight, category) ->
                passengerUiModelMapper(
                    order = order,
                    flight = flight,
                    legSpecificMapping = legSpecific,
                    bound = bound,
                    category = category,
                    ancillaryCategory = ancillaryCategory,
                    addNavigationChevron = true,
                )
            }
            .map { (flight, passengersWithCheckIn) ->
                ItinerarySectionUiModel.from(
                    flight = order.segmentEndpoints(flight),
                    isLeg = legSpecific && bound.flightList.size > 1,
                    passengersWithCheckIn = passengersWithCheckIn,
                    null,
                )
            }

        // The section-level category is always built from the first flight only, so its title and
        // passenger state reflect that leg; flightList.first() throws if the bound has no flights.
        return createOfferSection(
            category = createTravelClassCategory(order, bound.flightList.first()),
            segments = segments,
            order = order
        )
    }

    fun createTravelClassCategory(
        order: Order,
        flight: Flight
    ): MyBookingCategory = MyBookingCategory(
        category = AncillaryCategory.TRAVEL_CLASS,
        subcategory = "Travel class",
        shortDescription = "",
        isIncluded = null,
        passengers = filterInfant(order.passengers).firstOrNull()
            ?.let { passenger ->
                val flights = order.mobileOffers?.oneUpgradeOffer?.booking?.flights
                    ?.filter { it.segmentInfo.segmentId == flight.segmentId }
                // Upgrade state is read only for offer flights whose segmentId matches this
                // flight, so a waitlisted or in-progress upgrade on one leg does not mark the
                // other legs.
                val isUpgradeInProgress = flights?.any { f ->
                    f.upgrades?.any { ug -> ug.upgradeStatus == "IN_PROGRESS" } == true
                } == true
                // Only the first WAITLISTED upgrade across the matching flights is used; any
                // further waitlisted entries are ignored.
                val waitlistUpgrade = flights
                    ?.flatMap { f -> f.upgrades.orEmpty() }
                    ?.firstOrNull { ug -> ug.upgradeStatus == "WAITLISTED" }
                val waitlistLabels = waitlistUpgrade?.let { ug ->
                    when {
                        // Each Triple holds title, subtitle and section title resources, read back
                        // as first, second and third in the waitlist allowance.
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
                // Precedence is waitlisted, then in progress, then the booked class: a waitlist
                // label wins even when another upgrade on the same segment is IN_PROGRESS.
                val allowance = when {
                    // waitlistLabels is null both when nothing is waitlisted and when the
                    // waitlisted upgrade is a direction not matched above, and either case falls
                    // through to the in-progress or booked-class branches.
                    waitlistLabels != null -> {
                        MyBookingAllowance(
                            "",
                            false,
                            false,
                            null,
                            null,
                            null,
                            1,
                            price = ObdarioAmount("", ""),
                            originalPrice = ObdarioAmount("", ""),
                            code = "",
                            isSelected = false,
                            isUpgrade = true,
                            title = AndroidStringResource(
                                waitlistLabels.first
                            ),
                            subtitle = AndroidStringResource(
                                waitlistLabels.second
                            ),
                            sectionTitle = AndroidStringResource(
                                waitlistLabels.third
                            ),
                        )
                    }

                    isUpgradeInProgress -> {
                        MyBookingAllowance(
                            "",
                            false,
                            false,
                            null,
                            null,
                            null,
                            1,
                            price = ObdarioAmount("", ""),
                            originalPrice = ObdarioAmount("", ""),
                            code = "",
                            isSelected = false,
                            isUpgrade = true,
                            title = AndroidStringResource(
                                R.string.flight_info_travel_class_upgrade_in_progress
                            ),
                            subtitle = EmptyStringResource(),
                            sectionTitle = AndroidStringResource(
                                R.string.flight_info_travel_class_upgrade_in_progress
                            ),
                        )
                    }

                    else -> {
                        // A flight that matches none of the three classes yields a null title and
                        // section title rather than a fallback label.
                        val travelClassStringRes = when {
                            flight.isBusiness() -> R.string.flight_information_business_class
                            flight.isEconomy() -> R.string.flight_information_economy_class
                            flight.isPremiumEconomy() -> R.string.flight_information_premium_economy_class
                            else -> null
                        }
                        // Unlike the two upgrade branches, isUpgrade is not set here, so the
                        // booked-class allowance keeps the constructor default.
                        MyBookingAllowance(
                            "",
                            false,
                            false,
                            null,
                            null,
                            null,
                            1,
                            price = ObdarioAmount("", ""),
                            originalPrice = ObdarioAmount("", ""),
                            code = "",
                            isSelected = false,
                            title = travelClassStringRes?.let(
                                ::AndroidStringResource
                            ),
                            subtitle = EmptyStringResource(),
                            sectionTitle = travelClassStringRes?.let(
                                ::AndroidStringResource
                            ),
                        )
                    }
                }
                // A single allowance per passenger carries the travel-class state; the price
                // fields hold empty amounts because no price is shown for it.
                listOf(
                    MyBookingPassenger(
                        passengerId = passenger.id,
                        firstName = passenger.firstName ?: "",
                        lastName = passenger.lastName ?: "",
                        details = emptyList(),
                        allowances = listOf(allowance)
                    )
                )
            }
            ?: emptyList(),
        categoryTitle = AndroidStringResource(R.string.my_booking_travel_class_category_label),
        isAddVisible = false,
    )
}
