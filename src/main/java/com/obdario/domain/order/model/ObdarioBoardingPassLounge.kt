/*
 * Serializable lounge entry with required header and body strings and no defaults.
 */
package com.obdario.domain.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ObdarioBoardingPassLounge(
    val header: String,
    val body: String,
)
