/*
 * Item model for a member number, with an optional title, value and note and a required action;
 * the note is private, so code outside the class cannot read it.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.bdui.domain.model.ItemModel

data class MemberNumberItemModel(
    val title: String?,
    val value: String?,
    private val note: String?,
    val action: ActionModel,
): ItemModel()
