/*
 * Builds a contact screen whose rows each open a help channel: live chat, app feedback,
 * missing-points claims, a feedback-and-claims web page and customer service. The view model comes
 * from a factory created in onCreate, so the factory exists before onViewCreated first reads the
 * view model. onViewCreated wires the rows; the feedback and points rows pick their look from view
 * model values read at that moment, while the profile flow keeps updating the chat title while the
 * view is started. Screens inside the app are opened through generated navigation directions.
 */
package com.obdario.ui.more.contact_us

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obdario.Configuration
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.databinding.FragmentContactUsBinding
import com.obdario.domain.account.AccountService
import com.obdario.service.RemoteConfService
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.dialog.FinAlertDialog
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.AppFeedbackEmailType
import com.obdario.util.extensions.navigateWithAnimations
import com.obdario.util.extensions.sendEmailToMobileTeam
import com.salesforce.android.chat.core.ChatCore
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ContactUsFragment : BaseFragment<FragmentContactUsBinding>() {
    /**
     * Set in onCreate; the viewModels delegate is lazy and reads this only when viewModel is first
     * used, so touching viewModel before onCreate would throw for an uninitialized lateinit.
     */
    private lateinit var viewModelFactory: ContactUsViewModelFactory
    private val viewModel by viewModels<ContactUsViewModel> { viewModelFactory }

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactUsBinding
        get() = FragmentContactUsBinding::inflate
    override val screenNameForAnalytics get() = AnalyticConstants.GA4.Screen.Contact

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        initChatView()
        initFeedbackAndClaimViews()
        initPointsClaimView()
        initContactCustomerServiceView()
        observeProfile()
    }

    private fun createViewModelFactory() {
        viewModelFactory = ContactUsViewModelFactory(
            RemoteConfService,
            LanguageRepository,
            AccountService.getInstance()
        )
    }

    private fun initChatView() {
        binding.liveChatItem.setDebounceClickListener {
            // While a chat session is already active, no second chat screen is opened; the user
            // gets an explanatory prompt instead.
            if (ChatCore.isActive().not()) {
                navigateToChat()
            } else {
                showUserIsInActiveChatPrompt()
            }
        }
    }

    private fun initFeedbackAndClaimViews() {
        // A non-null web form URL shows the web form row and hides the plain feedback row; a null
        // URL takes the run branch and does the reverse, so exactly one of the two rows is
        // visible.
        viewModel.appFeedBackWebFormUrlWithLang()?.let { webFormUrl ->
            binding.appFeedbackWebFormItem.apply {
                visibility = View.VISIBLE
                binding.appFeedbackItem.visibility = View.GONE
                setDebounceClickListener {
                    // Context is null if the fragment is detached when the click fires; the click
                    // then does nothing.
                    this@ContactUsFragment.context?.let {
                        BrowserUtil.openURLInBrowser(it, webFormUrl)
                    }
                }
            }
        } ?: run {
            binding.appFeedbackWebFormItem.visibility = View.GONE
            binding.appFeedbackItem.apply {
                visibility = View.VISIBLE
                setDebounceClickListener {
                    // The safe cast gives null if the service is missing, and the == true check
                    // below then treats accessibility as off and opens the in-app form.
                    val accessibilityManager =
                        (this@ContactUsFragment.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
                    // With accessibility services on, feedback is sent by e-mail instead of the in-app form
                    if (accessibilityManager?.isEnabled == true) {
                        FirebaseGA4Analytics.trackEvent("contact_send_email")
                        this@ContactUsFragment.context?.let {
                            // The member number is null while the profile has not loaded yet, and
                            // is passed on as is.
                            it.sendEmailToMobileTeam(
                                viewModel.profile.value?.memberNumber,
                                AppFeedbackEmailType.FEEDBACK
                            )
                        }
                    } else {
                        navigateToAppFeedback()
                    }
                }
            }
        }
        binding.feedbackAndClaimsItem.setDebounceClickListener {
            // The URL is built at click time, so the saved or fallback language in effect at that
            // moment is used, not the one at view creation.
            val feedbackAndClaimUrl = Configuration.feedbackAndClaimUrl(
                LanguageRepository.savedOrFallbackLanguageCode
            )
            context?.let {
                BrowserUtil.openURLInBrowser(it, feedbackAndClaimUrl)
            }
        }
    }

    private fun initPointsClaimView() {
        // A null link hides the claim row; otherwise its header and body are replaced with the
        // avios texts.
        viewModel.getMissingPointsExternalLink()?.let { missingPointsExternalLink ->
            binding.claimPointsItem.apply {
                setHeaderText(getString(R.string.contact_claim_missing_points_title_avios))
                setBodyText(
                    getString(R.string.contact_claim_missing_points_subtitle_avios)
                )
                setDebounceClickListener {
                    BrowserUtil.openURLInBrowser(context, missingPointsExternalLink)
                }
            }
        } ?: run {
            binding.claimPointsItem.visibility = View.GONE
        }
    }

    private fun initContactCustomerServiceView() {
        binding.contactCustomerService.setDebounceClickListener {
            navigateToCallCustomerService()
        }
    }

    private fun observeProfile() {
        // flowWithLifecycle pauses collection below STARTED and restarts it on return, re-applying
        // the latest profile; the view lifecycle scope cancels it when the view is destroyed.
        viewModel.profile
            .onEach {
                // A null profile, null tier or lower tier leaves the header as it is, and nothing
                // here switches it back after the priority title is set.
                if (it?.tier?.isHighTier() == true) {
                    binding.liveChatItem.setHeaderText(
                        getString(R.string.live_priority_chat_title)
                    )
                }
            }.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showUserIsInActiveChatPrompt() {
        // The dialog shows only the ongoing-chat message and an OK button.
        val dialog = FinAlertDialog(
            requireContext(),
            null,
            getString(R.string.contact_us_ok),
            null,
            getString(R.string.chat_ongoing_prompt_message)
        )
        // OK just dismisses the dialog; the user stays on this screen.
        dialog.positiveButton.setDebounceClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Each navigate helper routes through navigateWithAnimations with its generated direction.
     */
    private fun navigateToCallCustomerService() {
        findNavController().navigateWithAnimations(
            ContactUsFragmentDirections.openCustomerSupport()
        )
    }

    private fun navigateToChat() {
        findNavController().navigateWithAnimations(
            ContactUsFragmentDirections.openChat()
        )
    }

    private fun navigateToAppFeedback() {
        findNavController().navigateWithAnimations(
            ContactUsFragmentDirections.openAppFeedback()
        )
    }
}
