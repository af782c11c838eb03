/*
 * Decoded checkout URL reply; missing keys become null, and only the redirection URL is exposed.
 */
package com.obdario.data.checkout.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutUrlResponse(
    private val correlationId: String? = null,
    val checkoutRedirectionUrl: String? = null
)
