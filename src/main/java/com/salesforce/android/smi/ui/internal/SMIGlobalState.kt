/*
 * Gathers the chat UI's shared state in one object: the navigation controller, the core and
 * conversation clients, the configuration, optional theme overrides, the pre-chat value provider
 * and the view components. Every SMINavigation call is forwarded unchanged to a private
 * ChatNavigation built from the same controller, exit callback and lifecycle owner. The
 * constructor is private, so instances come only from the composable factory. The factory reads
 * its inputs from a UIClient and the current composition, then builds the object inside remember
 * so it survives recomposition and is rebuilt only when a keyed input changes.
 */
package com.salesforce.android.smi.ui.internal

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.ViewComponents
import com.salesforce.android.smi.ui.internal.navigation.ChatNavigation
import com.salesforce.android.smi.ui.internal.theme.SMIIcons
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes
import com.salesforce.android.smi.ui.navigation.PreChatMode
import com.salesforce.android.smi.ui.navigation.SMINavigation

class SMIGlobalState private constructor(
    val navController: NavHostController,
    private val lifecycleOwner: LifecycleOwner,
    onExit: () -> Unit,
    val uiConfiguration: UIConfiguration,
    val coreClient: CoreClient,
    val conversationClient: ConversationClient,
    val colorsOverride: SMIColorSchemes? = null,
    val iconsOverride: SMIIcons?,
    val preChatFieldValueProvider: PreChatFieldValueProvider? = null,
    val viewComponents: ViewComponents,
    /**
     * Base milliseconds for our animation duration
     */
    val animationDuration: Int = 500
) : SMINavigation {
    /**
     * Built once per SMIGlobalState, so a rebuilt state gets its own ChatNavigation that still
     * drives the same navController.
     */
    private val chatNavigation: ChatNavigation = ChatNavigation(
        navController,
        onExit,
        lifecycleOwner,
        200L,
    )

    /**
     * This override and the ones below add no logic; navigation behavior, including when onExit
     * runs, is decided inside ChatNavigation.
     */
    override fun navigateBack() {
        chatNavigation.navigateBack()
    }

    override fun navigateToAttachmentViewer(attachmentId: String?) {
        chatNavigation.navigateToAttachmentViewer(attachmentId)
    }

    override fun navigateToChatFeed(entryId: String?) {
        chatNavigation.navigateToChatFeed(entryId)
    }

    override fun navigateToForm(entryId: String?) {
        chatNavigation.navigateToForm(entryId)
    }

    override fun navigateToOptions() {
        chatNavigation.navigateToOptions()
    }

    override fun navigateToPreChat(mode: PreChatMode) {
        chatNavigation.navigateToPreChat(mode)
    }

    override fun navigateToTranscriptViewer() {
        chatNavigation.navigateToTranscriptViewer()
    }

    internal companion object Factory {
        /**
         * Must run inside a composition, because it reads LocalLifecycleOwner and calls
         * rememberNavController, which keeps the same controller across recompositions.
         */
        @Composable
        fun rememberGlobalState(context: Context, uiClient: UIClient, onExit: () -> Unit): SMIGlobalState {
            val navController = rememberNavController()
            val lifecycleOwner = LocalLifecycleOwner.current

            // Only an InternalUIClient supplies colorsOverride and iconsOverride; for any other
            // UIClient both are null. coreClient(context) and conversationClient(context) are
            // called each time this function recomposes, and the inner remember decides whether
            // their results replace the existing state.
            return rememberGlobalState(
                navController = navController,
                lifecycleOwner = lifecycleOwner,
                onExit = onExit,
                uiConfiguration = uiClient.configuration,
                coreClient = uiClient.coreClient(context),
                conversationClient = uiClient.conversationClient(context),
                colorsOverride = uiClient.getAsInternal()?.colorsOverride,
                iconsOverride = uiClient.getAsInternal()?.iconsOverride,
                preChatFieldValueProvider = uiClient.preChatFieldValueProvider,
                viewComponents = uiClient.viewComponents,
            )
        }

        /**
         * Works like a safe cast (as?): it returns the receiver when it is an InternalUIClient and
         * null otherwise.
         */
        private fun UIClient.getAsInternal(): InternalUIClient? {
            return when (this) {
                is InternalUIClient -> this
                else -> null
            }
        }

        @Suppress("LongParameterList")
        @Composable
        private fun rememberGlobalState(
            navController: NavHostController,
            lifecycleOwner: LifecycleOwner,
            onExit: () -> Unit,
            uiConfiguration: UIConfiguration,
            coreClient: CoreClient,
            conversationClient: ConversationClient,
            colorsOverride: SMIColorSchemes?,
            iconsOverride: SMIIcons?,
            preChatFieldValueProvider: PreChatFieldValueProvider?,
            viewComponents: ViewComponents,
        ): SMIGlobalState {
            // onExit is not a remember key. Passing a new onExit lambda alone keeps the existing
            // instance, so the state goes on using the callback it was built with until one of the
            // listed keys changes.
            return remember(
                navController,
                lifecycleOwner,
                uiConfiguration,
                coreClient,
                conversationClient,
                colorsOverride,
                iconsOverride,
                preChatFieldValueProvider,
                viewComponents,
            ) {
                SMIGlobalState(
                    navController = navController,
                    lifecycleOwner = lifecycleOwner,
                    onExit = onExit,
                    uiConfiguration = uiConfiguration,
                    coreClient = coreClient,
                    conversationClient = conversationClient,
                    colorsOverride = colorsOverride,
                    iconsOverride = iconsOverride,
                    preChatFieldValueProvider = preChatFieldValueProvider,
                    viewComponents = viewComponents,
                )
            }
        }
    }
}
