/*
 * Serializable top level of a nested grid: rows hold placements, which hold items.
 */
package com.obdario.data.prompts.model

import kotlinx.serialization.Serializable

@Serializable
data class PageGrid(
    val rows: List<PageGridRow>
)
