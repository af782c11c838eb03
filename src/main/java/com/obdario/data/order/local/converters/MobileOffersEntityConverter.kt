/*
 * Builds the cached offers entity from an order response and stamps it with the current wall-clock
 * time in milliseconds as `lastUpdate`.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.data.order.remote.model.OrderResponse

internal class MobileOffersEntityConverter {
  /**
   * When `mobileOffers` is null, its four derived fields are null, but `oneUpgradeOffer` is still
   * copied from the order itself.
   */
  internal fun toEntity(order: OrderResponse) = MobileOffersEntity(
    orderId = order.id.value,
    lastUpdate = System.currentTimeMillis(),
    categories = order.mobileOffers?.categories,
    oneUpgradeOffer = order.oneUpgradeOffer,
    paxLevelQuotas = order.mobileOffers?.paxLevelQuotas,
    ancillaryOffersDisplayItems = order.mobileOffers?.offersDisplayItems,
    extraSections = order
      .mobileOffers
      ?.extraSections,
  )
}
