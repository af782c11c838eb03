/*
 * Holds the checkout redirection URL read from the backend's JSON response, and the private setter
 * leaves Gson's reflection as the only writer.
 */
package com.obdario.backend.checkout

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson

class CheckoutUrlResponse {

    var checkoutRedirectionUrl: String? = null
        private set

    class Deserializer : ResponseDeserializable<CheckoutUrlResponse> {
        override fun deserialize(content: String): CheckoutUrlResponse {
            return try {
                Gson().fromJson(content, CheckoutUrlResponse::class.java)
            } catch (e: Exception) {
                CheckoutUrlResponse()
            }
        }
    }
}
