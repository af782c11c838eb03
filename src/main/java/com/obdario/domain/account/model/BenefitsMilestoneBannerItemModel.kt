/*
 * Milestone banner ItemModel whose id, icons, title and description are all nullable.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ItemModel

data class BenefitsMilestoneBannerItemModel(
    val milestoneId: String?,
    val iconUrl: String?,
    val closeIconUrl: String?,
    val title: String?,
    val description: String?,
): ItemModel()
