// Stand-in for the messaging SDK's core client implementation: works on LocalConversationStore, with no server.
package com.salesforce.android.smi.core.internal

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class LocalCoreClient(private val configuration: Configuration) : CoreClient {
    /**
     * This is always Connected and never changes, while the SDK's flow follows the device's
     * network state.
     */
    override val networkConnectivityStatusFlow = MutableStateFlow(NetworkConnectivityStatus.Connected)
    private var hiddenPreChatValuesProvider: PreChatValuesProvider? = null

    /**
     * Start and stop do nothing here, whereas the SDK's start opens its connection for live
     * conversation events and stop closes it.
     */
    override fun start(scope: CoroutineScope) = Unit

    override fun stop() = Unit

    override fun destroy() = Unit

    override fun conversationClient(conversationId: UUID): ConversationClient =
        LocalConversationClient(conversationId, configuration.developerName) { hiddenPreChatValuesProvider }

    override fun registerHiddenPreChatValuesProvider(provider: PreChatValuesProvider) {
        hiddenPreChatValuesProvider = provider
    }

    /** No deployment answers here, so the configuration is the default one: no pre-chat form. */
    override suspend fun retrieveRemoteConfiguration(): Result<RemoteConfiguration> =
        Result.Success(RemoteConfiguration(name = configuration.developerName, timestamp = System.currentTimeMillis()))

    /** No business hours are set up, which callers read as always open. */
    override suspend fun retrieveBusinessHours(): Result<BusinessHoursInfo?> = Result.Success(null)

    override suspend fun deregisterDevice(): Result<Unit> {
        LocalConversationStore.deviceToken = null
        return Result.Success(Unit)
    }
}
