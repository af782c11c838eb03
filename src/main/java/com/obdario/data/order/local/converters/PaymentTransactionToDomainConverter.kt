/*
 * Restores payment transaction models from stored rows, ordered by the index saved with each row;
 * for example, rows with indexes 1 and 0 come back as 0, 1.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.PaymentTransactionEntity
import com.obdario.data.order.model.PaymentTransaction

class PaymentTransactionToDomainConverter {

    fun toDomainModel(items: List<PaymentTransactionEntity>): List<PaymentTransaction> {
        return items.sortedBy { it.index }.map {
            PaymentTransaction(
                associatedIds = it.associatedIds,
                id = it.id,
                mopSubType = it.mopSubType,
                mopType = it.mopType,
            )
        }
    }
}
