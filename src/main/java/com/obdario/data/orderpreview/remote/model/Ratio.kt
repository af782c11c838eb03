/*
 * Holds one optional string read from the JSON key "768", exposed as r768.
 */
package com.obdario.data.orderpreview.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Ratio(
    @SerialName("768")
    val r768: String?,
)
