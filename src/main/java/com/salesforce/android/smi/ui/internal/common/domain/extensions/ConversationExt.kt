/*
 * Derives pre-chat and terms-and-conditions flags from a conversation, treating absent fields or
 * settings as false.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.data.domain.conversation.Conversation

/**
 * A null field list yields false, as does a list where every field is hidden.
 */
public val Conversation.hasVisiblePreChat: Boolean
    get() = preChatFields?.any { field -> field.isHidden.not() } == true

public val Conversation.hasCompletedFields: Boolean
    get() = preChatFields?.any { field -> field.userInput.isNotEmpty() } == true

public fun Conversation.isTermsAndConditionsEnabled(): Boolean = termsAndConditions?.isTermsAndConditionsEnabled ?: false
