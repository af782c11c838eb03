/*
 * Serializable grid row holding an ordered list of placements, which is never null.
 */
package com.obdario.data.prompts.model

import kotlinx.serialization.Serializable

@Serializable
data class PageGridRow(
    val placements: List<PageGridRowPlacement>
)
