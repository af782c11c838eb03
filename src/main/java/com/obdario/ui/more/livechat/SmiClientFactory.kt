/*
 * Builds the chat SDK's conversation, UI and core clients. Each builder reads its configuration
 * afresh from RemoteConfService through SalesForceChatConfig. The conversation and UI clients
 * share one UIConfiguration shape keyed by the given conversation id. The UI client also gets
 * providers for visible and hidden pre-chat fields, both fed from the same PreChatData.
 */
package com.obdario.ui.more.livechat

import com.obdario.ObdarioApplication
import com.obdario.domain.chat.SalesForceChatConfig
import com.obdario.service.RemoteConfService
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import java.util.UUID

internal object SmiClientFactory {

    fun createConversationClient(
        conversationId: UUID,
    ): ConversationClient =
        UIClient.factory.create(createUiConfiguration(conversationId))
            .conversationClient(ObdarioApplication.context)

    /**
     * Creates a UIClient whose visible and hidden pre-chat fields are filled from [preChatData].
     */
    fun createUiClient(
        conversationId: UUID,
        preChatData: PreChatData
    ): UIClient {
        // Visible fields are filled through a reference to populate, and hidden fields through
        // HiddenPreChat, so both follow the same name-to-value rules.
        return UIClient.factory.create(createUiConfiguration(conversationId)).apply {
            PopulatePreChat(preChatData).let { populatePreChat ->
                preChatFieldValueProvider = populatePreChat::populate
                HiddenPreChat(preChatData).let { hiddenPreChat ->
                    coreClient(ObdarioApplication.context.applicationContext)
                        .registerHiddenPreChatValuesProvider(
                            object: PreChatValuesProvider{
                                override suspend fun setValues(input: List<PreChatField>): List<PreChatField> {
                                    return hiddenPreChat.setValues(input)
                                }
                            }
                        )
                }
            }
        }
    }

    fun createCoreClient(): CoreClient = CoreClient.Factory.create(
        ObdarioApplication.context.applicationContext,
        configuration = getConfig().config,
    )


    /**
     * Attachments from end user to agent are turned off for every client built from this
     * configuration.
     */
    private fun createUiConfiguration(
        conversationId: UUID,
    ): UIConfiguration = UIConfiguration(
        configuration = getConfig().config,
        conversationId = conversationId,
        attachmentConfiguration = AttachmentConfiguration(
            endUserToAgent = false
        )
    )

    /**
     * Called by every builder, so each client reflects the remote config as it stands when that
     * client is built.
     */
    private fun getConfig(): SalesForceChatConfig = SalesForceChatConfig.from(RemoteConfService)
}
