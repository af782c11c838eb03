/*
 * Builds the ordered list of offer cards for a trip's next flight, each with text and image
 * resources, a navigation action and a starting price in money and points. The companion's from()
 * first rules out the cases that get no cards. It then calls the add helpers in a fixed sequence,
 * and each helper appends to one shared mutable list only when its offer is present. Each helper
 * hands its price source to a matching init builder that fills in the card. The sequence of calls
 * is the sequence of cards, and the result is returned as an immutable list.
 */
package com.obdario.ui.mytrips.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdario.R
import com.obdario.base.bdui.domain.model.Tier
import com.obdario.data.offers.model.hasOnlyWaitListOption
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.journey.offers.model.LowestPriceGetOffersServiceItem
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.FlightInfoWithOffersUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * None of the builders below sets withStartFrom, so every card built here keeps the default of
 * true. moneyValue and currency may be null, while pointsValue falls back to 0 whenever no points
 * price is found.
 */
data class NextFlightOfferUiModel(
    @StringRes val title: Int,
    @StringRes val contentTitle: Int,
    @StringRes val contentDescription: Int,
    @DrawableRes val imageResId: Int,
    val action: MyTripsAction,
    val moneyValue: Double?,
    val currency: String?,
    val pointsValue: Int,
    val withStartFrom: Boolean = true
) {

    companion object {

        /**
         * Returns at most seven cards, in this order: upgrade, bag, seat, meal, sport, lounge,
         * wifi. For example, a single high-tier passenger with every offer present gets five
         * cards, the last being sport.
         */
        fun from(
            bound: Bound,
            flight: Flight,
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: String?,
            isSinglePax: Boolean,
            purchasedOffers: FlightInfoWithOffersUiModel,
            profileTier: Tier?
        ): ImmutableList<NextFlightOfferUiModel> {
            // Any of these three conditions returns an empty list before any helper runs. The null
            // check also narrows currentAppUserPassengerId to a non-null String for the helpers
            // that build passenger-specific actions.
            if (currentAppUserPassengerId == null || flight.isCanceled() || bound.hasRebookedFlight()) {
                return persistentListOf()
            }

            // Every add helper appends to this one list, so reordering the calls below reorders
            // the cards on screen.
            val offerItems: MutableList<NextFlightOfferUiModel> = ArrayList()
            addTravelClassUpgradeOffer(purchasedOffers, flightKey, currentAppUserPassengerId, offerItems)
            addBaggageOffer(purchasedOffers, flightKey, offerItems)
            addSeatOffer(purchasedOffers, flightKey, currentAppUserPassengerId, offerItems)
            addMealOffer(
                purchasedOffers,
                purchasedOffers.onboardMenuEnabled,
                flightKey,
                currentAppUserPassengerId,
                offerItems
            )
            addSportOffer(purchasedOffers, flightKey, offerItems)

            // High-tier single passengers get no lounge or wifi offers
            if (isSinglePax && profileTier != null && profileTier.isHighTier) {
                // Both conditions must hold, so a high-tier profile on a multi-passenger booking
                // still gets lounge and wifi cards, and a null tier never counts as high.
                return offerItems.toImmutableList()
            }

            addLoungeOffer(purchasedOffers, flightKey, offerItems)
            addWifiOffer(purchasedOffers, flightKey, offerItems)

            return offerItems.toImmutableList()
        }

        private fun addTravelClassUpgradeOffer(
            purchasedOffers: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: String,
            offerItems: MutableList<NextFlightOfferUiModel>
        ) {
            // Whether the card appears depends only on hasTravelClassUpgradeOffer().
            // initUpgradeOffer still reads prices from classUpgradesForPassengers, which may be
            // null, and in that case the card shows null money and 0 points.
            if (purchasedOffers.hasTravelClassUpgradeOffer()) {
                offerItems.add(initUpgradeOffer(flightKey, currentAppUserPassengerId, purchasedOffers))
            }
        }

        private fun addBaggageOffer(
            purchasedOffers: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            offerItems: MutableList<NextFlightOfferUiModel>
        ) {
            // Only one bag card is ever added. Carry-on takes priority, so when both a carry-on
            // offer and a checked or heavy offer exist, the checked or heavy one is ignored.
            if (purchasedOffers.carryOnBagOffer != null || purchasedOffers.checkedOrHeavyBagOffer != null) {
                val bagOffer = purchasedOffers.carryOnBagOffer ?: purchasedOffers.checkedOrHeavyBagOffer
                offerItems.add(initBagOffer(flightKey, bagOffer))
            }
        }

        private fun addSeatOffer(
            purchasedOffers: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: String,
            offerItems: MutableList<NextFlightOfferUiModel>
        ) {
            // The flag and a non-null seat offer are both required, so a true flag with no seat
            // offer adds nothing.
            if (purchasedOffers.hasSeatOffer && purchasedOffers.seatOffer != null) {
                offerItems.add(initSeatOffer(flightKey, currentAppUserPassengerId, purchasedOffers.seatOffer))
            }
        }

        private fun addMealOffer(
            purchasedOffers: FlightInfoWithOffersUiModel,
            onboardMenuEnabled: Boolean,
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: String,
            offerItems: MutableList<NextFlightOfferUiModel>
        ) {
            // Only the AVAILABLE status produces a card. The menu state passed to navigation
            // depends on onboardMenuEnabled, and mealOffer may still be null, which leaves the
            // price empty.
            if (purchasedOffers.mealOfferStatus == MealOfferStatus.AVAILABLE) {
                offerItems.add(
                    initMealOffer(
                        flightKey,
                        currentAppUserPassengerId,
                        if (onboardMenuEnabled) MenuState.OnlyPreOrderMenu else MenuState.NoMenu,
                        purchasedOffers.mealOffer
                    )
                )
            }
        }

        private fun addLoungeOffer(
            purchasedOffers: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            offerItems: MutableList<NextFlightOfferUiModel>
        ) {
            // A lounge offer with zero or fewer available items is dropped even though it is
            // non-null.
            purchasedOffers.loungeOffer?.takeIf { it.availableNumberItems > 0 }?.let {
                offerItems.add(initLoungeOffer(flightKey, it))
            }
        }

        private fun addSportOffer(
            purchasedOffers: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            offerItems: MutableList<NextFlightOfferUiModel>
        ) {
            // Unlike the lounge offer, the sport offer has no availability check, so any non-null
            // offer adds a card.
            purchasedOffers.sportOffer?.let { offerItems.add(initSportOffer(flightKey, it)) }
        }

        private fun addWifiOffer(
            purchasedOffers: FlightInfoWithOffersUiModel,
            flightKey: OrderFlightKey,
            offerItems: MutableList<NextFlightOfferUiModel>
        ) {
            // Because of this early return, initWiFiOffer can take a non-null offer.
            val wifiOffer = purchasedOffers.wifiOffer ?: return
            offerItems.add(initWiFiOffer(flightKey, wifiOffer

            ))
        }

        private fun initUpgradeOffer(
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: String,
            flightModel: FlightInfoWithOffersUiModel
        ): NextFlightOfferUiModel {
            val classUpgradesForPassengers = flightModel.classUpgradesForPassengers
            // When the only upgrade path is the waitlist, the title and content title switch to the
            // waitlist text, and the flag is passed to the navigation action so the upgrade screen
            // can match it.
            val hasOnlyWaitListOption =
                classUpgradesForPassengers?.upgrades.hasOnlyWaitListOption()
            // All three price fields come from the first upgrade in the list only. For example, if
            // the first upgrade has a money price of 300 in EUR and no points option, the card
            // gets 300, EUR and 0. A null or empty upgrade list gives null, null and 0.
            return NextFlightOfferUiModel(
                title = if (hasOnlyWaitListOption) {
                    R.string.flight_information_business_upgrade_waitlist_offer_title
                } else {
                    R.string.flight_information_business_upgrade_offer_title
                },
                contentTitle = if (hasOnlyWaitListOption) {
                    R.string.flight_information_business_upgrade_waitlist_offer_title
                } else {
                    R.string.flight_information_business_upgrade_offer_title
                },
                contentDescription = R.string.not_optimized_accessibility,
                imageResId = R.drawable.business_class_hero_image,
                action = MyTripsAction.NavigateToUpgradeOffer(
                    flightKey,
                    PassengerId(currentAppUserPassengerId),
                    hasOnlyWaitListOption
                ),
                moneyValue = classUpgradesForPassengers?.upgrades?.firstOrNull()?.paymentOptions?.money?.price,
                currency = classUpgradesForPassengers?.upgrades?.firstOrNull()?.paymentOptions?.money?.currency,
                pointsValue = classUpgradesForPassengers?.upgrades?.firstOrNull()?.paymentOptions?.points?.price
                    ?: 0
            )
        }

        /**
         * The price comes from the offer's lowestPrice. The points amount is converted with
         * toInt(), and a missing offer or missing points part gives 0. Unlike the seat and
         * ancillary cards, the navigation action takes the menu state first and the flight key
         * last.
         */
        private fun initMealOffer(
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: String,
            mealMenuState: MenuState,
            mealOffer: LowestPriceGetOffersServiceItem?,
        ): NextFlightOfferUiModel =
            NextFlightOfferUiModel(
                title = R.string.meals_offer_available_title,
                contentTitle = R.string.meals_offer_available_title,
                contentDescription = R.string.not_optimized_accessibility,
                imageResId = R.drawable.obdario_preorder_meal,
                action = MyTripsAction.NavigateToMealOffer(
                    mealMenuState,
                    PassengerId(currentAppUserPassengerId),
                    flightKey
                ),
                moneyValue = mealOffer?.lowestPrice?.money?.amount,
                currency = mealOffer?.lowestPrice?.money?.currencyCode,
                pointsValue = (mealOffer?.lowestPrice?.points?.amount)?.toInt() ?: 0
            )

        /**
         * The seat card has the same price mapping as the meal card but a simpler action, which
         * carries only the flight key and the current passenger.
         */
        private fun initSeatOffer(
            flightKey: OrderFlightKey,
            currentAppUserPassengerId: String,
            seatOffer: LowestPriceGetOffersServiceItem?
        ): NextFlightOfferUiModel =
            NextFlightOfferUiModel(
                title = R.string.asr_flight_view_offer_title,
                contentTitle = R.string.asr_flight_view_offer_title,
                contentDescription = R.string.not_optimized_accessibility,
                imageResId = R.drawable.seat_reservation_hero_image,
                action = MyTripsAction.NavigateToSeatOffer(flightKey, PassengerId(currentAppUserPassengerId)),
                moneyValue = seatOffer?.lowestPrice?.money?.amount,
                currency = seatOffer?.lowestPrice?.money?.currencyCode,
                pointsValue = seatOffer?.lowestPrice?.points?.amount?.toInt() ?: 0
            )

        /**
         * The sport card uses the generic ancillary navigation with the SPORT category, so its
         * action has no passenger id. The parameter is nullable, although addSportOffer passes
         * only non-null offers.
         */
        private fun initSportOffer(
            flightKey: OrderFlightKey,
            sportOffer: LowestPriceGetOffersServiceItem?
        ): NextFlightOfferUiModel =
            NextFlightOfferUiModel(
                title = R.string.offer_title_sports_equipment,
                contentTitle = R.string.offer_title_sports_equipment,
                contentDescription = R.string.not_optimized_accessibility,
                imageResId = R.drawable.sports_golf,
                action = MyTripsAction.NavigateToAncillary(flightKey, AncillaryCategory.SPORT),
                moneyValue = sportOffer?.lowestPrice?.money?.amount,
                currency = sportOffer?.lowestPrice?.money?.currencyCode,
                pointsValue = sportOffer?.lowestPrice?.points?.amount?.toInt() ?: 0
            )

        /**
         * The lounge card's action is the generic ancillary navigation with the LOUNGE category.
         * Only lowestPrice may be missing here, since the offer itself is non-null.
         */
        private fun initLoungeOffer(
            flightKey: OrderFlightKey,
            loungeOffer: LowestPriceGetOffersServiceItem
        ): NextFlightOfferUiModel =
            NextFlightOfferUiModel(
                title = R.string.offer_title_lounge,
                contentTitle = R.string.offer_title_lounge,
                contentDescription = R.string.not_optimized_accessibility,
                imageResId = R.drawable.offer_lounge_banner,
                action = MyTripsAction.NavigateToAncillary(flightKey, AncillaryCategory.LOUNGE),
                moneyValue = loungeOffer.lowestPrice?.money?.amount,
                currency = loungeOffer.lowestPrice?.money?.currencyCode,
                pointsValue = loungeOffer.lowestPrice?.points?.amount?.toInt() ?: 0
            )

        /**
         * Unlike the other cards, the bag card reads totalPrice and totalPoints instead of
         * lowestPrice, and it defaults moneyValue to 0.0. A bag offer without a total price
         * therefore shows 0.0 with a null currency, where other cards show null money. It is also
         * the only card whose title and contentTitle use different strings.
         */
        private fun initBagOffer(
            flightKey: OrderFlightKey,
            bagOffer: LowestPriceGetOffersServiceItem?
        ): NextFlightOfferUiModel =
            NextFlightOfferUiModel(
                title = R.string.extra_bag_title,
                contentTitle = R.string.extra_bag_offer_title,
                contentDescription = R.string.not_optimized_accessibility,
                imageResId = R.drawable.extra_bag_hero_image,
                action = MyTripsAction.NavigateToAncillary(flightKey, AncillaryCategory.BAGGAGE),
                moneyValue = bagOffer?.totalPrice?.amount ?: 0.0,
                currency = bagOffer?.totalPrice?.currencyCode,
                pointsValue = bagOffer?.totalPoints?.amount?.toInt() ?: 0
            )

        /**
         * The wifi card follows the lounge pattern: a non-null offer, prices from lowestPrice, and
         * generic ancillary navigation, here with the WIFI category.
         */
        private fun initWiFiOffer(
            flightKey: OrderFlightKey,
            wifiOffer: LowestPriceGetOffersServiceItem,
        ): NextFlightOfferUiModel =
            NextFlightOfferUiModel(
                title = R.string.offer_title_wifi_caroussel,
                contentTitle = R.string.offer_title_wifi_caroussel,
                contentDescription = R.string.not_optimized_accessibility,
                imageResId = R.drawable.im_hero_wifi,
                action = MyTripsAction.NavigateToAncillary(flightKey, AncillaryCategory.WIFI),
                moneyValue = wifiOffer.lowestPrice?.money?.amount,
                currency = wifiOffer.lowestPrice?.money?.currencyCode,
                pointsValue = wifiOffer.lowestPrice?.points?.amount?.toInt() ?: 0
            )
    }
}
