/*
 * Describes one offer with its price, currency code, destination city and offer type, and decides
 * whether it qualifies for the discover screen.
 */
package com.obdario.model

import com.obdario.model.discover.DiscoverOffer

class ObdarioOfferEntity : DiscoverOffer {

    val destinationCity: String? = null
    private var cy: String? = null
    private var offerType: String? = null
    override val price: Int = 0

    /**
     * Appends the pretty currency, so a price of 120 in EUR reads "120 €".
     */
    override val priceWithCurrency: String
        get() = price.toString() + " " + currencyPretty

    val isCurrencyEuro: Boolean
        get() = "EUR" == cy

    val currencyPretty: String?
        get() {
            return if (isCurrencyEuro)
                "€"
            else cy
        }

    val isRegularFlightOffer: Boolean
        get() = REGULAR_FLIGHT_OFFER == offerType

    val isPlusOffer: Boolean
        get() = PLUS_OFFER == offerType

    /**
     * Qualifies only plus or regular flight offers priced in EUR; the type strings must match
     * exactly.
     */
    internal fun isSuitableForDiscoverScreen(): Boolean {
        return (isPlusOffer || isRegularFlightOffer) && isCurrencyEuro
    }

    companion object {

        private val PLUS_OFFER = "Plus offer"
        private val REGULAR_FLIGHT_OFFER = "Regular flight offer"
    }
}
