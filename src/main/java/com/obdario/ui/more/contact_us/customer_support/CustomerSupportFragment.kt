/*
 * Shows the customer support screen. It asks its view model for contact options and switches
 * between a loading overlay, an error overlay and a list of contact sections. Each tapped link
 * goes to a phone dialog, the browser, WhatsApp or email. The factory is set up in onCreate before
 * the lazy view model is first read in onViewCreated. States come from a flow that is collected
 * only while the view is at least STARTED.
 */
package com.obdario.ui.more.contact_us.customer_support

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.obdario.Configuration
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.databinding.FragmentCustomerSupportBinding
import com.obdario.domain.customer_support.CustomerSupportService
import com.obdario.domain.customer_support.model.CustomerSupportLinkType
import com.obdario.ktx.ui.context.openWhatsapp
import com.obdario.ktx.ui.context.sendEmail
import com.obdario.logger.Log
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.ui.more.contact_us.customer_support.model.CustomerSupportUiModel
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.buildEmailBodyForCustomerCare
import com.obdario.util.extensions.callCustomerCenterDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CustomerSupportFragment : BaseFragment<FragmentCustomerSupportBinding>() {
    /**
     * Set in onCreate. The viewModels lambda reads it, so any access to viewModel before onCreate
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: CustomerSupportViewModelFactory

    private val viewModel: CustomerSupportViewModel by viewModels { viewModelFactory }

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomerSupportBinding =
        FragmentCustomerSupportBinding::inflate

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.OtherContactOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        // The cast requires the host activity to implement ToolbarsHolder. Its top bar is shared,
        // not owned by this fragment.
        binding.scrollView.initScrollView((requireActivity() as ToolbarsHolder).topBar)

        initErrorView()
        observeCustomerServiceInfo()

        // This runs on every view creation, so contact options load again when the view is
        // rebuilt, for example on return from the back stack.
        viewModel.loadContactOptions()
    }

    override fun onStop() {
        (requireActivity() as ToolbarsHolder).resetTopBarElevation()
        super.onStop()
    }

    private fun createViewModelFactory() {
        viewModelFactory = CustomerSupportViewModelFactory(
            customerSupportService = CustomerSupportService.getInstance()
        )
    }

    private fun initErrorView() {
        val textWithUnderline = SpannableString(getString(R.string.link_error_customer_support))
        // The span covers index 0 to the full length with no flags, so the whole error link text
        // is underlined.
        textWithUnderline.setSpan(UnderlineSpan(), 0, textWithUnderline.length, 0)
        binding.errorExternalLink.text = textWithUnderline
        binding.errorExternalLink.setDebounceClickListener {
            // The URL is built at click time, so it uses the language saved at that moment.
            val url = Configuration.obdarioLandingPageUrl(languageCode = LanguageRepository.savedOrFallbackLanguageCode)
            binding.errorExternalLink.context?.let { context -> BrowserUtil.openURLInBrowser(context, url) }
        }
        binding.errorBtn.setDebounceClickListener {
            // Retry goes through fetchContactInfo. Its states come back through the collector set
            // up in observeCustomerServiceInfo.
            viewModel.fetchContactInfo()
        }
    }

    private fun observeCustomerServiceInfo() {
        // Each branch sets both overlays, so at most one of loading, error or content shows. The
        // collection is cancelled along with the view lifecycle scope.
        viewModel.customerServiceInfo.onEach { state ->
            when (state) {
                is UiViewState.Loading -> {
                    binding.errorOverlay.visibility = View.GONE
                    binding.loadingOverlay.show()
                }

                is UiViewState.Error -> {
                    Log.e("Can not load the customer support info, error: ${state.errorMessage}")
                    binding.loadingOverlay.hide()
                    binding.errorOverlay.visibility = View.VISIBLE
                }

                is UiViewState.Result -> {
                    binding.loadingOverlay.hide()
                    binding.errorOverlay.visibility = View.GONE
                    showCustomerServiceInfo(state.data)
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showCustomerServiceInfo(customerSupportContactInfo: CustomerSupportUiModel) {
       binding.header.text = customerSupportContactInfo.title
       initCustomerInfoRecycler(customerSupportContactInfo)
    }

    private fun initCustomerInfoRecycler(customerSupportContactInfo: CustomerSupportUiModel) {
        // A fresh adapter is made for each Result state and replaces the list from any earlier
        // result.
        binding.infoList.adapter = CustomerSupportInfoAdapter(
            customerSupportContactInfo.sections,
        ) { linkType ->
            when (linkType) {
                is CustomerSupportLinkType.CallLinkType -> {
                    // The phone-call event is sent from the callback given to the dialog helper,
                    // so when it fires depends on that helper. The email event below is tracked up
                    // front.
                    context?.callCustomerCenterDialog(
                        customerSupportContactInfo.tier,
                        linkType.phoneNumber
                    ) {
                        FirebaseGA4Analytics.trackEvent("contact_phone_call")
                    }
                }
                is CustomerSupportLinkType.WebLinkType -> context?.let { BrowserUtil.openURLInBrowser(it, linkType.href) }
                is CustomerSupportLinkType.WhatsAppLinkType -> context?.openWhatsapp(linkType.phoneNumber)
                is CustomerSupportLinkType.EmailLinkType -> {
                    // Tracked before the null check on context, so the event is counted even if no
                    // email is sent.
                    FirebaseGA4Analytics.trackEvent("contact_send_email")
                    // With a safe call, the arguments are evaluated only when context is non-null,
                    // so requireContext runs only while attached. The subject is left empty.
                    context?.sendEmail(linkType.emailAddress, "", requireContext().buildEmailBodyForCustomerCare(customerSupportContactInfo.memberNumber))

                }
            }
        }
    }
}
