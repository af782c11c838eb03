/*
 * An ItemEntity subtype under the serial name BENEFITS_MILESTONE_BANNER_ITEM for a milestone
 * banner; every field, including the id and both icon URLs, may be null.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("BENEFITS_MILESTONE_BANNER_ITEM")
internal data class BenefitsMilestoneBannerItemEntity(
    val milestoneId: String?,
    val iconUrl: String?,
    val closeIconUrl: String?,
    val title: String?,
    val description: String?,
) : ItemEntity()
