// Stand-in for the messaging SDK's session context variable (SDK not served by any registry).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value

data class NamedValue(val name: String, val value: Value.StructuredValue)
