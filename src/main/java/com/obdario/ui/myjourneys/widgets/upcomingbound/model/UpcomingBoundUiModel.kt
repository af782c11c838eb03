/*
 * Builds the display model for one bound in the upcoming-flight widget from order, offer, tier and
 * eligibility data. The companion's from is the single entry point: it derives the route title,
 * the departure text, the stopover label, the action button, a voluntary-denied-boarding note and
 * a list of offer cards. Offer cards are assembled by initOffers, which calls one add helper per
 * offer kind in a fixed order, and each helper calls a matching init builder that fills titles,
 * price text, image, offer type and a navigation action. Nothing is cached or shared between
 * calls; every input arrives as a parameter.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound.model

import android.text.style.StrikethroughSpan
import com.obdario.R
import com.obdario.base.bdui.domain.model.Tier
import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.data.offers.model.hasOnlyWaitListOption
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.journey.offers.model.LowestPriceGetOffersServiceItem
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.getCityName
import com.obdario.domain.order.model.getBoardingPass
import com.obdario.domain.order.model.ObdarioBoardingPassMap
import com.obdario.data.order.model.shared.Location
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
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToAncillary
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToMealOffer
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToSeatOffer
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToUpgradeOffer
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.model.FlightActionButtonUiModel
import com.obdario.util.CurrencyUtil
import com.obdario.util.DateTimeUtil
import com.obdario.util.formatToHoursAndMinutes
import java.time.OffsetDateTime

/**
 * Representation of a bound within an upcoming flight widget.
 *
 * @property stopOver        The stopover information for the flight.
 * @property flightTitle     The title of the flight.
 * @property upcomingFlightKey The key of the first flight in the bound.
 * @property departureDate   The departure date of the flight.
 * @property actionButton    The action button UI model for the flight.
 * @property offerItems      The list of offer items for the flight.
 * @property voluntaryDeniedBoardingNote the note for the passenger if they have opted in, otherwise null
 * */
