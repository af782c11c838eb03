/*
 * Serializable placement whose item list may be null, unlike the row and grid lists.
 */
package com.obdario.data.prompts.model

import kotlinx.serialization.Serializable

@Serializable
data class PageGridRowPlacement(
    val items: List<PlacementItem>?
)
