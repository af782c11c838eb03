/*
 * Lists the places the splash flow can route to as a sealed hierarchy, so a when over it can be
 * exhaustive, and each case carries the data that its destination needs.
 */
package com.obdario.ui.splash.model

import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.OrderId

sealed class SplashDestinationUiModel {
    data class Login(
        val authState: String? = null,
        val authCode: String? = null,
    ) : SplashDestinationUiModel()
    data class MainActivity(
        val smiConversationId: String? = null,
        val surveyResponseId: OrderFlightKey? = null,
    ) : SplashDestinationUiModel()
    data class MainActivityWithPaymentsBrowser(val checkoutUrl: String) : SplashDestinationUiModel()
    data class AddJourney(val orderId: OrderId, val lastName: String?) : SplashDestinationUiModel()
    /**
     * Equality here is by reference, so each Booking equals only itself and hashes by identity,
     * unlike the data-class cases, which compare by their fields.
     */
    class Booking protected constructor() : SplashDestinationUiModel() {
        override fun equals(other: Any?): Boolean = this === other

        override fun hashCode(): Int = System.identityHashCode(this)
    }
    data class Journey(val flightKey: OrderFlightKey) : SplashDestinationUiModel()
    data class Flight(val flightKey: OrderFlightKey) : SplashDestinationUiModel()
}
