/*
 * Maps a cached offers entity back to `MobileOffers`; the entity's `orderId`, `lastUpdate` and
 * `ancillaryOffersDisplayItems` are not carried into the result.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.offers.model.MobileOffers
import com.obdario.data.offers.model.MobileOffersEntity

internal class MobileOffersToDomainConverter {
  fun toDomainModel(item: MobileOffersEntity) = MobileOffers(
    categories = item.categories,
    oneUpgradeOffer = item.oneUpgradeOffer,
    paxLevelQuotas = item.paxLevelQuotas,
    extraSections = item.extraSections,
  )
}
