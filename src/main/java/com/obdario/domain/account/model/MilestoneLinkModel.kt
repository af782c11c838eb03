/*
 * Milestone link with optional text and href and a required target action type.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.data.model.ActionTypeEntity

data class MilestoneLinkModel(
    val text: String?,
    val href: String?,
    val target: ActionTypeEntity,
)
