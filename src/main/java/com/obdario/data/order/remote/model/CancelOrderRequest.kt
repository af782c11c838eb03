/*
 * Serializable model whose only field is a non-null hash string.
 */
package com.obdario.data.order.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderRequest (val hash: String)
