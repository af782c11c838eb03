/*
 * Room DAO treating the transactions table as one stored entity: the read returns a single row or
 * null, and insertEntity replaces all contents.
 */
package com.obdario.data.account.transaction.repo

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.obdario.data.account.transaction.model.TransactionEntity
import com.obdario.data.common.local.BaseDao

@Dao
interface TransactionsDao : BaseDao<TransactionEntity> {

    @Query("SELECT * FROM transactions ")
    suspend fun getAllTransactionDBData(): TransactionEntity?

    @Query("DELETE FROM transactions")
    suspend fun deleteAll()

    // Replaces any stored transaction data with the given entity
    @Transaction
    suspend fun insertEntity(transactionEntity: TransactionEntity) {
        // Deleting inside the same transaction before inserting leaves only the new row.
        deleteAll()
        insert(transactionEntity)
    }

}
