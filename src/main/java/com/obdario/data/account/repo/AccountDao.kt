/*
 * Room DAO that treats the account table as holding at most one row: reads take the first row, and
 * replace clears the table before inserting.
 */
package com.obdario.data.account.repo

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.obdario.data.account.model.AccountEntity
import com.obdario.data.common.local.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDao : BaseDao<AccountEntity> {

    @Query("SELECT * FROM  ${AccountEntity.TABLE_NAME} LIMIT 1")
    fun find(): Flow<AccountEntity?>

    @Query("SELECT * FROM ${AccountEntity.TABLE_NAME} LIMIT 1")
    suspend fun findOnce(): AccountEntity?

    @Query("DELETE FROM  ${AccountEntity.TABLE_NAME}")
    suspend fun deleteAll()

    /**
     * The transaction commits the delete and insert together, so a failing insert keeps the
     * previous row.
     */
    @Transaction
    suspend fun replace(accountEntity: AccountEntity) {
        deleteAll()
        insert(accountEntity)
    }
}
