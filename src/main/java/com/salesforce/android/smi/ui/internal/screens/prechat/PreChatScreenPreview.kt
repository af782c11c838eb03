/*
 * Renders a design-time preview of the pre-chat screen in conversation-start mode, showing a terms
 * field and a pre-chat field.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

@Composable
@Preview
private fun ConversationStartPreview() {
    // The send button is disabled, and both trailing lambdas are passed positionally as empty
    // no-ops.
    PreChatScreen(
        mode = PreChatViewMode.ConversationStart,
        preChatElements = listOf(PreviewTestData.termsAndConditionsField, PreviewTestData.preChatField),
        sendButtonEnabled = false,
        {},
        {},
    )
}
