/*
 * Serializable model whose single nullable field reads the JSON key "768" into r768.
 */
package com.obdario.data.order_preview.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Ratio(
	@SerialName("768")
    val r768: String?
)
