/*
 * Serializable header: title is required, while subtitle and tier may be null.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HeaderEntity(
    val title: String,
    val subtitle: String?,
    val tier: TierEntity?
)
