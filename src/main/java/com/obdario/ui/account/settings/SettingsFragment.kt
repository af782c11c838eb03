/*
 * Runs the settings screen: it wires the language radio group, privacy and cookie policy links,
 * version label, logout button, top bar lift on scroll and the payment legal text, then shows
 * consent controls. Setup happens in onViewCreated; after that it collects three view model flows
 * (current language, activity recreation events, consent groups), each gated by the fragment
 * lifecycle and cancelled with the view scope. The consent load is requested only after those
 * observers are attached. The activity-scoped view model and the consent listener built in
 * onCreate are shared by all of these steps, and the listener drops its view model reference in
 * onDestroy.
 */
package com.obdario.ui.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.databinding.FragmentSettingsBinding
import com.obdario.ktx.ui.views.addLiftOnScrollListener
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.main.MainActivity
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.getVersionName
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {
    /**
     * Scoped to the host activity through Koin, so this state outlives the fragment's view and is
     * shared with anything else in the same activity that asks for it.
     */
    private val viewModel: SettingsViewModel by activityViewModel()
    /**
     * Created in onCreate, so it exists before onViewCreated and the consent views that receive
     * it.
     */
    private lateinit var consentGroupListener: SettingsConsentGroupListener

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.Settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance rather than per view, so one listener serves every view
        // recreation until onDestroy.
        consentGroupListener = SettingsConsentGroupListener(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)

        initLanguageSelectorView()
        initPrivacyPolicyButton()
        initAppVersionTextView()
        initLogoutButton()
        initScrollView()
        initPaymentLegalInfo()

        observeCurrentLanguage()
        observeActivityRecreationEvent()
        observePrivacyConsents()

        // Runs on every view creation; the result comes back through privacyConsentGroups, whose
        // observer is already attached by this point.
        viewModel.loadConsentGroups()
    }

    /**
     * Undoes any elevation the scroll lift listener put on the activity's top bar, so the next
     * screen does not inherit a lifted bar.
     */
    override fun onStop() {
        (requireActivity() as ToolbarsHolder).resetTopBarElevation()

        super.onStop()
    }

    override fun onDestroyView() {
        // Lets the marketing consent view release its own state while the binding is still
        // reachable, before super clears it.
        binding.privacyMarketingConsentsSettings.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the listener's hold on the activity-scoped view model when this fragment goes
        // away for good.
        consentGroupListener.setViewModel(null)
        super.onDestroy()
    }

    private fun initLanguageSelectorView() {
        // This listener also fires when observeCurrentLanguage checks a button in code, which is
        // why that observer only checks a button that is not already checked.
        binding.rgLanguages.setOnCheckedChangeListener { _, radioButtonId ->
            // Unknown selections fall back to English
            val newLanguage = when (radioButtonId) {
                binding.radioEnglish.id -> LanguageRepository.Language.ENGLISH
                binding.radioFinnish.id -> LanguageRepository.Language.FINNISH
                else -> LanguageRepository.Language.ENGLISH
            }
            viewModel.setSelectedLanguage(newLanguage)
        }
    }

    private fun initPrivacyPolicyButton() {
        binding.policyPrivacyLink.setDebounceClickListener {
            val builder = getString(R.string.settings_privacy_policy_link)
            openLinkInBrowser(builder)
        }
    }

    private fun initAppVersionTextView() {
        // If the fragment has no context, the label text becomes null.
        binding.appVersionLabel.text = context?.getVersionName()
    }

    private fun initLogoutButton() {
        // Login state is read once when the view is built; it is not observed, so the button stays
        // as set until the view is rebuilt.
        if (!viewModel.isUserLoggedIn()) {
            binding.logoutButton.isGone = true
        } else {
            binding.logoutButton.setDebounceClickListener { viewModel.logout() }
        }
    }

    private fun initScrollView() {
        // The lift behaviour is attached only when the host is MainActivity, which is then cast to
        // ToolbarsHolder for its top bar.
        if (activity !is MainActivity) return
        val toolbarsHolder = requireActivity() as ToolbarsHolder

        // The top bar lifts to 4dp once the view has scrolled down from the top.
        binding.scrollView.addLiftOnScrollListener(
            4,
            targetViews = *arrayOf(toolbarsHolder.topBar)
        )
    }

    /**
     * Launched in the view lifecycle scope, so the lookup is cancelled if the view is destroyed
     * first. A null result hides the label.
     */
    private fun initPaymentLegalInfo() = viewLifecycleOwner.lifecycleScope.launch {
        val paymentLegalInfo = viewModel.getPaymentLegalInfo()
        if (paymentLegalInfo != null) {
            binding.paymentLegalInfo.text = paymentLegalInfo
            binding.paymentLegalInfo.isVisible = true
        } else {
            binding.paymentLegalInfo.isGone = true
        }
    }

    private fun observeCurrentLanguage() =
        viewModel.currentLanguageFlow
            .onEach { currentLanguage ->
                val radioButtonId = when (currentLanguage) {
                    LanguageRepository.Language.ENGLISH -> binding.radioEnglish.id
                    LanguageRepository.Language.FINNISH -> binding.radioFinnish.id
                }
                // For example, if the flow emits FINNISH while Finnish is already checked, nothing
                // happens, so setSelectedLanguage is not called again.
                if (radioButtonId != binding.rgLanguages.checkedRadioButtonId) {
                    binding.rgLanguages.check(radioButtonId)
                }

            }
            .flowWithLifecycle(lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun observeActivityRecreationEvent() =
        viewModel.shouldRecreateTheProcess
            .onEach {
                // Only a true value consumed here recreates the activity; false does nothing, and
                // a detached fragment has no activity to recreate.
                it.consume { shouldRecreateActivity ->
                    if (shouldRecreateActivity) activity?.recreate()
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun observePrivacyConsents() =
        viewModel.privacyConsentGroups
            .onEach { preferences ->
                preferences.consume { userConsents ->
                    initPrivacyConsentViews(userConsents)
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

    private fun initPrivacyConsentViews(userConsents: List<ConsentGroup>) {
        // An empty list is treated as a failed load and switches to the error texts instead of the
        // controls.
        if (userConsents.isEmpty()) {
            showPrivacyConsentsErrorText()
            return
        }

        val currentLanguage = viewModel.getCurrentLanguage()

        // Groups are matched by id. Ids other than cookies and marketing are skipped, and a
        // repeated id initialises the same view again.
        userConsents.forEach {
            when (it.consentGroupId) {
                ConsentGroupId.COOKIES.id -> initCookieConsentViews(it, currentLanguage)
                ConsentGroupId.FPLUS_MARKETING.id -> initMarketingConsentViews(it, currentLanguage)
            }
        }
    }

    private fun initCookieConsentViews(
        consentGroup: ConsentGroup,
        currentLanguage: LanguageRepository.Language
    ) {
        binding.privacyCookiesConsentsSettings.init(
            context = requireContext(),
            consentGroup = consentGroup,
            currentLanguage = currentLanguage,
            consentGroupListener = consentGroupListener,
        )
        binding.privacyCookiesContainer.isVisible = true
        binding.cookieConsentDescriptionLabel.text =
            getString(R.string.settings_privacy_cookies_description)
        binding.cookiePolicyLink.setDebounceClickListener {
            val buildLink = getString(R.string.cookie_policy_link)
            openLinkInBrowser(buildLink)
        }
    }

    private fun initMarketingConsentViews(
        consentGroup: ConsentGroup,
        currentLanguage: LanguageRepository.Language
    ) {
        binding.privacyMarketingConsentsSettings.init(
            context = requireContext(),
            consentGroup = consentGroup,
            currentLanguage = currentLanguage,
            consentGroupListener = consentGroupListener,
        )
        binding.privacyMarketingConsentsSettings.isVisible = true
        binding.privacyMarketingDescriptionLabel.text =
            getString(R.string.settings_privacy_marketing_description)

        // The same string serves as the visible section title and the accessibility text.
        getString(R.string.settings_privacy_marketing).let {
            binding.secondSectionLabel.text = it
            binding.secondSectionLabel.contentDescription = it
        }
    }

    /**
     * The privacy and cookie policy links both come through here, so each opening logs the
     * "profile_edit_start" event before the browser starts.
     */
    private fun openLinkInBrowser(formatted: String) {
        FirebaseGA4Analytics.trackEvent("profile_edit_start")
        BrowserUtil.openURLInBrowser(requireContext(), formatted)
    }

    private fun showPrivacyConsentsErrorText() {
        // The marketing error shows only when the view model reports credentials; the cookie error
        // below is shown in every case.
        if (viewModel.hasCredentials()) {
            binding.privacyMarketingConsentsError.isVisible = true
            binding.privacyMarketingConsentsSettings.isGone = true
            binding.privacyMarketingDescriptionLabel.isGone = true
        }

        binding.privacyCookiesConsentsError.isVisible = true
        binding.privacyCookiesConsentsSettings.isGone = true
        binding.cookieConsentDescriptionLabel.isGone = true
    }
}
