/*
 * Serializable model carrying one flowType string, which may be null.
 */
package com.obdario.data.order.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderInfo(
	val flowType: String?
)
