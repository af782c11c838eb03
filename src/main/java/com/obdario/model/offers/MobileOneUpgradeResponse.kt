/*
 * Serializable upgrade reply holding only a correlation id, kept from code shrinking by @Keep.
 */
package com.obdario.model.offers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MobileOneUpgradeResponse(
    val correlationId: String
)
