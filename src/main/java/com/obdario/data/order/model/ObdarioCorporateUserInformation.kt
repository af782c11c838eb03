/*
 * Serializable holder of an optional client id and its input-disabled flag.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Null defaults let either field be missing when decoding.
 */
@Serializable
@Keep
data class ObdarioCorporateUserInformation(
    val clientId: String? = null,
    val clientIdInputDisabled: Boolean? = null,
)
