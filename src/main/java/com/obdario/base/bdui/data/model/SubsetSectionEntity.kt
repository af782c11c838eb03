/*
 * Serializable section, under the serial name SUBSET_SECTION, with an optional title, a list of
 * items and a required button.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("SUBSET_SECTION")
@Serializable
data class SubsetSectionEntity(
    val title: String?,
    val items: List<ItemEntity>,
    val button: ButtonEntity,
) : SectionEntity()
