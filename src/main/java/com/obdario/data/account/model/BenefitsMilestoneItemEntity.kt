/*
 * Models a benefits milestone entry as an ItemEntity subtype, serialized under the name
 * BENEFITS_MILESTONE_ITEM.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and imageUrl accept null, while lockState and the three text fields must be non-null
 * strings.
 */
@Serializable
@SerialName("BENEFITS_MILESTONE_ITEM")
data class BenefitsMilestoneItemEntity(
    val id: String?,
    val imageUrl: String?,
    val lockState: String,
    val title: String,
    val subtitle: String,
    val description: String,
) : ItemEntity()
