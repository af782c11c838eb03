/*
 * Item entity serialized under the type name MARKDOWN_TEXT_ITEM, carrying nullable raw markdown
 * source.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MARKDOWN_TEXT_ITEM")
internal data class MarkDownTextItemEntity(
    val text: String?
) : ItemEntity()
