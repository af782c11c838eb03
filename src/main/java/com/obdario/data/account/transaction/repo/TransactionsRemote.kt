/*
 * Fetches transaction pages over Ktor for the current locale inside safeApiCall and parses the
 * body text with TransactionResponse's deserializer. As a Koin single, every caller shares its
 * stored continuation token, so passing true continues from the last page while false starts over.
 */
package com.obdario.data.account.transaction.repo

import com.obdario.data.safeApiCall
import com.obdario.data.account.transaction.model.TransactionResponse
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.network.resources.MobileAppResource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import org.koin.core.annotation.Single

@Single
class TransactionsRemote(
    private val languageRepo: LanguageRepository = LanguageRepository,
    private val httpClient: HttpClient
) {

    /**
     * Overwritten after each successful parse, and set to null when the response carries no token.
     */
    private var continuationToken: String? = null

    suspend fun fetchTransactions(
        useContinuationToken: Boolean
    ) = safeApiCall {
        httpClient.get(
            resource = MobileAppResource.Service.AccountParent.Transactions(
                locale = languageRepo.getLanguageCodeAndCountry(),
                continuationToken = continuationToken.takeIf { useContinuationToken }
            )
        ).body<String>().let {
            val transactionResponse = TransactionResponse.Deserializer.deserialize(it)
            continuationToken = transactionResponse.continuationToken
            transactionResponse
        }
    }

}
