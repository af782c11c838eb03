/*
 * Drives a payment through a WebView. onCreate builds the view model's factory from the navigation
 * arguments, and onViewCreated sets up the WebView and collects the view model's checkout URL
 * state. The web client and the page script then report back through the callback methods below. A
 * loading overlay follows page loads and processing events. A success or a failure sets the
 * navigation result and lays one feedback screen over the page. The displayingFeedback flag in the
 * view model then blocks every later outcome.
 */
package com.obdario.ui.journey.checkout

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.common.feedback.FeedbackScreen
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentCheckoutBinding
import com.obdario.domain.cart.ShoppingCartService
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.fragment.setNavigationResult
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.obdario.ui.common.payments.CheckoutWebViewHolder
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.payment.PaymentMethod
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.journey.checkout.webview.CheckoutJavaScriptInterface
import com.obdario.ui.journey.checkout.webview.CheckoutJavaScriptInterfaceCallback
import com.obdario.ui.journey.checkout.webview.CheckoutWebViewClient
import com.obdario.ui.journey.checkout.webview.CheckoutWebViewClientCallback
import com.obdario.util.BrowserUtil
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

/**
 * Pays for the items chosen on the screen that opened it (meals, seats, extras or an upgrade) in
 * the checkout web page, and hands the outcome back to that screen under the "payment" key.
 */
