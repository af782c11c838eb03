/*
 * Pairs optional alt text with responsive image links, stored by Room as embedded columns.
 */
package com.obdario.data.order_preview.remote.model

import androidx.annotation.Keep
import androidx.room.Embedded
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Picture(
    val alt: String?,
    @Embedded
    val responsiveImageLinksData: ResponsiveImageLinksData?
)
