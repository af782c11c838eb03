/*
 * Serializable code, name and icon URL triple; each field defaults to null when absent.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioCodeNameIcon(
    val code: String? = null,
    val name: String? = null,
    val iconUrl: String? = null
)
