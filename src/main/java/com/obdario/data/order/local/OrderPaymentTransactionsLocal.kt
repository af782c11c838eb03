/*
 * Saves an order's payment transactions to the local database and converts stored transaction rows
 * back into domain models, each direction through its own converter created in build.
 */
package com.obdario.data.order.local

import com.obdario.data.order.local.converters.PaymentTransactionToDomainConverter
import com.obdario.data.order.local.converters.PaymentTransactionToEntityConverter
import com.obdario.data.order.local.dao.PaymentTransactionDao
import com.obdario.data.order.local.entity.PaymentTransactionEntity
import com.obdario.data.order.remote.model.OrderResponse

class OrderPaymentTransactionsLocal private constructor(
    private val paymentTransactionDao: PaymentTransactionDao,
    private val toEntityConverter: PaymentTransactionToEntityConverter,
    private val toDomainConverter: PaymentTransactionToDomainConverter,
) {

    /**
     * Every entity is built with the order's id, which ties each payment in order.payments to that
     * order.
     */
    suspend fun insertPaymentTransactions(order: OrderResponse) {
        val paymentTransactionEntities =
            toEntityConverter.toEntity(order.payments, order.id)
        paymentTransactionDao.insertPaymentTransactions(paymentTransactionEntities)
    }

    fun toDomainModel(payments: List<PaymentTransactionEntity>) =
        toDomainConverter.toDomainModel(payments)

    companion object {
        // Unlike the passenger class, this takes the DAO directly rather than the database. It is
        // the only way to create an instance, because the constructor is private.
        fun build(paymentTransactionDao: PaymentTransactionDao) =
            OrderPaymentTransactionsLocal(
                paymentTransactionDao = paymentTransactionDao,
                toEntityConverter = PaymentTransactionToEntityConverter(),
                toDomainConverter = PaymentTransactionToDomainConverter()
            )
    }
}
