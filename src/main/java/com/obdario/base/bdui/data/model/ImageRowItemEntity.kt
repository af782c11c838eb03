/*
 * Item decoded under the IMAGE_ROW_ITEM type name, carrying title, description, image URL and
 * placement, all as nullable strings.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("IMAGE_ROW_ITEM")
data class ImageRowItemEntity(
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val imagePlacement: String?
) : ItemEntity()
