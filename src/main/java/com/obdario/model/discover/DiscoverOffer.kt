/*
 * Price of a discover offer, as a number and as text with its currency.
 */
package com.obdario.model.discover

interface DiscoverOffer {
    val price: Int
    val priceWithCurrency: String
}
