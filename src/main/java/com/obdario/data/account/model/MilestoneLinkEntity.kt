package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ActionTypeEntity
import com.obdario.base.bdui.data.model.ActionTypeSerializer
import kotlinx.serialization.Serializable

/**
 * The "read more" link of a milestone section; an unknown target is read as Unknown.
 */
@Serializable
data class MilestoneLinkEntity(
    val text: String?,
    val href: String?,
    @Serializable(with = ActionTypeSerializer::class)
    val target: ActionTypeEntity,
)
