/*
 * Room table row and serializable transaction model, built from a response by the companion
 * factory, which derives whether more items remain.
 */
package com.obdario.data.account.transaction.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Entity(tableName = "transactions")
data class TransactionEntity(
    @ColumnInfo
    @PrimaryKey val id: Long = 0,
    val hasMoreItem: Boolean,
    val items: List<ItemEntity>?,
    val note: String?
) {
    companion object {
        private const val END_TOKEN = "END"

        /**
         * hasMoreItem is true only for a non-null token other than "END": null or "END" gives
         * false, "abc" gives true.
         */
        fun from(transactionResponse: TransactionResponse) = TransactionEntity(
            hasMoreItem = transactionResponse.continuationToken != null && transactionResponse.continuationToken != END_TOKEN,
            items = transactionResponse.items,
            note = transactionResponse.note
        )
    }
}
