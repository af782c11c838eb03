/*
 * Serializable holder for a nullable list of PromptItem entries.
 */
package com.obdario.data.prompts.model

import kotlinx.serialization.Serializable

@Serializable
data class PlacementItem(val items: List<PromptItem>?)
