/*
 * Models an account item with nullable text fields, chosen by its SerialName when polymorphic
 * ItemEntity data is decoded; the badge may be left out of the input.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("MY_ACCOUNT_BASIC_ITEM")
data class MyAccountBasicItemEntity(
    val title: String?,
    val value: String?,
    val note: String?,
    val badge: BadgeEntity? = null
) : ItemEntity()
