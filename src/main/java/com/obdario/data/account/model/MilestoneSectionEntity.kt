/*
 * Holds one serializable section with an optional title and description, a required read-more link
 * and its list of items.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.base.bdui.data.model.SectionEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This name is the discriminator value used when the class is serialized polymorphically as a
 * SectionEntity.
 */
@SerialName("MILESTONE_SECTION")
@Serializable
data class MilestoneSectionEntity(
    val title: String?,
    val description: String?,
    val readMoreLink: MilestoneLinkEntity,
    val items: List<ItemEntity>,
) : SectionEntity()
