/*
 * Holds an optional boarding pass service code and comment, both null when absent.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep @Serializable
data class ObdarioBoardingPassService(
    val code: String? = null,
    val comment: String? = null,
)
