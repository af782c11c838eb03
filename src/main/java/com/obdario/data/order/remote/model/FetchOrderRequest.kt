/*
 * Serializable request body with a required last name and optional locale, flight numbers and
 * departure times.
 */
package com.obdario.data.order.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class FetchOrderRequest(
    val lastName: String,
    val locale: String?,
    val flightNumbers: List<String>?,
    val departureTimes: List<String>?,
)
