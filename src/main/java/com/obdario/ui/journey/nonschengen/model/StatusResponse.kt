/*
 * Serializable reply that carries only a boolean status flag.
 */
package com.obdario.ui.journey.nonschengen.model

import kotlinx.serialization.Serializable

@Serializable
data class StatusResponse(
    val status: Boolean,
)
