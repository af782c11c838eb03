/*
 * Serializable action model with a required type and three nullable string fields.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ActionEntity(
    @Serializable(with = ActionTypeSerializer::class)
    val type: ActionTypeEntity,
    val href: String?,
    val iconUrl: String?,
    val value: String?
)
