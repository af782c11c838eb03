/*
 * Serializable tier record: a level decoded through TierLevelEntitySerializer, plus an optional
 * name and optional required points.
 */
package com.obdario.base.bdui.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TierEntity(
    @Serializable(with = TierLevelEntitySerializer::class)
    val level: TierLevelEntity,
    val name: String?,
    val requiredPoints: Long?,
)
