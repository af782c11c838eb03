/*
 * Holds one conversation option: ending the chat is allowed unless the configuration says
 * otherwise.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

data class ConversationOptionsConfiguration (
    val allowEndChat: Boolean = true
)
