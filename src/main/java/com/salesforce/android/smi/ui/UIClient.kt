package com.salesforce.android.smi.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.internal.InternalUIClientFactory
import com.salesforce.android.smi.ui.internal.PreChatFieldValueProvider

/** The [UIClient] is used to build and customize the desired user interface for messaging. */
interface UIClient
{
    /**
     * A function used to get the value of a value added by the developer to the pre-chat fields.
     */
    var preChatFieldValueProvider: PreChatFieldValueProvider?

    val configuration: UIConfiguration
    // The UIClient members below take a Context on each call rather than holding one.
    val viewComponents: ViewComponents
    fun coreClient(context: Context): CoreClient
    fun conversationClient(context: Context): ConversationClient
    fun openConversationActivity(context: Context)

    /**
     * A composable function that displays the in-app messaging UI.
     *
     * @param onExit A function to specify custom behavior when the user exits the view.
     */
    @Composable
    fun MessagingInAppUI(onExit: () -> Unit) {
        // The fully qualified name reaches the top-level function, since an unqualified call would
        // resolve to this same-named member and recurse.
        com.salesforce.android.smi.ui.MessagingInAppUI(this, onExit)
    }

    // The factory is exposed only through a getter over the private reference, so callers cannot
    // replace it.
    companion object
    {
        // Resolves the factory from the internal implementation
        private val Factory: UIClientFactory = InternalUIClientFactory

        /** Access to the [UIClientFactory] */
        val factory get() = Factory
    }
}
