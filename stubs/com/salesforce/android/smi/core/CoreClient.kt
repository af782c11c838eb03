// Stand-in for the messaging SDK's CoreClient: the chat server is a host, so this one keeps the conversation on this machine.
package com.salesforce.android.smi.core

import android.content.Context
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import com.salesforce.android.smi.core.internal.LocalCoreClient
import com.salesforce.android.smi.core.internal.LocalConversationStore
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface CoreClient {
    val networkConnectivityStatusFlow: Flow<NetworkConnectivityStatus>

    fun start(scope: CoroutineScope)

    fun stop()

    fun destroy()

    fun conversationClient(conversationId: UUID): ConversationClient

    fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider)

    suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration>

    suspend fun retrieveBusinessHours(): Result<BusinessHoursInfo?>

    suspend fun deregisterDevice(): Result<Unit>

    companion object Factory : CoreClientFactory {
        /** One client per deployment, so what is registered on it reaches every caller of that deployment. */
        private val clients = mutableMapOf<Triple<String, String, String>, CoreClient>()

        val factory: CoreClientFactory
            get() = this

        @Synchronized
        override fun create(context: Context, configuration: Configuration): CoreClient =
            clients.getOrPut(Triple(configuration.serviceAPI.toString(), configuration.organizationId, configuration.developerName)) {
                // Unlike the SDK's client, which talks to the messaging service at serviceAPI,
                // this one keeps conversations in this process; serviceAPI only keys the cache.
                LocalCoreClient(configuration)
            }

        @Synchronized
        override fun destroy(context: Context) {
            clients.clear()
            LocalConversationStore.clear()
        }

        suspend fun provideDeviceToken(context: Context, token: String) {
            // Unlike the SDK, which registers the token for push notifications, this only stores
            // it locally.
            LocalConversationStore.deviceToken = token
        }

        suspend fun clearStorage(context: Context, clearAll: Boolean) = LocalConversationStore.clear()
    }
}
