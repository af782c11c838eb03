/*
 * Holds the image links of a serialized payload, grouped by aspect ratio, with one optional nested
 * object for each ratio, and maps each snake_case key to its Kotlin property.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload that lacks any ratio key still decodes and leaves
 * that ratio unset.
 */
@Serializable
@Keep
data class ResponsiveImageLinksData(
    @SerialName("landscape_ratio16x9")
    val landscapeRatio16x9: LandscapeRatio16x9? = null,
    @SerialName("landscape_ratio21x9")
    val landscapeRatio21x9: LandscapeRatio21x9? = null,
    @SerialName("landscape_ratio4x3")
    val landscapeRatio4x3: LandscapeRatio4x3? = null,
    @SerialName("portrait_ratio1x1")
    val portraitRatio1x1: PortraitRatio1x1? = null,
    @SerialName("portrait_ratio3x4")
    val portraitRatio3x4: PortraitRatio3x4? = null
)
