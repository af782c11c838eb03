/*
 * Destinations DeepLinksService can resolve a link to; MainDefault is the fallback whenever
 * parsing or validation fails.
 */
package com.obdario.domain.deeplinks.model

import com.obdario.domain.order.model.OrderId

sealed class ObdarioDeepLink {
    data class CheckIn(val orderId: OrderId) : ObdarioDeepLink()

    data class AddJourney(val orderId: OrderId, val lastName: String?) : ObdarioDeepLink()

    data class Payment(val checkoutUrl: String) : ObdarioDeepLink()

    data object MainDefault : ObdarioDeepLink()
}
