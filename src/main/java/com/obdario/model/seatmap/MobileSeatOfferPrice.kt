/*
 * Seat offer price for the listed travelers, with an optional points price.
 */
package com.obdario.model.seatmap

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PassengerIdSerializer
import kotlinx.serialization.Serializable

/**
 * Traveler ids use PassengerIdSerializer; an absent pointsPrice decodes as null.
 */
@Serializable
data class MobileSeatOfferPrice(
    val travelerIds: List<@Serializable(with = PassengerIdSerializer::class) PassengerId>,
    val price: MobileSeatOfferPriceInfo,
    val pointsPrice: MobileSeatOfferPriceInfo? = null
)
