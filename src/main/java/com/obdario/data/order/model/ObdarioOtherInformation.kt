/*
 * Serializable holder for an optional analytics token, null when omitted from input.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioOtherInformation(
    val analyticsToken: String? = null
)
