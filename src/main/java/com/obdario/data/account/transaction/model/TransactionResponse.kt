/*
 * Holds one transaction response, with an optional continuation token, items and a note, as a
 * serializable data class. Its nested deserializer turns raw response text into it using the
 * shared account-screen JSON formatter.
 */
package com.obdario.data.account.transaction.model

import androidx.annotation.Keep
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.data.account.converter.accountScreenConverterJsonFormatter
import com.obdario.logger.Log
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TransactionResponse(
        val continuationToken: String?,
        val items: List<ItemEntity>?,
        val note: String?
){
        object Deserializer : ResponseDeserializable<TransactionResponse> {
                /**
                 * Any decoding failure is logged, reported to analytics and then rethrown, so the
                 * caller still receives the original exception.
                 */
                override fun deserialize(content: String): TransactionResponse {
                        val json = accountScreenConverterJsonFormatter.json
                        return try {
                                json.decodeFromString(TransactionResponse.serializer(), content)
                        } catch (e: Throwable) {
                                Log.e("JSON decodeFromJsonString failed", e)
                                FirebaseGA4Analytics.trackException(e)
                                throw e
                        }
                }
        }
}
