/*
 * Holds the debug users decoded from one JSON key, and falls back to an empty list when that key
 * is absent.
 */
package com.obdario.data.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DebugUserResponse(
    @SerialName("dev-preprod")
    val devPreprod: List<DebugUser> = emptyList(),
)
