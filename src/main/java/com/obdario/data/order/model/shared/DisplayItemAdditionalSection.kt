/*
 * Serializable titled section that is itself a DisplayItemAdditionalSectionItem and holds such
 * items, each encoded with Serializer, so sections can nest inside sections.
 */
package com.obdario.data.order.model.shared

import kotlinx.serialization.Serializable

@Serializable
data class DisplayItemAdditionalSection(
    val ordinal: Int,
    val title: String,
    val icon: String? = null,
    val content: List<@Serializable(with = Serializer::class) DisplayItemAdditionalSectionItem>
) : DisplayItemAdditionalSectionItem
