/*
 * Describes a linkable account item, decoded polymorphically as an ItemEntity under the serial
 * name LINKABLE_ACCOUNT_ITEM.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ButtonEntity
import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Button is mandatory; logo may be null.
 */
@SerialName("LINKABLE_ACCOUNT_ITEM")
@Serializable
data class LinkableAccountItemEntity(
    val logo: LogoEntity?,
    val button: ButtonEntity,
) : ItemEntity()
