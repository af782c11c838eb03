/*
 * Milestone ItemModel; the id and image URL are nullable, while the lock state and all three texts
 * are required.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ItemModel

data class BenefitsMilestoneItemModel(
    val id: String?,
    val imageUrl: String?,
    val lockState: String,
    val title: String,
    val subtitle: String,
    val description: String
): ItemModel()
