/*
 * Pairs a display item with an optional PaxLevelQuota list; private segmentId still counts in
 * equals, hashCode and toString.
 */
package com.obdario.data.offers.model

data class AncillaryOffersDisplayItemWithQuota(
    val ancillaryOfferDisplayItem: AncillaryOffersDisplayItem,
    val paxLevelQuotas: List<PaxLevelQuota>?,
    private val segmentId: String
)
