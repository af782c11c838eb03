/*
 * Serializable item that holds a title, optional accessibility data, a tier, that tier's progress
 * and an optional note.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.base.bdui.data.model.TierEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic kotlinx serialization of ItemEntity uses this name as the type discriminator for
 * this subtype.
 */
@SerialName(value = "TIER_PROGRESS_BAR_ITEM")
@Serializable
data class TierProgressbarItemEntity(
    val title: String,
    val accessibility: AccessibilityEntity?,
    val tier: TierEntity,
    val progress: TierProgressEntity,
    val note: String?,
) : ItemEntity()
