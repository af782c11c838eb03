/*
 * Stores payment transaction rows.
 */
package com.obdario.data.order.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import com.obdario.data.order.local.entity.PaymentTransactionEntity

@Dao
interface PaymentTransactionDao {
    /**
     * Rows whose key clashes replace the stored ones, and associatedIds is saved as JSON text.
     */
    @Insert(onConflict = REPLACE)
    suspend fun insertPaymentTransactions(payments: List<PaymentTransactionEntity>)
}
