/*
 * Serializable error body whose message field decodes to null when it is absent.
 */
package com.obdario.data.order.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderServiceErrorResponse(
    val message: String? = null,
)
