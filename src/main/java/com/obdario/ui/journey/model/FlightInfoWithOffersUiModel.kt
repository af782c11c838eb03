/*
 * Builds the per-flight UI state for the journey screen by combining a Flight with offer items
 * supplied by the caller. The companion factory `from` derives four values: a cabin display name,
 * an upgrade-status subtitle, a Wi-Fi model and a Wi-Fi offer. It passes every other input through
 * unchanged. The two instance helpers read the stored upgrade list again to answer status
 * questions. The model is an immutable data class, so changing any input means building a new
 * instance.
 */
package com.obdario.ui.journey.model

import androidx.annotation.Keep
import com.obdario.R
import com.obdario.data.offers.model.OneUpgradeProduct
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.domain.journey.offers.model.ClassUpgradesForPassengersEntity
import com.obdario.domain.journey.offers.model.LowestPriceGetOffersServiceItem
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.model.Flight
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource

@Keep
data class FlightInfoWithOffersUiModel(
    val currentTravelClass: ObdarioCabinClass?,
    val currentTravelClassName: StringResource?,
    val nextTravelClassStatusSubtitle: StringResource?,
    val checkedOrHeavyBagOffer: LowestPriceGetOffersServiceItem?,
    val carryOnBagOffer: LowestPriceGetOffersServiceItem?,
    val classUpgradesForPassengers: ClassUpgradesForPassengersEntity?,
    val hasSeatOffer: Boolean,
    val seatOffer: LowestPriceGetOffersServiceItem?,
    val onboardMenuEnabled: Boolean,
    val mealOfferStatus: MealOfferStatus,
    val mealOffer: LowestPriceGetOffersServiceItem?,
    val sportOffer: LowestPriceGetOffersServiceItem?,
    val petOffer: LowestPriceGetOffersServiceItem?,
    val nordicSkyUiModel: NordicSkyUiModel?,
    val wifiOffer: LowestPriceGetOffersServiceItem?,
    val loungeOffer: LowestPriceGetOffersServiceItem?,
    val priorityOffer: LowestPriceGetOffersServiceItem?,
) {
    /**
     * Returns false when the entity or its upgrades list is null, because find then yields null;
     * the match is case-sensitive string equality.
     */
    fun hasWaitListedTravelClassUpgrade(): Boolean =
        classUpgradesForPassengers?.upgrades?.find {
            it.upgradeStatus == "WAITLISTED"
        } != null

    /**
     * The `== true` turns a null result from a missing list into false, and an empty list also
     * gives false.
     */
    fun hasTravelClassUpgradeOffer(): Boolean =
        classUpgradesForPassengers?.upgrades?.any {
            it.upgradeStatus == "AVAILABLE"
        } == true

    companion object {
        /**
         * `hasWiFiAllowance` is not stored on its own, only inside NordicSkyUiModel, and the Wi-Fi
         * offer is dropped whenever the flight is en route.
         */
        fun from(
            flight: Flight,
            classUpgradesForPassengers: ClassUpgradesForPassengersEntity?,
            checkedOrHeavyBagOffer: LowestPriceGetOffersServiceItem?,
            carryOnBagOffer: LowestPriceGetOffersServiceItem?,
            hasSeatOffer: Boolean,
            seatOffer: LowestPriceGetOffersServiceItem?,
            mealOfferStatus: MealOfferStatus,
            mealOffer: LowestPriceGetOffersServiceItem?,
            sportOffer: LowestPriceGetOffersServiceItem?,
            petOffer: LowestPriceGetOffersServiceItem?,
            wifiOffer: LowestPriceGetOffersServiceItem?,
            loungeOffer: LowestPriceGetOffersServiceItem?,
            onboardMenuEnabled: Boolean,
            hasWiFiAllowance: Boolean,
            priorityOffer: LowestPriceGetOffersServiceItem?
        ): FlightInfoWithOffersUiModel {
            return FlightInfoWithOffersUiModel(
                currentTravelClass = flight.cabinClass,
                currentTravelClassName =
                    when {
                        // The first matching cabin check wins; for any other cabin the name is
                        // null, while currentTravelClass still keeps the raw cabinClass.
                        flight.isBusiness() ->
                            AndroidStringResource(R.string.flight_information_business_class)

                        flight.isEconomy() ->
                            AndroidStringResource(R.string.flight_information_economy_class)

                        flight.isPremiumEconomy() ->
                            AndroidStringResource(R.string.flight_information_premium_economy_class)

                        else -> null
                    },
                nextTravelClassStatusSubtitle = getNextTravelClassStatusSubtitle(
                    classUpgradesForPassengers?.upgrades
                ),
                checkedOrHeavyBagOffer = checkedOrHeavyBagOffer,
                carryOnBagOffer = carryOnBagOffer,
                classUpgradesForPassengers = classUpgradesForPassengers,
                hasSeatOffer = hasSeatOffer,
                seatOffer = seatOffer,
                onboardMenuEnabled = onboardMenuEnabled,
                mealOfferStatus = mealOfferStatus,
                mealOffer = mealOffer,
                sportOffer = sportOffer,
                petOffer = petOffer,
                // Wi-Fi info is shown only on Wi-Fi flights that are en route or covered by an allowance
                nordicSkyUiModel =
                    if (flight.isWifiAvailable == true && (flight.isEnRoute() || hasWiFiAllowance)) {
                        // Example: Wi-Fi available but not en route and no allowance gives null;
                        // en route without allowance gives NordicSkyUiModel(false).
                        NordicSkyUiModel(hasWiFiAllowance)
                    } else {
                        // A null isWifiAvailable also lands here, even if an allowance exists,
                        // because only an explicit true passes.
                        null
                    },
                wifiOffer = if (flight.isEnRoute()) null else wifiOffer,
                loungeOffer = loungeOffer,
                priorityOffer = priorityOffer,
            )
        }

        /**
         * The rules apply in order: a null or empty list gives no subtitle, and any IN_PROGRESS
         * entry outranks waitlisted ones wherever it sits, so [WAITLISTED economy→business,
         * IN_PROGRESS] shows the in-progress text.
         */
        private fun getNextTravelClassStatusSubtitle(
            upgrades: List<OneUpgradeProduct>?
        ): StringResource? =
            when {
                upgrades.isNullOrEmpty() -> null

                upgrades.any { it.upgradeStatus == "IN_PROGRESS" } ->
                    AndroidStringResource(R.string.flight_info_travel_class_upgrade_in_progress)

                else -> {
                    // Only the first WAITLISTED entry in list order is considered; later
                    // waitlisted upgrades never affect the subtitle.
                    val waitlisted = upgrades.find { it.upgradeStatus == "WAITLISTED" }
                    when {
                        waitlisted == null ->
                            null

                        waitlisted.isEconomyToPremiumEconomy() ->
                            AndroidStringResource(
                                R.string.flight_info_travel_class_upgrade_on_waitlist_to_pe
                            )

                        // Both routes into business share one text; a waitlisted upgrade on any
                        // other route gives no subtitle.
                        waitlisted.isEconomyToBusiness() || waitlisted.isPremiumEconomyToBusiness() ->
                            AndroidStringResource(
                                R.string.flight_info_travel_class_upgrade_on_waitlist_to_business
                            )

                        else -> null
                    }
                }
            }
    }
}
