/*
 * Bundles a seat map's physical layout with its seat offers for serialization.
 */
package com.obdario.model.seatmap

import kotlinx.serialization.Serializable

@Serializable
data class MobileSeatOfferAndMapResponse(
    val physicalInfo: MobileSeatOfferAndMapPhysicalInfo,
    val offers: List<MobileSeatOffer>
)
