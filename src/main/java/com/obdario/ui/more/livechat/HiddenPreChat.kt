/*
 * Adapts PopulatePreChat's field filling to the chat SDK's PreChatValuesProvider interface, so
 * hidden pre-chat fields get the same name-based values as visible ones.
 */
package com.obdario.ui.more.livechat

import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

internal open class HiddenPreChat(
    preChatData: PreChatData
): PopulatePreChat(preChatData), PreChatValuesProvider {

    override suspend fun setValues(input: List<PreChatField>): List<PreChatField> = populate(input)
}
