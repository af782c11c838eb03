/*
 * Groups items of any ItemEntity subtype under an optional title, tagged NAVIGATION_SECTION for
 * polymorphic decoding.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("NAVIGATION_SECTION")
data class NavigationSectionEntity(
    val title: String?,
    val items: List<ItemEntity>,
) : SectionEntity()
