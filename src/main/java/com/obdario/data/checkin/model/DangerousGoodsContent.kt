/*
 * Serializable wrapper holding a single Instructions value under the restrictedItems key.
 */
package com.obdario.data.checkin.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DangerousGoodsContent(
    val restrictedItems: Instructions
)
