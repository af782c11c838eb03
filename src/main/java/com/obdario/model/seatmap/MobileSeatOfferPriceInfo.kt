/*
 * Amount with its currency code, used for a seat offer's cash or points price.
 */
package com.obdario.model.seatmap

import kotlinx.serialization.Serializable

@Serializable
data class MobileSeatOfferPriceInfo(
    val currencyCode: String,
    val amount: Double
)
