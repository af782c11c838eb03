/*
 * Serializable link payload with label, destination, optional icon and an action target decoded by
 * ActionTypeSerializer.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class LinkEntity(
    val text: String,
    val href: String,
    val iconUrl: String?,
    @Serializable(with = ActionTypeSerializer::class) val target: ActionTypeEntity,
)
