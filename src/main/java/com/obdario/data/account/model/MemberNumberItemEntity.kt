package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ActionEntity
import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The member number row of the account screen, decoded when the type discriminator is
 * "MEMBER_NUMBER_ITEM"; its action copies the number.
 */
@Serializable
@SerialName("MEMBER_NUMBER_ITEM")
data class MemberNumberItemEntity(
    val title: String?,
    val value: String?,
    val note: String? = null,
    val action: ActionEntity,
) : ItemEntity()
