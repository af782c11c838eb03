/*
 * Serializable model whose only field is a non-null lastName string.
 */
package com.obdario.data.order.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ClearOrderServicesRequest(val lastName: String)
