/*
 * Fetches the latest transactions from the remote source, converts each successful response into a
 * TransactionEntity and maps it to the domain LatestTransactions. Remote errors are returned
 * unchanged and leave the local store alone. Both the remote path and the local read go through
 * the same private conversion, so their items are mapped identically.
 */
package com.obdario.data.account.transaction.repo

import com.obdario.ObdarioApplication
import com.obdario.data.account.mapper.AccountBDUIMapper
import com.obdario.data.account.transaction.model.TransactionEntity
import com.obdario.domain.account.model.LatestTransactions
import com.obdario.domain.common.Result
import com.obdario.util.extensions.getDB
import org.koin.core.annotation.Factory

@Factory
class TransactionsRepository(
    private val transactionsRemote: TransactionsRemote,
    private val accountBDUIMapper: AccountBDUIMapper,
    private val transactionsDao: TransactionsDao = ObdarioApplication.context.getDB().transactionDao(),
) {

    suspend fun fetchTransactions(useContinuationToken: Boolean): Result<LatestTransactions> {
        // An error returns early, so the pair is only built from a successful response.
        val pair = when (val result = transactionsRemote.fetchTransactions(useContinuationToken)) {
            is Result.Success -> {
                val transactionEntity = TransactionEntity.from(result.value)
                // Only the first page is cached locally
                if (!useContinuationToken) transactionsDao.insertEntity(transactionEntity)
                Pair(result, transactionEntity)
            }

            is Result.Error -> {
                return result
            }
        }
        // The success value is replaced by the mapping of the entity built above, not the raw
        // remote value.
        return pair.first.map {
            transactionEntityToLatestTransactions(pair.second)
        }
    }

    suspend fun getTransactionsLocal(): LatestTransactions? {
        // A null result from the DAO yields null, so an empty store is distinct from an empty
        // list.
        return transactionsDao.getAllTransactionDBData()?.let {
            transactionEntityToLatestTransactions(it)
        }
    }

    suspend fun deleteAll() {
        // runCatching drops any exception from the delete, so callers get no failure signal.
        runCatching {
            transactionsDao.deleteAll()
        }
    }

    private fun transactionEntityToLatestTransactions(transactionEntity: TransactionEntity): LatestTransactions {
        return LatestTransactions(
            hasMoreItem = transactionEntity.hasMoreItem,
            items = transactionEntity.items?.map { accountBDUIMapper.mapItemToDomainModel(it) }.orEmpty(),
            note = transactionEntity.note,
        )
    }
}
