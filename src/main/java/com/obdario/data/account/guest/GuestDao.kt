/*
 * Provides Room access to the account_guest table. replace swaps the stored guest for a new one,
 * and find observes the table as a Flow.
 */
package com.obdario.data.account.guest

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.obdario.data.account.guest.model.GuestEntity
import com.obdario.data.common.local.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface GuestDao : BaseDao<GuestEntity> {

    /**
     * The delete and the insert commit together in one transaction, so afterwards the table holds
     * only the given guest.
     */
    @Transaction
    suspend fun replace(guestEntity: GuestEntity) {
        deleteAll()
        insert(guestEntity)
    }

    @Query("SELECT * FROM account_guest")
    fun find(): Flow<GuestEntity>

    @Query("DELETE FROM account_guest")
    suspend fun deleteAll()
}
