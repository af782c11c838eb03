package com.salesforce.android.smi.ui

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.ui.internal.InternalMessagingInAppUI

/**
 * Create your Messaging In App UI.
 *
 * @param uiClient The [UIClient] object necessary to create the messaging in-app UI.
 * @param onExit Override the default behavior of what should be done when the user exits the
 * messaging in-app UI view.
 */
@Composable
fun MessagingInAppUI(uiClient: UIClient, onExit: () -> Unit)
{
    // This public entry point only forwards to the internal implementation.
    InternalMessagingInAppUI(uiClient, onExit)
}
