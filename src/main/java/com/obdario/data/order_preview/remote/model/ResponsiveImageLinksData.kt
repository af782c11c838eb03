/*
 * Maps image links for four aspect ratios from snake_case JSON keys, and lets Room store each
 * Ratio as embedded columns.
 */
package com.obdario.data.order_preview.remote.model

import androidx.annotation.Keep
import androidx.room.Embedded
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every ratio defaults to null, so JSON that lacks any key still decodes.
 */
@Keep
@Serializable
data class ResponsiveImageLinksData(
    @SerialName("landscape_ratio16x9")
    @Embedded val landscapeRatio16x9: Ratio? = null,

    @SerialName("landscape_ratio21x9")
    @Embedded val landscapeRatio21x9: Ratio? = null,

    @SerialName("landscape_ratio4x3")
    @Embedded val landscapeRatio4x3: Ratio? = null,

    @SerialName("portrait_ratio1x1")
    @Embedded val portraitRatio1x1: Ratio? = null
)
