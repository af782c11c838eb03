/*
 * Maps each chat screen request to an SMIDestination and sends it through the base class's
 * debounced navigate, which skips a destination whose hash matches the current route id. The chat
 * feed and conversation-start pre-chat clear the back stack up to the graph root, while the other
 * screens are pushed on top. Back from the listed secondary screens resets to the chat feed;
 * anywhere else it pops, and exits when nothing is left.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.navOptions
import com.salesforce.android.smi.ui.navigation.PreChatMode
import com.salesforce.android.smi.ui.navigation.SMIDestination
import com.salesforce.android.smi.ui.navigation.SMINavigation

internal class ChatNavigation(
    navController: NavController,
    onExit: () -> Unit,
    lifecycleOwner: LifecycleOwner,
    debounceInterval: Long
) : AbstractNavigation(navController, lifecycleOwner, onExit, debounceInterval), SMINavigation {

    override fun navigateBack() {
        when {
            // Secondary screens return to the chat feed instead of popping
            currentRoute?.hasRoute(SMIDestination.AttachmentViewer::class) == true ||
                currentRoute?.hasRoute(SMIDestination.Form::class) == true ||
                currentRoute?.hasRoute(SMIDestination.OptionsDestination.Options::class) == true ||
                currentRoute?.hasRoute(SMIDestination.OptionsDestination.TranscriptViewer::class) == true ||
                currentRoute?.hasRoute(SMIDestination.OptionsDestination::class) == true -> {
                // Uses a new ChatFeed with no entry id and an inclusive pop, so the secondary
                // screen and everything under the graph root are dropped rather than stacked.
                navigate(SMIDestination.ChatFeed(), navOptionsPopToGraph(true))
            }

            else -> popBackStack()
        }
    }

    override fun navigateToChatFeed(entryId: String?) {
        navigate(SMIDestination.ChatFeed(entryId), navOptionsPopToGraph(true))
    }

    override fun navigateToPreChat(mode: PreChatMode) {
        when (mode) {
            // The pop is not inclusive, so the graph root entry stays below pre-chat.
            PreChatMode.ConversationStart -> {
                navigate(
                    destination = SMIDestination.PreChat(mode),
                    navOptions = navOptionsPopToGraph(false)
                )
            }

            // No options are passed, so these are pushed and back returns to the prior screen.
            PreChatMode.SessionStart, PreChatMode.SubmissionReceipt -> {
                navigate(
                    destination = SMIDestination.PreChat(mode)
                )
            }
        }
    }

    override fun navigateToForm(entryId: String?) {
        navigate(
            destination = SMIDestination.Form(entryId)
        )
    }

    override fun navigateToOptions() {
        navigate(
            destination = SMIDestination.OptionsDestination.Options
        )
    }

    override fun navigateToTranscriptViewer() {
        navigate(
            destination = SMIDestination.OptionsDestination.TranscriptViewer
        )
    }

    override fun navigateToAttachmentViewer(attachmentId: String?) {
        navigate(
            destination = SMIDestination.AttachmentViewer(attachmentId)
        )
    }

    /**
     * Single top stops a duplicate of the top entry, and with save and restore off, popped screens
     * come back fresh.
     */
    private fun navOptionsPopToGraph(inclusive: Boolean) = navOptions {
        launchSingleTop = true
        restoreState = false
        popUpTo(graphRoot.id) {
            saveState = false
            this.inclusive = inclusive
        }
    }

}
