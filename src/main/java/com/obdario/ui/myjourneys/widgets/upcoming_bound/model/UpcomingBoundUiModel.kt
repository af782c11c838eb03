/*
 * Builds the display model for an upcoming journey bound card. The card holds a route title, a
 * departure line, a stop-over label, a primary action button and a row of purchasable offer tiles.
 * The companion's from is the only way to create it, because the constructor is private. from gets
 * the action button from FlightActionButtonUiModel.from and fills the offer list through
 * initOffers. initOffers calls a series of add* helpers in a fixed order. Each helper checks
 * whether its offer data is present and, if so, appends a tile built by the matching init*
 * factory. Every factory fills the same fields: title, price tag, hero texts and image, OfferType,
 * and the navigation action.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound.model

import android.text.style.StrikethroughSpan
import com.obdario.R
import com.obdario.base.bdui.domain.model.Tier
import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.data.offers.model.hasOnlyWaitListOption
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.journey.offers.model.LowestPriceGetOffersServiceItem
import com.obdario.domain.journey.preorder_meal.model.MealOfferStatus
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.getBoardingPass
import com.obdario.domain.order.model.getCityName
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.SpannableStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ktx.ui.resources.TemplateStringResource
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.FlightInfoWithOffersUiModel
import com.obdario.ui.journey.widgets.OfferType
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToAncillary
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToMealOffer
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToSeatOffer
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToUpgradeOffer
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.model.FlightActionButtonUiModel
import com.obdario.util.CurrencyUtil
import com.obdario.util.DateTimeUtil
import com.obdario.util.formatLocalHoursAndMinutes

/**
 * Immutable snapshot of one bound card. upcomingFlightKey is the key of the bound's first flight,
 * which may differ from the flight whose offers populate offerItems. stopOver and actionButton are
 * null when there is nothing to show.
 */
