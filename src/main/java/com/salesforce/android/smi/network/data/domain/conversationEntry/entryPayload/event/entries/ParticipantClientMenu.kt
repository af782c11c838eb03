/*
 * Wraps the menu options a participant offers; Moshi reads the JSON field menuOptions into
 * optionItems.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.Json

class ParticipantClientMenu(
    @Json(name = "menuOptions")
    val optionItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
)