data class UpcomingBoundUiModel(
    val stopOver: AndroidStringResource?,
    val flightTitle: AndroidStringResource,
    val upcomingFlightKey: OrderFlightKey,
    val departureDate: StringResource,
    val actionButton: FlightActionButtonUiModel?,
    val offerItems: List<UpcomingBoundOfferUiModel>,
    val voluntaryDeniedBoardingNote: VoluntaryDeniedBoardingNote?
) {
    enum class ActionType { CheckIn, BoardingPass, Booking, Profile }

    /**
     * Holds the factory and its private helpers; the model has no behaviour of its own beyond the
     * data class.
     */
    companion object {
        /**
         * Combines one bound with one flight of that bound. The flight supplies the segment and
         * order-bound ids for eligibility and boarding-pass lookups and the flight key for offer
         * actions. The bound supplies the title, the stopovers, the key of its first flight and,
         * through its firstFlight, the departure text. A null passenger id leaves offerItems
         * empty, gives the action button no boarding pass and leaves the note null.
         */
        fun from(
            bound: Bound,
            flight: Flight,
            currentAppUserPassengerId: PassengerId?,
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            profileTier: Tier?,
            locations: Map<String, Location>,
            isSinglePax: Boolean,
            boardingPasses: ObdarioBoardingPassMap?,
            eligibilities: ObdarioEligibilities
        ): UpcomingBoundUiModel {
            // orEmpty turns a null result from safeLet into an empty list, so the widget receives
            // a list of offers even when no passenger id is known.
            val offerItems = safeLet(
                currentAppUserPassengerId,
                flightInfoWithOffersUiModel
            ) { paxId, flightInfo ->
                initOffers(
                    flightKey = flight.flightKey,
                    currentAppUserPassengerId = paxId,
                    isSinglePax = isSinglePax,
                    flightInfoWithOffersUiModel = flightInfo,
                    profileTier = profileTier,
                )
            }.orEmpty()
            // The boarding pass is looked up only when both the passenger id and the pass map are
            // present; otherwise null is passed. Check-in eligibility is resolved for the same
            // segment and order bound that the note below uses.
            val actionButton = FlightActionButtonUiModel.from(
                bound = bound,
                flight = flight,
                currentAppUserPassengerId = currentAppUserPassengerId,
                boardingPass = if (currentAppUserPassengerId != null && boardingPasses != null) boardingPasses.getBoardingPass(
                    currentAppUserPassengerId,
                    flight.segmentId
                ) else null,
                checkInEligibility = eligibilities.getCheckInEligibilityForFlight(
                    flight.segmentId, flight.orderBoundId
                ),
            )

            // Route title formatted with the x_dash_y resource; a city that cannot be resolved
            // from locations becomes an empty string instead of null, so the title is still built.
            val upcomingFlightTitle = AndroidStringResource(
                R.string.x_dash_y,
                bound.getDepartureCity(locations) ?: "",
                bound.getArrivalCity(locations) ?: ""
            )
            // Departure text comes from the bound's first flight, which can differ from the flight
            // passed in when it is a later leg.
            val departureDate = formatDepartureDateTime(bound.firstFlight)
            // Null for a direct bound, so callers can hide the stopover line.
            val stopOver = getStopOvers(bound, locations)

            // Taken from the bound rather than from the flight parameter, so it identifies the
            // first leg even when a later leg drives the button and the offers.
            val upcomingFlightKey = bound.firstFlightInTheBoundKey

            // A note is produced only when a passenger id is known, the flight has check-in
            // eligibility, a voluntary-denied-boarding entry exists for that segment and
            // passenger, and that entry is opted in; any missing step yields null.
            val note: VoluntaryDeniedBoardingNote? =
                if (currentAppUserPassengerId != null) eligibilities.getCheckInEligibilityForFlight(
                    flight.segmentId, flight.orderBoundId
                ) ?.let { checkInEligibility ->

                    checkInEligibility.findVoluntaryDeniedBoarding(flight.segmentId, currentAppUserPassengerId)
                        ?.takeIf { it.isOptedIn }?.let {
                            // SHORT once departure is at most eight hours away or already past.
                            // Example: scheduled 14:00, now 07:00 gives 06:00, which is before
                            // 07:00, so SHORT; at 05:00 it is not before, so LONG.
                            if (flight.scheduledDepartureTime.minusHours(8).isBefore(OffsetDateTime.now())) {
                                VoluntaryDeniedBoardingNote.SHORT
                            }
                            else {
                                VoluntaryDeniedBoardingNote.LONG
                            }
                        }
                } else null

            // Assembles the model from the values computed above; none of them depends on another,
            // so the order of the preceding steps does not change the result.
            return UpcomingBoundUiModel(
                stopOver = stopOver,
                flightTitle = upcomingFlightTitle,
                upcomingFlightKey = upcomingFlightKey,
                departureDate = departureDate,
                actionButton = actionButton,
                offerItems = offerItems,
                voluntaryDeniedBoardingNote = note
            )
        }

        /**
         * Chooses between plain departure text and a delay presentation. On-time flights and
         * flights with no estimated time get the plain string from getDepartureString. Otherwise
         * the text is the day and date, a slash, then the scheduled and estimated times, e.g. "… /
         * 10:15 10:40", where 10:15 is scheduled and 10:40 estimated.
         */
        private fun formatDepartureDateTime(flight: Flight): StringResource {
            val estimatedDepartureTime = flight.getEstimatedDepartureTime()
            return when {
                // Checked first, so an estimated time that is present on an on-time flight is
                // ignored.
                flight.isOnTime() -> StaticStringResource(flight.getDepartureString())
                estimatedDepartureTime != null -> {
                    val scheduledTimeStr = flight.scheduledDepartureTime.formatToHoursAndMinutes()
                    val estimatedTimeStr = estimatedDepartureTime.formatToHoursAndMinutes()
                    // The date part uses the departure dateTime with the "EEE dd.MM.yyyy" pattern,
                    // while both times are formatted to hours and minutes separately.
                    val folded = TemplateStringResource(
                        "%s / %s %s",
                        flight.departure.dateTime.format(DateTimeUtil.buildDateTimeFormatter("EEE dd.MM.yyyy")),
                        scheduledTimeStr,
                        estimatedTimeStr
                    )
                    // The scheduled time is shown struck through next to the estimated time
                    SpannableStringResource(
                        folded,
                        mapOf(StaticStringResource(scheduledTimeStr) to listOf(StrikethroughSpan()))
                    )
                }
                else -> StaticStringResource(flight.getDepartureString())
            }
        }

        /**
         * Derives the stopover label from the number of flights in the bound: exactly two legs
         * name the connecting city, more than two give a generic several-segments text, and zero
         * or one leg returns null.
         */
        private fun getStopOvers(
            bound: Bound,
            locations: Map<String, Location>
        ): AndroidStringResource? {
            // With two legs the connecting city is the arrival location of the first leg, resolved
            // through locations.getCityName; the element is cast to Flight before use.
            return when {
                // One stopover
                bound.flightList.size == 2 -> AndroidStringResource(
                    R.string.myjourneys_text_segment_via,
                    locations.getCityName((bound.flightList[0] as Flight).arrival.locationCode)
                )
                // Multiple stopovers
                bound.flightList.size > 2 -> AndroidStringResource(R.string.myjourneys_text_several_segments)
                // No stopovers (direct flight)
                else -> null
            }
        }

        /**
         * Card order on screen follows call order: upgrade, baggage, seat, meal, sport, wifi,
         * lounge, priority. Each helper decides on its own whether its card is added, so any
         * subset, including none, can result.
         */
        private fun initOffers(
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            isSinglePax: Boolean,
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            profileTier: Tier?,
        ): List<UpcomingBoundOfferUiModel> = buildList {
            addTravelClassUpgradeOffer(
                flightInfoWithOffersUiModel,
                flightKey,
                currentAppUserPassengerId,
                this
            )

            addBaggageOffer(
                flightInfoWithOffersUiModel,
                flightKey,
                this
            )

            addSeatOffer(
                flightInfoWithOffersUiModel,
                flightKey,
                currentAppUserPassengerId,
                this
            )

            addMealOffer(
                flightInfoWithOffersUiModel,
                flightInfoWithOffersUiModel.onboardMenuEnabled,
                flightKey,
                currentAppUserPassengerId,
                this
            )

            addSportOffer(
                flightInfoWithOffersUiModel,
                flightKey,
                this
            )

            // Wifi is left out only for the PLATINUM_LUMO level; a null tier gives a null level,
            // which differs from it, so wifi is then still offered.
            if (profileTier?.level != TierLevel.PLATINUM_LUMO) {
                addWifiOffer(
                    flightInfoWithOffersUiModel,
                    flightKey,
                    this
                )
            }

            // Lounge and priority are dropped only when all three hold: single passenger, a known
            // tier and isHighTier true. Example: a single passenger with no tier still gets both;
            // two passengers with a high tier also get both.
            val canAddLoungeAndPriorityOffers = !isSinglePax || profileTier == null || !profileTier.isHighTier

            if (canAddLoungeAndPriorityOffers) {
                addLoungeOffer(
                    flightInfoWithOffersUiModel,
                    flightKey,
                    this
                )
                addPriorityServicesOffer(
                    flightInfoWithOffersUiModel,
                    flightKey,
                    this
                )
            }
        }

        /**
         * Adds at most one upgrade card, gated by hasTravelClassUpgradeOffer; the
         * waitlist-or-upgrade variant is decided inside initUpgradeOffer.
         */
        private fun addTravelClassUpgradeOffer(
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            list: MutableList<UpcomingBoundOfferUiModel>
        ) {
            if (flightInfoWithOffersUiModel.hasTravelClassUpgradeOffer()) {
                list.add(
                    initUpgradeOffer(flightKey, currentAppUserPassengerId, flightInfoWithOffersUiModel)
                )
            }
        }

        /**
         * Adds one baggage card when either bag offer exists.
         */
        private fun addBaggageOffer(
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            list: MutableList<UpcomingBoundOfferUiModel>
        ) {
            // The carry-on offer takes priority; the checked or heavy bag offer is used only when
            // carry-on is null. Example: both present gives a card priced from carry-on.
            if (flightInfoWithOffersUiModel.carryOnBagOffer != null || flightInfoWithOffersUiModel.checkedOrHeavyBagOffer != null) {
                list.add(
                    initBagOffer(flightKey, flightInfoWithOffersUiModel.carryOnBagOffer
                        ?: flightInfoWithOffersUiModel.checkedOrHeavyBagOffer)
                )
            }
        }

        /**
         * Both the hasSeatOffer flag and a non-null seatOffer are required; either alone adds
         * nothing.
         */
        private fun addSeatOffer(
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            list: MutableList<UpcomingBoundOfferUiModel>
        ) {
            if (flightInfoWithOffersUiModel.hasSeatOffer && flightInfoWithOffersUiModel.seatOffer != null) {
                list.add(
                    initSeatOffer(flightKey, currentAppUserPassengerId, flightInfoWithOffersUiModel.seatOffer)
                )
            }
        }

        /**
         * The menu state handed to the navigation action depends only on onboardMenuEnabled: true
         * selects OnlyPreOrderMenu, false selects NoMenu.
         */
        private fun addMealOffer(
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            onboardMenuEnabled: Boolean,
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            list: MutableList<UpcomingBoundOfferUiModel>
        ) {
            // Only the AVAILABLE status adds a card; mealOffer may still be null, in which case
            // the price is formatted from null values.
            if (flightInfoWithOffersUiModel.mealOfferStatus == MealOfferStatus.AVAILABLE) {
                list.add(
                    initMealOffer(
                        flightKey,
                        currentAppUserPassengerId,
                        if (onboardMenuEnabled) MenuState.OnlyPreOrderMenu else MenuState.NoMenu,
                        flightInfoWithOffersUiModel.mealOffer
                    )
                )
            }
        }

        /**
         * Adds the lounge card only when the offer reports a positive count of available items.
         */
        private fun addLoungeOffer(
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            list: MutableList<UpcomingBoundOfferUiModel>
        ) {
            // A null lounge offer counts as zero and is skipped, which is what lets the force
            // unwrap on the next step run only for a non-null offer.
            if ((flightInfoWithOffersUiModel.loungeOffer?.availableNumberItems ?: 0) > 0) {
                list.add(
                    initLoungeOffer(flightKey, flightInfoWithOffersUiModel.loungeOffer!!)
                )
            }
        }

        /**
         * Adds the sport card whenever a sport offer is present, with no further condition.
         */
        private fun addSportOffer(
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            list: MutableList<UpcomingBoundOfferUiModel>
        ) {
            if (flightInfoWithOffersUiModel.sportOffer != null) {
                list.add(
                    initSportOffer(flightKey, flightInfoWithOffersUiModel.sportOffer)
                )
            }
        }

        /**
         * Adds the wifi card when a wifi offer exists; tier filtering happens in initOffers before
         * this is called.
         */
        private fun addWifiOffer(
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            list: MutableList<UpcomingBoundOfferUiModel>
        ) {
            // let runs only for a non-null offer, so the builder receives a non-nullable value.
            flightInfoWithOffersUiModel.wifiOffer?.let { wifiOffer ->
                list.add(
                    initWiFiOffer(flightKey, wifiOffer)
                )
            }
        }

        /**
         * Adds the priority card when present; whether it is reached at all is decided by
         * canAddLoungeAndPriorityOffers.
         */
        private fun addPriorityServicesOffer(
            flightInfoWithOffersUiModel: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            list: MutableList<UpcomingBoundOfferUiModel>
        ) {
            flightInfoWithOffersUiModel.priorityOffer?.let { priorityOffer ->
                list.add(
                    initPriorityServicesOffer(flightKey, priorityOffer)
                )
            }
        }

        /**
         * Builds the upgrade card; title, description, offer type and the flag in the navigation
         * action all switch on whether only waitlist options exist.
         */
        private fun initUpgradeOffer(
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            flightModel: FlightInfoWithOffersUiModel
        ): UpcomingBoundOfferUiModel {

            // hasOnlyWaitListOption is called on a possibly null upgrades list, since
            // classUpgradesForPassengers may be null.
            val hasOnlyWaitListOption =
                flightModel.classUpgradesForPassengers?.upgrades.hasOnlyWaitListOption()

            // TRAVEL_CLASS_WAITLIST when only waitlist options exist, otherwise
            // TRAVEL_CLASS_UPGRADE.
            val offerType = if (hasOnlyWaitListOption) OfferType.TRAVEL_CLASS_WAITLIST
            else OfferType.TRAVEL_CLASS_UPGRADE
            val priceTag = AndroidStringResource(R.string.flight_information_business_upgrade_waitlist_offer_title)
            // Price comes from the first upgrade only; a missing money price becomes 0.00 and
            // missing points become 0 before formatting, while the currency may stay null.
            val price =
                CurrencyUtil.formatPriceTag(
                    flightModel.classUpgradesForPassengers?.upgrades?.firstOrNull()?.paymentOptions?.money?.currency,
                    flightModel.classUpgradesForPassengers?.upgrades?.firstOrNull()?.paymentOptions?.money?.price ?: 0.00,
                    flightModel.classUpgradesForPassengers?.upgrades?.firstOrNull()?.paymentOptions?.points?.price
                        ?: 0
                )
            return UpcomingBoundOfferUiModel(
                priceTag,
                contentTitle = if (hasOnlyWaitListOption) AndroidStringResource(
                    R.string.flight_information_business_upgrade_waitlist_offer_title
                ) else AndroidStringResource(R.string.flight_information_business_upgrade_offer_title),
                priceString = price,
                accessibilityString = AndroidStringResource(R.string.not_optimized_accessibility),
                contentDescription = if (hasOnlyWaitListOption) AndroidStringResource(
                    R.string.flight_information_business_upgrade_waitlist_offer_text
                ) else AndroidStringResource(R.string.flight_information_business_upgrade_offer_text),
                image = AndroidImageResource(resId = R.drawable.business_class_hero_image),
                offerType = offerType,
                action = NavigateToUpgradeOffer(flightKey, currentAppUserPassengerId.passengerId, hasOnlyWaitListOption)
            )
        }

        /**
         * Builds the meal card, passing the chosen menu state, the flight key and the passenger id
         * into NavigateToMealOffer.
         */
        private fun initMealOffer(
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            mealMenuState: MenuState,
            mealOffer: LowestPriceGetOffersServiceItem?,
        ): UpcomingBoundOfferUiModel {
            val priceTag = AndroidStringResource(R.string.meals_offer_available_title)
            // Currency and money amount are passed through as possibly null; points are converted
            // with toInt and default to 0 when absent.
            val price =
                CurrencyUtil.formatPriceTagWithDefaultValue(
                    mealOffer?.lowestPrice?.money?.currencyCode,
                    mealOffer?.lowestPrice?.money?.amount,
                    mealOffer?.lowestPrice?.points?.amount?.toInt() ?: 0
                )
            return UpcomingBoundOfferUiModel(
                priceTag,
                contentTitle = AndroidStringResource(R.string.meals_offer_available_title),
                priceString = price,
                accessibilityString = AndroidStringResource(R.string.not_optimized_accessibility),
                contentDescription = AndroidStringResource(
                    R.string.meals_offer_available_text
                ),
                image = AndroidImageResource(
                    resId = R.drawable.obdario_preorder_meal
                ),
                offerType = OfferType.MEAL,
                action = NavigateToMealOffer(
                    mealMenuState = mealMenuState,
                    currentAppUserPassengerId = currentAppUserPassengerId.passengerId,
                    flightKey = flightKey
                )
            )
        }

        /**
         * Builds the seat reservation card; unlike the ancillary cards, its action needs the
         * passenger id.
         */
        private fun initSeatOffer(
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: PassengerId,
            seatOffer: LowestPriceGetOffersServiceItem?
        ): UpcomingBoundOfferUiModel {
            val priceTag = AndroidStringResource(
                R.string.asr_flight_view_offer_title
            )
            val price =
                CurrencyUtil.formatPriceTagWithDefaultValue(
                    seatOffer?.lowestPrice?.money?.currencyCode,
                    seatOffer?.lowestPrice?.money?.amount,
                    seatOffer?.lowestPrice?.points?.amount?.toInt() ?: 0
                )
            return UpcomingBoundOfferUiModel(
                priceTag,
                contentTitle = AndroidStringResource(R.string.asr_flight_view_offer_title),
                priceString = price,
                accessibilityString = AndroidStringResource(R.string.not_optimized_accessibility),
                contentDescription = AndroidStringResource(
                    R.string.asr_flight_view_offer_text
                ),
                image = AndroidImageResource(
                    resId = R.drawable.seat_reservation_hero_image
                ),
                offerType = OfferType.ECONOMY_SEAT_SELECTION,
                action = NavigateToSeatOffer(
                    flightKey = flightKey,
                    currentAppUserPassengerId = currentAppUserPassengerId.passengerId
                )
            )
        }

        /**
         * Builds the sport equipment card, navigating to the ancillary screen with the SPORT
         * category.
         */
        private fun initSportOffer(
            flightKey: OrderFlightKey,
            sportOffer: LowestPriceGetOffersServiceItem?,
        ): UpcomingBoundOfferUiModel {
            val priceTag = AndroidStringResource(R.string.offer_title_sports_equipment)
            val price =
                CurrencyUtil.formatPriceTagWithDefaultValue(
                    sportOffer?.lowestPrice?.money?.currencyCode,
                    sportOffer?.lowestPrice?.money?.amount,
                    sportOffer?.lowestPrice?.points?.amount?.toInt() ?: 0
                )
            return UpcomingBoundOfferUiModel(
                priceTag,
                contentTitle = AndroidStringResource(R.string.offer_title_sports_equipment),
                priceString = price,
                accessibilityString = AndroidStringResource(R.string.not_optimized_accessibility),
                contentDescription = AndroidStringResource(
                    R.string.offer_description_sports_equipment
                ),
                image = AndroidImageResource(
                    resId = R.drawable.sports_golf
                ),
                offerType = OfferType.SPORT,
                action = NavigateToAncillary(flightKey, AncillaryCategory.SPORT)
            )
        }

        /**
         * Receives a non-null lounge offer, so only lowestPrice and its parts need null handling.
         */
        private fun initLoungeOffer(
            flightKey: OrderFlightKey,
            loungeOffer: LowestPriceGetOffersServiceItem,
        ): UpcomingBoundOfferUiModel {
            val priceTag = AndroidStringResource(R.string.offer_title_lounge)
            val price =
                CurrencyUtil.formatPriceTagWithDefaultValue(
                    loungeOffer.lowestPrice?.money?.currencyCode,
                    loungeOffer.lowestPrice?.money?.amount,
                    loungeOffer.lowestPrice?.points?.amount?.toInt() ?: 0
                )
            return UpcomingBoundOfferUiModel(
                priceTag,
                contentTitle = AndroidStringResource(R.string.offer_title_lounge),
                priceString = price,
                accessibilityString = AndroidStringResource(R.string.not_optimized_accessibility),
                contentDescription = AndroidStringResource(
                    R.string.offer_description_lounge
                ),
                image = AndroidImageResource(
                    resId = R.drawable.offer_lounge_banner
                ),
                offerType = OfferType.LOUNGE,
                action = NavigateToAncillary(flightKey, AncillaryCategory.LOUNGE)
            )
        }

        /**
         * Builds the extra bag card from whichever bag offer addBaggageOffer selected.
         */
        private fun initBagOffer(
            flightKey: OrderFlightKey,
            bagOffer: LowestPriceGetOffersServiceItem?
        ): UpcomingBoundOfferUiModel {
            val priceTag = AndroidStringResource(R.string.extra_bag_title)
            // Bags price from totalPrice and totalPoints rather than lowestPrice, and use
            // formatPriceTag with a 0.00 default amount, like the upgrade card.
            val price = CurrencyUtil.formatPriceTag(
                bagOffer?.totalPrice?.currencyCode,
                bagOffer?.totalPrice?.amount ?: 0.00,
                bagOffer?.totalPoints?.amount?.toInt() ?: 0
            )
            return UpcomingBoundOfferUiModel(
                priceTag,
                contentTitle = AndroidStringResource(R.string.extra_bag_offer_title),
                priceString = price,
                accessibilityString = AndroidStringResource(R.string.not_optimized_accessibility),
                contentDescription = AndroidStringResource(
                    R.string.extra_bag_offer_text
                ),
                image = AndroidImageResource(
                    resId = R.drawable.extra_bag_hero_image
                ),
                offerType = OfferType.EXTRA_BAG,
                action = NavigateToAncillary(flightKey, AncillaryCategory.BAGGAGE)
            )
        }

        /**
         * Wifi card: the carousel title is used for both the price tag and the content title, and
         * the description is an EmptyStringResource.
         */
        private fun initWiFiOffer(
            flightKey: OrderFlightKey,
            wifiOffer: LowestPriceGetOffersServiceItem
        ): UpcomingBoundOfferUiModel {
            return UpcomingBoundOfferUiModel(
                AndroidStringResource(R.string.offer_title_wifi_caroussel),
                contentTitle = AndroidStringResource(R.string.offer_title_wifi_caroussel),
                priceString = CurrencyUtil.formatPriceTagWithDefaultValue(wifiOffer.lowestPrice?.money?.currencyCode,
                    wifiOffer.lowestPrice?.money?.amount, wifiOffer.lowestPrice?.points?.amount?.toInt() ?: 0),
                accessibilityString = AndroidStringResource(R.string.not_optimized_accessibility),
                contentDescription = EmptyStringResource(),
                image = AndroidImageResource(
                    resId = R.drawable.im_hero_wifi
                ),
                offerType = OfferType.WIFI,
                action = NavigateToAncillary(flightKey, AncillaryCategory.WIFI)
            )
        }

        /**
         * Priority card built like the wifi card, with the priority carousel title, image, offer
         * type and PRIORITY ancillary category.
         */
        private fun initPriorityServicesOffer(
            flightKey: OrderFlightKey,
            priorityServicesOffer: LowestPriceGetOffersServiceItem
        ): UpcomingBoundOfferUiModel {
            return UpcomingBoundOfferUiModel(
                AndroidStringResource(R.string.offer_title_priority_caroussel),
                contentTitle = AndroidStringResource(R.string.offer_title_priority_caroussel),
                priceString = CurrencyUtil.formatPriceTagWithDefaultValue(priorityServicesOffer.lowestPrice?.money?.currencyCode,
                    priorityServicesOffer.lowestPrice?.money?.amount, priorityServicesOffer.lowestPrice?.points?.amount?.toInt() ?: 0),
                accessibilityString = AndroidStringResource(R.string.not_optimized_accessibility),
                contentDescription = EmptyStringResource(),
                image = AndroidImageResource(
                    resId = R.drawable.im_hero_priority
                ),
                offerType = OfferType.PRIORITY,
                action = NavigateToAncillary(flightKey, AncillaryCategory.PRIORITY)
            )
        }
    }
}