class CheckoutFragment : BaseFragment<FragmentCheckoutBinding>(),
    CheckoutWebViewClientCallback, CheckoutJavaScriptInterfaceCallback, CheckoutWebViewHolder {

    /**
     * Set in onCreate. The viewModel delegate reads it on first access, so the view model must not
     * be touched before onCreate has run.
     */
    private lateinit var viewModelFactory: CheckoutViewModelFactory

    private val viewModel: CheckoutViewModel by viewModels { viewModelFactory }

    private val navArgs: CheckoutFragmentArgs by navArgs()

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCheckoutBinding
        get() = FragmentCheckoutBinding::inflate

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen
        get() = AnalyticConstants.GA4.Screen.Checkout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs reads the fragment's arguments, so this runs in onCreate, before onViewCreated
        // first touches the view model.
        viewModelFactory = CheckoutViewModelFactory(
            navArgs.orderId,
            navArgs.paymentData,
            ShoppingCartService.getInstance(),
            OrderService.getInstance(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        setupWebView()
        observeCheckoutUrl()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.checkoutWebView) {
            // JavaScript must be on for the page to reach the interface added below, and DOM
            // storage is enabled for the page as well.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Pages reach the interface as "Android" from JavaScript.
            addJavascriptInterface(CheckoutJavaScriptInterface(this@CheckoutFragment), "Android")
            // The client gets this fragment as its callback, so it reports back through the
            // CheckoutWebViewClientCallback methods below. Its WhitelistUriService is built from
            // remote config and analytics.
            webViewClient = CheckoutWebViewClient(
                WhitelistUriService(RemoteConfService, FirebaseGA4Analytics),
                this@CheckoutFragment
            )
        }
    }

    private fun observeCheckoutUrl() {
        // Collection runs only while the view is at least STARTED and ends with the view's
        // lifecycle scope. Loading shows the overlay but nothing here hides it;
        // onPageFinishedInWebView does. A null data or a null from consume() loads nothing.
        viewModel.checkoutUrl
            .onEach { state ->
                when (state) {
                    is UiViewState.Loading -> binding.loadingOverlay.show()
                    is UiViewState.Result -> state.data?.consume()?.let { binding.checkoutWebView.loadUrl(it) }
                    is UiViewState.Error -> {
                        binding.loadingOverlay.hide()
                        // This path sets no navigation result, so the opening screen gets no
                        // payment outcome from a checkout that never loaded.
                        showFeedbackView(viewModel.buildFeedbackViewUiModelWhenUnableToLoadFlow(navArgs.originScreen))
                    }
                    else -> Unit
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun loadCheckout(url: String) {
        binding.checkoutWebView.loadUrl(url)
    }

    override fun navigateToBrowser(uri: String) {
        BrowserUtil.openURLInBrowser(requireContext(), uri)
    }

    override fun openDeepLink(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // A link no app handles is only recorded, and the page stays where it is.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            viewModel.trackUnsupportedDeepLinkInFirebase(uri.toString())
        }
    }

    override fun getRedirectType(url: String): RedirectType = viewModel.getRedirectType(url)

    /**
     * After the first page has loaded, an error counts as a failed payment; before it, as a
     * checkout that could not be loaded.
     */
    override fun onReceivedErrorInWebView() {
        // initialPageLoadingCompleted is only set to true, by onPageFinishedInWebView, and nothing
        // in this class sets it back. Once any page has finished, every later error goes to
        // handleFailedPayment.
        if (viewModel.initialPageLoadingCompleted) {
            handleFailedPayment()
        } else {
            showFeedbackView(viewModel.buildFeedbackViewUiModelWhenUnableToLoadFlow(navArgs.originScreen))
        }
    }

    override fun onPageStartedInWebView() {
        binding.loadingOverlay.show()
    }

    override fun onPageFinishedInWebView() {
        viewModel.initialPageLoadingCompleted = true
        binding.loadingOverlay.hide()
    }

    override fun handleSuccessfulPayment() {
        // Returning early keeps a second success or a late failure from overwriting the result or
        // tracking the purchase twice.
        if (viewModel.displayingFeedback) return
        Log.d("Checkout: successful payment")
        viewModel.trackPurchaseEvent(navArgs.selectedData, navArgs.travelClass)
        // The result is set before the feedback screen appears, so it is already in place however
        // the user then leaves.
        setNavigationResult("payment", buildPaymentResult(PaymentStatus.SUCCESSFUL))
        showFeedbackView(viewModel.buildFeedbackViewUiModelForSuccessfulPurchase(navArgs.originScreen))
    }

    override fun handleFailedPayment() {
        if (viewModel.displayingFeedback) return
        Log.d("Checkout: failed payment")
        // A failure still returns the order, payment method and selected items, so the opening
        // screen can tell which checkout failed.
        setNavigationResult("payment", buildPaymentResult(PaymentStatus.FAILED))
        showFeedbackView(viewModel.buildFeedbackViewUiModelForFailedPurchase(navArgs.originScreen))
    }

    // The page's script calls these on a background thread, so the views are touched on the UI thread.
    override fun onGoBackJsEvent() {
        // activity is null once the fragment is detached, and the event is then dropped.
        activity?.runOnUiThread { findNavController().navigateUp() }
    }

    override fun onProcessingStartedJsEvent() {
        activity?.runOnUiThread { binding.loadingOverlay.show() }
    }

    override fun onSetWhiteListCheckEnabledJsEvent(isWhiteListCheckEnabled: Boolean) {
        viewModel.setWhiteListCheckStatus(isWhiteListCheckEnabled)
    }

    override fun onProcessingEndedJsEvent() {
        activity?.runOnUiThread { binding.loadingOverlay.hide() }
    }

    private fun buildPaymentResult(status: PaymentStatus) =
        PaymentResult(status, navArgs.orderId, navArgs.paymentMethod, navArgs.selectedData)

    /**
     * Shown once: later redirects or errors after a feedback screen change nothing. Closing it
     * leaves the checkout.
     */
    private fun showFeedbackView(feedbackViewUiModel: FeedbackViewUiModel) {
        if (viewModel.displayingFeedback) return
        // The flag is kept in the view model, so it outlasts this fragment's view.
        viewModel.displayingFeedback = true
        with(ComposeView(requireContext())) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                ObdarioThemeV2 {
                    FeedbackScreen(feedbackViewUiModel) {
                        findNavController().navigateUp()
                    }
                }
            }
            binding.root.addView(this)
        }
    }

    companion object {
        enum class PaymentStatus { SUCCESSFUL, FAILED }

        /**
         * What the opening screen reads back under the "payment" key.
         */
        @Parcelize
        data class PaymentResult(
            val status: PaymentStatus,
            val orderId: OrderId,
            val paymentMethod: PaymentMethod?,
            val selectedData: ItemsForCheckout,
        ) : Parcelable
    }
}
