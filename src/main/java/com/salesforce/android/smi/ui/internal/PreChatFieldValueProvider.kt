package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * Fills the values of the pre-chat form's fields before the form shows them.
 */
typealias PreChatFieldValueProvider = (preChatFields: List<PreChatField>) -> List<PreChatField>
