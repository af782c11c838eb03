/*
 * Decides which Wi-Fi text and which extra rows, discount and flight map, a passenger sees. The
 * choice depends on loyalty tier, cabin, seat type and aircraft body. benefitData matches the tier
 * without regard to case, runs one tier routine, and returns the BenefitsData that routine wrote
 * into.
 */
package com.obdario.widget.nordicsky

import com.obdario.R
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.profile.Profile
import com.obdario.model.profile.Profile.Constants.PLUS_TIER_BASIC
import com.obdario.model.profile.Profile.Constants.PLUS_TIER_GOLD
import com.obdario.model.profile.Profile.Constants.PLUS_TIER_LUMO
import com.obdario.model.profile.Profile.Constants.PLUS_TIER_PLATINUM
import com.obdario.model.profile.Profile.Constants.PLUS_TIER_SILVER
import com.obdario.model.seatmap.SeatMapType

class NordicSkyViewModel(
    private val profile: Profile?,
    private val flight: Flight,
    private val pfi: PassengerFlightInfo?
) {
    /**
     * The same object is shared across calls. Each benefitData call writes into it and returns it,
     * and because flags are only ever set to true, a second call adds to what the first one set.
     */
    private val benefitsData = BenefitsData()

    fun benefitData(): BenefitsData {
        // Both sides are lowercased, so "Gold" and "GOLD" take the same branch. A null profile, a
        // null tier or an unmatched tier falls to loadGuestJrObdarioAccountBenefits.
        when (profile?.tier?.lowercase()) {
            PLUS_TIER_LUMO.lowercase() -> loadLumoBenefits()
            PLUS_TIER_PLATINUM.lowercase() -> loadPlatinumBenefits()
            PLUS_TIER_GOLD.lowercase() -> loadGoldBenefits()
            PLUS_TIER_SILVER.lowercase() -> loadSilverBenefits()
            PLUS_TIER_BASIC.lowercase() -> loadBasicBenefits()
            else -> loadGuestJrObdarioAccountBenefits()
        }
        return benefitsData
    }

    private fun loadGuestJrObdarioAccountBenefits() {
        // A business cabin or an economy-comfort seat gets complimentary Wi-Fi: 60 minutes on a
        // wide-body, otherwise 30 minutes plus the flight map. Everyone else gets the purchase
        // text, with the flight map only on aircraft that are not wide-body.
        if (flight.isBusiness() || isOnEconomyComfortSeat()) {
            if (flight.isWideBody()) {
                benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_60_min
            } else {
                benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_30_min
                benefitsData.flightMap = true
            }
        } else {
            if (!flight.isWideBody()) benefitsData.flightMap = true
            benefitsData.wifiTextId = R.string.nordic_sky_benefit_purchase_wifi
        }
    }

    private fun loadBasicBenefits() {
        // Same shape as the fallback routine; only the purchase text differs, using the points
        // variant.
        if (flight.isBusiness() || isOnEconomyComfortSeat()) {
            if (flight.isWideBody()) {
                benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_60_min
            } else {
                benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_30_min
                benefitsData.flightMap = true
            }
        } else {
            if (!flight.isWideBody()) benefitsData.flightMap = true
            benefitsData.wifiTextId = R.string.nordic_sky_benefit_purchase_wifi_points
        }
    }

    private fun loadSilverBenefits() {
        // Unlike Basic, Silver adds the discount on a wide-body in both branches. For example, a
        // plain economy seat on a wide-body gives discount true, flightMap false and the points
        // purchase text.
        if (flight.isBusiness() || isOnEconomyComfortSeat()) {
            if (flight.isWideBody()) {
                benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_60_min
                benefitsData.discount = true
            } else {
                benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_30_min
                benefitsData.flightMap = true
            }
        } else {
            if (flight.isWideBody()) {
                benefitsData.discount = true
            } else {
                benefitsData.flightMap = true
            }
            benefitsData.wifiTextId = R.string.nordic_sky_benefit_purchase_wifi_points
        }
    }

    private fun loadGoldBenefits() {
        // Gold ignores cabin and seat: a wide-body gives the discount and 60 minutes, any other
        // aircraft gives the flight map and 30 minutes.
        if (flight.isWideBody()) {
            benefitsData.discount = true
            benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_60_min
        } else {
            benefitsData.flightMap = true
            benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_30_min
        }
    }

    private fun loadPlatinumBenefits() {
        // Like Gold, except that the wide-body Wi-Fi text is
        // nordic_sky_benefit_complimentary_wifi_lumo_platinum.
        if (flight.isWideBody()) {
            benefitsData.discount = true
            benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_lumo_platinum
        } else {
            benefitsData.flightMap = true
            benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_30_min
        }
    }

    private fun loadLumoBenefits() {
        // The Wi-Fi text is the same on every aircraft; only the choice between discount and
        // flight map depends on the body type.
        if (flight.isWideBody()) benefitsData.discount = true else benefitsData.flightMap = true
        benefitsData.wifiTextId = R.string.nordic_sky_benefit_complimentary_wifi_lumo_platinum
    }

    /**
     * Compares the seat type string with the enum constant's name. A null pfi or seat makes the
     * left side null, so the result is false.
     */
    fun isOnEconomyComfortSeat(): Boolean =
        pfi?.seat?.seatType == SeatMapType.ECONOMY_COMFORT.name
}
