/*
 * Describes one transaction row for server-driven UI, decoded as an ItemEntity subtype under
 * serial name TRANSACTION_ITEM.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TRANSACTION_ITEM")
internal data class TransactionItemEntity(
    val title: String?,
    val subtitle: String?,
    val value: String?,
    val currency: String?,
) : ItemEntity()
