/*
 * Shows the app feedback screen with a back-button top bar, an optional Play Store update entry,
 * and two entries that open an email to the mobile team marked as feedback or suggestion. The view
 * model comes from a factory built in onCreate, which must exist before onViewCreated first reads
 * viewModel. Each profile emission rebinds both email entries, so the email carries the latest
 * member number.
 */
package com.obdario.ui.more.contact_us.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentAppFeedbackBinding
import com.obdario.domain.account.model.Profile
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.util.extensions.AppFeedbackEmailType
import com.obdario.util.extensions.launchPlayStore
import com.obdario.util.extensions.sendEmailToMobileTeam
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppFeedbackFragment : BaseFragment<FragmentAppFeedbackBinding>() {
    /**
     * The delegate creates the view model on first access, in onViewCreated; any earlier access
     * before onCreate sets the lateinit factory would throw.
     */
    private val viewModel: AppFeedbackViewModel by viewModels { viewModelFactory }

    private lateinit var viewModelFactory: AppFeedbackViewModelFactory
    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppFeedbackBinding
        get() = FragmentAppFeedbackBinding::inflate

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.AppFeedback
        get() = AnalyticConstants.GA4.Screen.AppFeedback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)

        checkAppUpdates()
        observeProfile()
    }

    private fun createViewModelFactory() {
        viewModelFactory = AppFeedbackViewModelFactory(requireActivity().application)
    }

    private fun checkAppUpdates() {
        // The update entry is made visible and clickable only when hasUpdates is true; otherwise
        // it keeps the visibility set by the layout.
        if(viewModel.hasUpdates()) {
            with(binding.updateAppItem) {
                setDebounceClickListener {
                    // context is null once the fragment is detached, and then the click does
                    // nothing.
                    context?.let {
                        launchPlayStore(it)
                    }
                }
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Collection pauses below STARTED, resumes on return and ends with the view's lifecycle scope.
     */
    private fun observeProfile() = viewModel.profile.onEach {
        initReportProblemView(it)
        initSuggestFeatureView(it)
    }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun initReportProblemView(profile: Profile?) {
        binding.reportProblemItem.setDebounceClickListener {
            // The event is tracked even when context is null; a null profile sends a null member
            // number.
            FirebaseGA4Analytics.trackEvent("contact_send_email")
            context?.sendEmailToMobileTeam(profile?.memberNumber, type = AppFeedbackEmailType.FEEDBACK)
        }
    }

    private fun initSuggestFeatureView(profile: Profile?) {
        binding.suggestFeatureItem.setDebounceClickListener {
            FirebaseGA4Analytics.trackEvent("contact_send_email")
            context?.sendEmailToMobileTeam(profile?.memberNumber, type = AppFeedbackEmailType.SUGGESTION)
        }
    }
}
