/*
 * Turns an order's payment transactions into rows tagged with the order id and their list
 * position, which PaymentTransactionToDomainConverter sorts by when reading them back.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.PaymentTransactionEntity
import com.obdario.data.order.model.PaymentTransaction
import com.obdario.domain.order.model.OrderId

class PaymentTransactionToEntityConverter {

    internal fun toEntity(items: List<PaymentTransaction>?, orderId: OrderId): List<PaymentTransactionEntity> {
        // A null list becomes an empty list, so the caller never receives null.
        return items?.mapIndexed { index, item ->
            PaymentTransactionEntity(
                index = index,
                orderId = orderId.value,
                associatedIds = item.associatedIds,
                id = item.id,
                mopSubType = item.mopSubType,
                mopType = item.mopType,
            )
        } ?: listOf()
    }
}
