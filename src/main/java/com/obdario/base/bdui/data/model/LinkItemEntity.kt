/*
 * Item entity serialized under the polymorphic type name LINK_ITEM; its link may be null.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("LINK_ITEM")
internal data class LinkItemEntity(
    val link: LinkEntity?
) : ItemEntity()
