package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property holds the image URL for one width, keyed in JSON by that width in pixels; any
 * width absent from the payload stays null.
 */
@Serializable
@Keep
data class LandscapeRatio21x9(
    @SerialName("160")
    val r160: String? = null,
    @SerialName("320")
    val r320: String? = null,
    @SerialName("608")
    val r608: String? = null,
    @SerialName("768")
    val r768: String? = null,
    @SerialName("1024")
    val r1024: String? = null,
    @SerialName("1920")
    val r1920: String? = null
)
