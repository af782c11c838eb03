/*
 * Shows the contact-us screen as Compose content built by AccountDynamicScreenBuilder from the
 * view model, and routes the actions it reports. A NAVIGATE_TO_SCREEN action asks the view model
 * for an opener of an existing conversation. If one comes back, the chat opens in the host
 * activity; otherwise the fragment navigates to the chat fragment. Each resume re-runs the view
 * model's conversation-ended check.
 */
package com.obdario.ui.account.contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import com.obdario.analytics.AnalyticConstants.GA4.Screen
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentContactUsBinding
import com.obdario.ui.account.bdui.AccountDynamicScreenBuilder
import com.obdario.ui.common.extensions.hideTopBar
import com.obdario.util.extensions.navigateWithAnimations
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsFragment : BaseFragment<FragmentContactUsBinding>() {

    private val contactUsViewModel: ContactUsViewModel by viewModel()

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactUsBinding =
        FragmentContactUsBinding::inflate

    override val screenNameForAnalytics: Screen.AccountContactUs
        get() = Screen.AccountContactUs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTopBar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the check repeats each time the user
        // returns to this screen.
        contactUsViewModel.launchIsConversationEndedCheck()
    }

    /**
     * A ComposeView is returned here instead of the inflated binding view. The builder's second
     * callback argument is ignored, and only the action type is passed on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AccountDynamicScreenBuilder(
                model = contactUsViewModel,
                actionTypeCallback = { action, _ ->
                    navigateToScreen(action)
                },
                onCloseClick = ::onBackClick
            )
        }
    }

    /**
     * Only NAVIGATE_TO_SCREEN is handled; every other action type is ignored.
     */
    private fun navigateToScreen(action: ActionType) {
        when (action) {
            ActionType.NAVIGATE_TO_SCREEN -> {
                // The opener lookup is a suspend call, so it runs in lifecycleScope and is
                // cancelled when the fragment's lifecycle is destroyed.
                lifecycleScope.launch {
                    // A null opener means no active conversation, so control falls through to the
                    // run branch below.
                    contactUsViewModel.createActiveConversationOpener()?.let { openChat ->
                        // open the active chat if an active conversation exists already
                        withStarted { openChat(requireActivity()) }
                    } ?: run {
                        // withStarted waits until the fragment is at least STARTED, so navigation
                        // is not attempted while it is stopped after the lookup returns.
                        withStarted {
                            // if an active conversation doesn't exist, navigate to chat entry screen
                            findNavController().navigateWithAnimations(
                                ContactUsFragmentDirections.openChatFragment()
                            )
                        }
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Pops back through the navigation graph when the close control is tapped.
     */
    private fun onBackClick() {
        findNavController().navigateUp()
    }
}
