/*
 * Holds one lifetime progress item that kotlinx.serialization decodes as an ItemEntity subtype.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.base.bdui.data.model.TierEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Level and accessibility have no defaults, so input must supply them; title and tier become null
 * when absent.
 */
@Serializable
@SerialName("LIFETIME_PROGRESS_ITEM")
data class LifetimeProgressItemEntity(
    val title: String? = null,
    val accessibility: AccessibilityEntity?,
    val level: String,
    val tier: TierEntity? = null,
) : ItemEntity()
