/*
 * Serializable page of item entities with an optional token for fetching the continuation.
 */
package com.obdario.data.account.transaction.model

import androidx.annotation.Keep
import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TransactionDataEntity(
    val items: List<ItemEntity>?,
    val continuationToken: String?
)
