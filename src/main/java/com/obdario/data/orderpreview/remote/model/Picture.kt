/*
 * Optional alt text plus image links, whose fields Room stores inline in the owning entity's row.
 */
package com.obdario.data.orderpreview.remote.model

import androidx.annotation.Keep
import androidx.room.Embedded
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Picture(
    val alt: String?,
    @Embedded
    val responsiveImageLinksData: ResponsiveImageLinksData?,
)
