/*
 * The closed set of destinations that DeepLinkHandler.parse can return, with MainDefault as the
 * fallback for unknown or incomplete links.
 */
package com.obdario.domain.deeplinks.model

import com.obdario.domain.order.model.OrderId

sealed interface DeepLink {
    data object MainDefault : DeepLink
    data class CheckIn(val orderId: OrderId) : DeepLink
    data class AddJourney(val orderId: OrderId, val lastName: String?) : DeepLink
    data class Payment(val checkoutUrl: String) : DeepLink
    data class Auth(val state: String?, val authCode: String?) : DeepLink
}