data class UpcomingBoundUiModel private constructor(
    val stopOver: AndroidStringResource?,
    val flightTitle: AndroidStringResource,
    val upcomingFlightKey: OrderFlightKey,
    val departureDate: StringResource,
    val actionButton: FlightActionButtonUiModel?,
    val offerItems: List<UpcomingBoundOfferUiModel>,
) {
    /**
     * Kinds of primary action a bound card can represent.
     */
    enum class ActionType {
        CheckIn,
        BoardingPass,
        Booking,
        Profile,
    }

    companion object {
        /**
         * Assembles the card from domain data. locations resolves location codes to city names for
         * the title and the stop-over text. boardingPasses is optional, and eligibilities supplies
         * the check-in state for the given flight. Offers are keyed by flight.flightKey, while
         * upcomingFlightKey comes from the bound, so callers may pass a flight other than the
         * bound's first one.
         */
        fun from(
            bound: Bound,
            flight: Flight,
            currentAppUserPassengerId: PassengerId?,
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            profileTier: Tier?,
            locations: Map<String, @JvmSuppressWildcards Any?>,
            isSinglePax: Boolean,
            boardingPasses: Map<String, ObdarioBoardingPass>?,
            eligibilities: ObdarioEligibilities
        ): UpcomingBoundUiModel {
            // safeLet returns a nullable list, and orEmpty turns a missing result into an empty
            // list, so the card shows no offers rather than failing when there is no current
            // passenger.
            val offerItems = safeLet(currentAppUserPassengerId, flightInfoWithOffersUiModel) { passengerId, flightInfoWithOffers ->
                initOffers(flight.flightKey, passengerId, isSinglePax, flightInfoWithOffers, profileTier)
            }.orEmpty()
            // The boarding pass is looked up only when a passenger id exists, and it is matched by
            // the flight's segmentId. Check-in eligibility is resolved from both segmentId and
            // boundId.
            val actionButton = FlightActionButtonUiModel.from(
                bound,
                flight,
                currentAppUserPassengerId,
                currentAppUserPassengerId?.let { boardingPasses?.getBoardingPass(it, flight.segmentId) },
                eligibilities.getCheckInEligibilityForFlight(flight.segmentId, flight.boundId)
            )
            // An unresolved city becomes an empty string, so the title can degrade to just the
            // dash, for example "-Paris". A bound without a first flight gets an empty departure
            // text instead of a null value.
            return UpcomingBoundUiModel(
                flightTitle = AndroidStringResource(R.string.x_dash_y, bound.getDepartureCity(locations).orEmpty(), bound.getArrivalCity(locations).orEmpty()),
                departureDate = bound.firstFlight?.formatDepartureDateTime() ?: StaticStringResource(""),
                stopOver = getStopOvers(bound, locations),
                upcomingFlightKey = bound.firstFlightInTheBoundKey,
                actionButton = actionButton,
                offerItems = offerItems
            )
        }

        /**
         * Picks the departure text in three cases. On time, or delayed without an estimate, it
         * shows departureString as is. When an estimated time exists and the flight is not on
         * time, it builds "<date> / <scheduled> <estimated>" and strikes through the scheduled
         * time. For example, scheduled 10:15 and estimated 10:45 render as "<date> / 10:15 10:45",
         * with 10:15 crossed out.
         */
        private fun Flight.formatDepartureDateTime(): StringResource {
            return when {
                isOnTime() -> {
                    StaticStringResource(departureString)
                }

                // The when condition does not smart-cast this property, so checkNotNull below
                // re-asserts it. If the value were null on that second read, it would throw
                // IllegalStateException.
                estimatedDepartureTime != null -> {
                    val scheduledTime = formatLocalHoursAndMinutes(scheduledDepartureTime)
                    val dateTimeString = TemplateStringResource(
                        "%s / %s %s",
                        DateTimeUtil.format(departure.dateTime, "EEE dd.MM.yyyy"),
                        scheduledTime,
                        formatLocalHoursAndMinutes(checkNotNull(estimatedDepartureTime))
                    )
                    // A new span instance is created per call, so the resulting resources never
                    // share a span object.
                    val strikeThroughSpan = StrikethroughSpan()
                    // The span is keyed by the scheduled time text, so only that piece of the
                    // template is struck through. The estimated time keeps normal styling.
                    val spanReplacements = mapOf(StaticStringResource(scheduledTime) to listOf(strikeThroughSpan))
                    SpannableStringResource(dateTimeString, spanReplacements)
                }

                else -> StaticStringResource(departureString)
            }
        }

        /**
         * Chooses the stop-over label from the number of flights in the bound. One flight, or an
         * empty list, gives null, which means a direct bound with no label.
         */
        private fun getStopOvers(bound: Bound, locations: Map<String, @JvmSuppressWildcards Any?>) = when {
            // With exactly two legs, the connection city is where the first leg arrives.
            // getCityName resolves it through the same locations map used for the title.
            bound.flightList.size == 2 -> {
                AndroidStringResource(R.string.myjourneys_text_segment_via, getCityName(locations, bound.flightList[0].arrival.locationCode))
            }

            // Three or more legs show a generic several-segments text instead of naming each
            // connection.
            bound.flightList.size > 2 -> {
                AndroidStringResource(R.string.myjourneys_text_several_segments)
            }

            else -> null
        }

        /**
         * Collects offer tiles in a fixed insertion order: upgrade, baggage, seat, meal, sport,
         * wifi, then lounge and priority. offerItems keeps this order. Each helper appends at most
         * one tile, so the list holds at most eight entries.
         */
        private fun initOffers(
            upcomingFlightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            isSinglePax: Boolean,
            flightInfoWithOffers: FlightInfoWithOffersUiModel,
            tier: Tier?
        ) = mutableListOf<UpcomingBoundOfferUiModel>().also { offers ->
            flightInfoWithOffers.addTravelClassUpgradeOffer(upcomingFlightKey, currentAppUserPassengerId, offers)
            flightInfoWithOffers.addBaggageOffer(upcomingFlightKey, offers)
            flightInfoWithOffers.addSeatOffer(upcomingFlightKey, currentAppUserPassengerId, offers)
            flightInfoWithOffers.addMealOffer(upcomingFlightKey, flightInfoWithOffers.onboardMenuEnabled, currentAppUserPassengerId, offers)
            flightInfoWithOffers.addSportOffer(upcomingFlightKey, offers)
            // Wifi is hidden only for the PLATINUM_LUMO tier level. A null tier still gets wifi,
            // because null is not equal to that level.
            if (tier?.level != TierLevel.PLATINUM_LUMO) {
                flightInfoWithOffers.addWifiOffer(upcomingFlightKey, offers)
            }
            when {
                // Lounge and priority are skipped only for a single passenger with a high tier. A
                // null tier makes the comparison false, so those offers are added.
                isSinglePax && tier?.isHighTier() == true -> {
                    /*No-Op*/
                }

                else -> {
                    flightInfoWithOffers.addLoungeOffer(upcomingFlightKey, offers)
                    flightInfoWithOffers.addPriorityServicesOffer(upcomingFlightKey, offers)
                }
            }
        }

        private inline fun FlightInfoWithOffersUiModel.addTravelClassUpgradeOffer(upcomingFlightKey: OrderFlightKey, currentAppUserPassengerId: PassengerId, offers: MutableList<UpcomingBoundOfferUiModel>) {
            // The upgrade tile appears only when the model reports a class-upgrade offer. Its
            // waitlist or regular variant is decided inside initUpgradeOffer.
            if (hasTravelClassUpgradeOffer()) {
                offers.add(initUpgradeOffer(upcomingFlightKey, currentAppUserPassengerId, this))
            }
        }

        private inline fun FlightInfoWithOffersUiModel.addBaggageOffer(upcomingFlightKey: OrderFlightKey, offers: MutableList<UpcomingBoundOfferUiModel>) {
            // At most one bag tile is added. Carry-on takes precedence, so when both offers exist,
            // only the carry-on price and offer are used.
            if (carryOnBagOffer != null || checkedOrHeavyBagOffer != null) {
                offers.add(initBagOffer(upcomingFlightKey, carryOnBagOffer ?: checkedOrHeavyBagOffer))
            }
        }

        private inline fun FlightInfoWithOffersUiModel.addSeatOffer(upcomingFlightKey: OrderFlightKey, currentAppUserPassengerId: PassengerId, offers: MutableList<UpcomingBoundOfferUiModel>) {
            // Both the availability flag and a non-null seatOffer are required; either one alone
            // adds nothing.
            if (hasSeatOffer && seatOffer != null) {
                offers.add(initSeatOffer(upcomingFlightKey, currentAppUserPassengerId, seatOffer))
            }
        }

        private inline fun FlightInfoWithOffersUiModel.addMealOffer(
            upcomingFlightKey: OrderFlightKey,
            isOnboardMenuEnabled: Boolean,
            currentAppUserPassengerId: PassengerId,
            offers: MutableList<UpcomingBoundOfferUiModel>
        ) {
            // A meal tile is added only for AVAILABLE status, even if mealOffer is null; the price
            // tag then falls back to the default. isOnboardMenuEnabled decides whether navigation
            // opens with a pre-order-only menu or with no menu.
            if (mealOfferStatus == MealOfferStatus.AVAILABLE) {
                offers.add(initMealOffer(
                    upcomingFlightKey,
                    currentAppUserPassengerId,
                    if (isOnboardMenuEnabled) MenuState.OnlyPreOrderMenu else MenuState.NoMenu,
                    mealOffer
                ))
            }
        }

        private inline fun FlightInfoWithOffersUiModel.addLoungeOffer(
            upcomingFlightKey: OrderFlightKey,
            offers: MutableList<UpcomingBoundOfferUiModel>
        ) {
            // A lounge offer with zero or negative availableNumberItems is dropped, so sold-out
            // lounges never show a tile.
            loungeOffer?.let {
                if(it.availableNumberItems > 0) {
                    offers.add(initLoungeOffer(upcomingFlightKey, it))
                }
            }
        }

        private inline fun FlightInfoWithOffersUiModel.addSportOffer(
            upcomingFlightKey: OrderFlightKey,
            offers: MutableList<UpcomingBoundOfferUiModel>
        ) {
            // Sport needs only a non-null offer. No count or status is checked, unlike lounge and
            // meal.
            if (sportOffer != null) {
                offers.add(initSportOffer(upcomingFlightKey, sportOffer))
            }
        }

        private inline fun FlightInfoWithOffersUiModel.addWifiOffer(
            upcomingFlightKey: OrderFlightKey,
            offers: MutableList<UpcomingBoundOfferUiModel>
        ) {
            // Wifi is added whenever the offer exists. The tier check happens in initOffers.
            wifiOffer?.let {
                offers.add(initWiFiOffer(upcomingFlightKey, it))
            }
        }

        private inline fun FlightInfoWithOffersUiModel.addPriorityServicesOffer(
            upcomingFlightKey: OrderFlightKey,
            offers: MutableList<UpcomingBoundOfferUiModel>
        ) {
            // Priority is added whenever the offer exists. The tier and passenger-count check
            // happens in initOffers.
            priorityOffer?.let {
                offers.add(initPriorityServicesOffer(upcomingFlightKey, it))
            }
        }

        /**
         * Builds the class-upgrade tile. isWaitListOnly switches the hero title and caption, the
         * OfferType, and the flag passed to NavigateToUpgradeOffer. The title field uses the same
         * string resource in both cases.
         */
        private fun initUpgradeOffer(
            upcomingFlightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            flightUiModel: FlightInfoWithOffersUiModel
        ): UpcomingBoundOfferUiModel {
            // hasOnlyWaitListOption is called on a list that may be null, because
            // classUpgradesForPassengers and its upgrades are both optional.
            val isWaitListOnly = flightUiModel.classUpgradesForPassengers?.upgrades.hasOnlyWaitListOption()
            // The price comes from the first upgrade's payment options only. A missing money price
            // becomes 0.0 and missing points become 0 before formatPriceTag.
            return UpcomingBoundOfferUiModel(
                title = AndroidStringResource(R.string.flight_information_business_upgrade_waitlist_offer_title),
                priceTag = CurrencyUtil.formatPriceTag(
                    flightUiModel.classUpgradesForPassengers?.upgrades?.firstOrNull()?.paymentOptions?.money?.currency,
                    flightUiModel.classUpgradesForPassengers?.upgrades?.firstOrNull()?.paymentOptions?.money?.price ?: 0.0,
                    flightUiModel.classUpgradesForPassengers?.upgrades?.firstOrNull()?.paymentOptions?.points?.price ?: 0
                ),
                heroTitle = when {
                    isWaitListOnly -> AndroidStringResource(R.string.flight_information_business_upgrade_waitlist_offer_title)
                    else -> AndroidStringResource(R.string.flight_information_business_upgrade_offer_title)
                },
                heroCaption = when {
                    isWaitListOnly -> AndroidStringResource(R.string.flight_information_business_upgrade_waitlist_offer_text)
                    else -> AndroidStringResource(R.string.flight_information_business_upgrade_offer_text)
                },
                heroImageContentDescription = AndroidStringResource(R.string.not_optimized_accessibility),
                heroImageResource = AndroidImageResource(R.drawable.business_class_hero_image),
                offerType = if (isWaitListOnly) OfferType.TRAVEL_CLASS_WAITLIST else OfferType.TRAVEL_CLASS_UPGRADE,
                flightAction = NavigateToUpgradeOffer(upcomingFlightKey, currentAppUserPassengerId, isWaitListOnly)
            )
        }

        /**
         * Builds the meal tile from the lowest offered price. The amount is passed as nullable to
         * formatPriceTagWithDefaultValue, which decides the fallback display. Points go through
         * toInt, defaulting to 0 when absent.
         */
        private fun initMealOffer(
            upcomingFlightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            menuState: MenuState,
            mealOffer: LowestPriceGetOffersServiceItem?
        ): UpcomingBoundOfferUiModel {
            // The navigation action carries the chosen menuState, so the meal screen knows whether
            // an onboard menu is shown alongside pre-order.
            return UpcomingBoundOfferUiModel(
                title = AndroidStringResource(R.string.meals_offer_available_title),
                priceTag = CurrencyUtil.formatPriceTagWithDefaultValue(
                    mealOffer?.lowestPrice?.money?.currencyCode,
                    mealOffer?.lowestPrice?.money?.amount,
                    mealOffer?.lowestPrice?.points?.amount?.toInt() ?: 0
                ),
                heroTitle = AndroidStringResource(R.string.meals_offer_available_title),
                heroCaption = AndroidStringResource(R.string.meals_offer_available_text),
                heroImageContentDescription = AndroidStringResource(R.string.not_optimized_accessibility),
                heroImageResource = AndroidImageResource(R.drawable.obdario_preorder_meal),
                offerType = OfferType.MEAL,
                flightAction = NavigateToMealOffer(menuState, currentAppUserPassengerId, upcomingFlightKey)
            )
        }

        /**
         * Builds the seat-selection tile from the lowest seat price. The hero reuses the title
         * string, and navigation targets seat selection for this flight and passenger.
         */
        private fun initSeatOffer(
            upcomingFlightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            seatOffer: LowestPriceGetOffersServiceItem?
        ): UpcomingBoundOfferUiModel {
            return UpcomingBoundOfferUiModel(
                title = AndroidStringResource(R.string.asr_flight_view_offer_title),
                priceTag = CurrencyUtil.formatPriceTagWithDefaultValue(
                    seatOffer?.lowestPrice?.money?.currencyCode,
                    seatOffer?.lowestPrice?.money?.amount,
                    seatOffer?.lowestPrice?.points?.amount?.toInt() ?: 0
                ),
                heroTitle = AndroidStringResource(R.string.asr_flight_view_offer_title),
                heroCaption = AndroidStringResource(R.string.asr_flight_view_offer_text),
                heroImageContentDescription = AndroidStringResource(R.string.not_optimized_accessibility),
                heroImageResource = AndroidImageResource(R.drawable.seat_reservation_hero_image),
                offerType = OfferType.ECONOMY_SEAT_SELECTION,
                flightAction = NavigateToSeatOffer(upcomingFlightKey, currentAppUserPassengerId)
            )
        }

        /**
         * Builds the sports-equipment tile from the lowest price. It routes to the generic
         * ancillary flow with the SPORT category instead of a dedicated screen.
         */
        private fun initSportOffer(
            upcomingFlightKey: OrderFlightKey,
            sportEquipmentOffer: LowestPriceGetOffersServiceItem?
        ): UpcomingBoundOfferUiModel {
            return UpcomingBoundOfferUiModel(
                title = AndroidStringResource(R.string.offer_title_sports_equipment),
                priceTag = CurrencyUtil.formatPriceTagWithDefaultValue(
                    sportEquipmentOffer?.lowestPrice?.money?.currencyCode,
                    sportEquipmentOffer?.lowestPrice?.money?.amount,
                    sportEquipmentOffer?.lowestPrice?.points?.amount?.toInt() ?: 0
                ),
                heroTitle = AndroidStringResource(R.string.offer_title_sports_equipment),
                heroCaption = AndroidStringResource(R.string.offer_description_sports_equipment),
                heroImageContentDescription = AndroidStringResource(R.string.not_optimized_accessibility),
                heroImageResource = AndroidImageResource(R.drawable.sports_golf),
                offerType = OfferType.SPORT,
                flightAction = NavigateToAncillary(upcomingFlightKey, AncillaryCategory.SPORT)
            )
        }

        /**
         * Builds the lounge tile. The parameter is non-null here because addLoungeOffer has
         * already unwrapped it and checked availability.
         */
        private fun initLoungeOffer(
            upcomingFlightKey: OrderFlightKey,
            loungeOffer: LowestPriceGetOffersServiceItem
        ): UpcomingBoundOfferUiModel {
            return UpcomingBoundOfferUiModel(
                title = AndroidStringResource(R.string.offer_title_lounge),
                priceTag = CurrencyUtil.formatPriceTagWithDefaultValue(
                    loungeOffer.lowestPrice?.money?.currencyCode,
                    loungeOffer.lowestPrice?.money?.amount,
                    loungeOffer.lowestPrice?.points?.amount?.toInt() ?: 0
                ),
                heroTitle = AndroidStringResource(R.string.offer_title_lounge),
                heroCaption = AndroidStringResource(R.string.offer_description_lounge),
                heroImageContentDescription = AndroidStringResource(R.string.not_optimized_accessibility),
                heroImageResource = AndroidImageResource(R.drawable.offer_lounge_banner),
                offerType = OfferType.LOUNGE,
                flightAction = NavigateToAncillary(upcomingFlightKey, AncillaryCategory.LOUNGE)
            )
        }

        /**
         * Unlike the other ancillary tiles, the bag price uses totalPrice and totalPoints instead
         * of lowestPrice. It goes through formatPriceTag with explicit 0.0 and 0 defaults, so a
         * missing price is formatted as zero rather than through the default-value variant.
         */
        private fun initBagOffer(upcomingFlightKey: OrderFlightKey, bagOffer: LowestPriceGetOffersServiceItem?): UpcomingBoundOfferUiModel {
            return UpcomingBoundOfferUiModel(
                title = AndroidStringResource(R.string.extra_bag_title),
                priceTag = CurrencyUtil.formatPriceTag(
                    bagOffer?.totalPrice?.currencyCode,
                    bagOffer?.totalPrice?.amount ?: 0.0,
                    bagOffer?.totalPoints?.amount?.toInt() ?: 0
                ),
                heroTitle = AndroidStringResource(R.string.extra_bag_offer_title),
                heroCaption = AndroidStringResource(R.string.extra_bag_offer_text),
                heroImageContentDescription = AndroidStringResource(R.string.not_optimized_accessibility),
                heroImageResource = AndroidImageResource(R.drawable.extra_bag_hero_image),
                offerType = OfferType.EXTRA_BAG,
                flightAction = NavigateToAncillary(upcomingFlightKey, AncillaryCategory.BAGGAGE)
            )
        }

        /**
         * The wifi tile sets showFromTag so the price reads as a starting price. Its hero caption
         * is deliberately empty.
         */
        private fun initWiFiOffer(upcomingFlightKey: OrderFlightKey, wiFiOffer: LowestPriceGetOffersServiceItem): UpcomingBoundOfferUiModel {
            return UpcomingBoundOfferUiModel(
                title = AndroidStringResource(R.string.offer_title_wifi_caroussel),
                priceTag = CurrencyUtil.formatPriceTagWithDefaultValue(
                    wiFiOffer.lowestPrice?.money?.currencyCode,
                    wiFiOffer.lowestPrice?.money?.amount,
                    wiFiOffer.lowestPrice?.points?.amount?.toInt() ?: 0,
                    showFromTag = true
                ),
                heroTitle = AndroidStringResource(R.string.offer_title_wifi_caroussel),
                heroCaption = EmptyStringResource(),
                heroImageContentDescription = AndroidStringResource(R.string.not_optimized_accessibility),
                heroImageResource = AndroidImageResource(R.drawable.im_hero_wifi),
                offerType = OfferType.WIFI,
                flightAction = NavigateToAncillary(upcomingFlightKey, AncillaryCategory.WIFI)
            )
        }

        /**
         * Mirrors the wifi tile, with a starting-price tag and an empty hero caption. It routes to
         * the ancillary flow with the PRIORITY category.
         */
        private fun initPriorityServicesOffer(
            upcomingFlightKey: OrderFlightKey,
            priorityServicesOffer: LowestPriceGetOffersServiceItem
        ): UpcomingBoundOfferUiModel {
            return UpcomingBoundOfferUiModel(
                title = AndroidStringResource(R.string.offer_title_priority_caroussel),
                priceTag = CurrencyUtil.formatPriceTagWithDefaultValue(
                    priorityServicesOffer.lowestPrice?.money?.currencyCode,
                    priorityServicesOffer.lowestPrice?.money?.amount,
                    priorityServicesOffer.lowestPrice?.points?.amount?.toInt() ?: 0,
                    showFromTag = true
                ),
                heroTitle = AndroidStringResource(R.string.offer_title_priority_caroussel),
                heroCaption = EmptyStringResource(),
                heroImageContentDescription = AndroidStringResource(R.string.not_optimized_accessibility),
                heroImageResource = AndroidImageResource(R.drawable.im_hero_priority),
                offerType = OfferType.PRIORITY,
                flightAction = NavigateToAncillary(upcomingFlightKey, AncillaryCategory.PRIORITY)
            )
        }
    }
}
