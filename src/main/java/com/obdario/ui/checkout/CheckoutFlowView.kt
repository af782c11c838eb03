/*
 * Hosts a WebView that runs the payment page and turns its navigations into checkout outcomes.
 * When attached, it subscribes to the view model's URL fetch status and loads the checkout URL
 * once the fetch completes. When detached, it drops subscriptions and restores the activity's top
 * bar. Each navigation is classified by `viewModel.redirectType`, which decides whether to open a
 * browser, start a deep link, finish as success or failure, or let the WebView continue. Every
 * outcome shows at most one feedback view, guarded by `displayingFeedback`. It also disables the
 * back button and wipes web storage and the cache.
 */
package com.obdario.ui.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.obdario.Configuration
import com.obdario.FirebaseCrashlyticsConstants
import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.Util
import com.obdario.backend.checkout.CheckoutService
import com.obdario.databinding.CheckoutFlowContainerBinding
import com.obdario.extensions.isKnownError
import com.obdario.extensions.knownWebViewErrorCode
import com.obdario.extensions.setBackButtonState
import com.obdario.model.booking.BookingSummaryInterface
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.service.RemoteConfService
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

@SuppressLint("ViewConstructor")
class CheckoutFlowView(
    context: Context,
    private val viewSwitcher: SubviewSwitcher,
    pfi: PassengerFlightInfo,
    booking: BookingSummaryInterface,
    private val successAnalyticsEventName: String,
    private val failAnalyticsEventName: String,
    internal val paymentData: CreditCartPaymentData,
    private val checkoutStatusCallback: (success: Boolean) -> Unit
) : FrameLayout(context), View.OnAttachStateChangeListener {

    /**
     * The `as` cast throws `ClassCastException` on first use if the view was built with a context
     * that is not a `MainActivity`.
     */
    private val mainActivity by lazy { context as MainActivity }

    /**
     * A single instance serves two roles: it is exposed to page JavaScript, and its
     * `whiteListCheckEnabled` flag is read on every redirect check. The page can therefore affect
     * later redirect decisions.
     */
    private val checkoutWebAppInterface by lazy { CheckoutWebAppInterface(context) }

    /**
     * `clear()` on detach disposes the subscriptions but keeps the bag usable, so a reattach can
     * subscribe again.
     */
    private val disposeBag by lazy { CompositeDisposable() }

    /**
     * Inflating with `this` as parent attaches the layout to this `FrameLayout` during
     * construction, before `init` touches the WebView.
     */
    val binding = CheckoutFlowContainerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * `setupWebView` only references this inside callbacks. The model is therefore created on
     * first attach or on the first WebView event, whichever comes first.
     */
    private val viewModel by lazy {
        CheckoutFlowViewModel(
            pfi,
            booking,
            paymentData.requestPayload,
            RemoteConfService,
            CheckoutService
        )
    }

    init {
        // The listener must be registered here, before the view is attached, or
        // `onViewAttachedToWindow` would never run and the URL would never load.
        addOnAttachStateChangeListener(this)
        showLoadingIndicator()
        setupWebView()
    }

    override fun onViewAttachedToWindow(view: View) {
        // Subscribing before `onViewResumed` means any status the model emits while resuming
        // already has an observer.
        subscribeAll()
        viewModel.onViewResumed()
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Undoes the hiding done in `onVisibilityChanged`. Clearing the bag stops status updates
        // from reaching views after detach.
        mainActivity.changeTopBarVisibility(View.VISIBLE)
        disposeBag.clear()
        viewModel.onViewDetached()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == View.VISIBLE) {
            // Only becoming visible hides the top bar. It is shown again only on detach.
            mainActivity.changeTopBarVisibility(View.GONE)
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    private fun subscribeAll() {
        viewModel.checkoutUrlFetchStatusSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status -> handleCheckoutUrlFetchStatusChange(status) }
            .addTo(disposeBag)
    }

    private fun handleCheckoutUrlFetchStatusChange(status: CheckoutUrlFetchStatus) {
        when (status) {
            CheckoutUrlFetchStatus.ONGOING -> showLoadingIndicator()
            CheckoutUrlFetchStatus.FAILED -> {
                hideLoadingIndicator()
                showErrorFeedbackView()
            }
            CheckoutUrlFetchStatus.COMPLETED -> {
                // A completed fetch with a null URL is treated as a failure. On success the
                // overlay stays until the page's own load callbacks hide it.
                viewModel.checkoutUrl?.let(this::loadPage) ?: showErrorFeedbackView()
            }
            else -> {
                // Intentionally blank
            }
        }
    }

    private fun loadPage(url: String) {
        binding.checkoutWebView.loadUrl(url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // This is a process-wide static switch, so it affects every WebView in the app, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(!Configuration.isBackendProduction())

        binding.checkoutWebView.settings.javaScriptEnabled = true
        // The JavaScript interface only works because JavaScript is enabled on the line above.
        binding.checkoutWebView.addJavascriptInterface(checkoutWebAppInterface, "Android")
        binding.checkoutWebView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showLoadingIndicator()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // This runs for every finished page, not just the first. After the first one,
                // errors go down the failed-payment path instead of the loading-failure one, and
                // each page is reported to GA.
                viewModel.initialPageLoadingCompleted = true
                hideLoadingIndicator()
                GA.screen("Checkout flow screen")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Errors not recognised by `isKnownError` are ignored and leave the page as it is.
                if (error?.isKnownError() == true) showErrorFeedbackView()
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // The legacy overload, filtered by the same notion of known error through
                // `knownWebViewErrorCode`.
                if (errorCode.knownWebViewErrorCode()) showErrorFeedbackView()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ) = url?.let(this@CheckoutFlowView::shouldOverrideUrlLoading) ?: true

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ) = request?.url?.toString()?.let(this@CheckoutFlowView::shouldOverrideUrlLoading) ?: true

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                // If the checkout URL is null or has no host, `checkoutHost` is null and the
                // request is cancelled.
                val checkoutHost = viewModel.checkoutUrl?.let { Uri.parse(it).host }
                if (host != null && checkoutHost != null && host.equals(checkoutHost, ignoreCase = true)) {
                    // The fixed credentials are supplied only when the requesting host equals the
                    // checkout URL's host, ignoring case. Any other host is cancelled.
                    handler?.proceed("<username>", "<password>")
                } else {
                    handler?.cancel()
                }
            }
        }
    }

    private fun showErrorFeedbackView() {
        // A failure before any page has finished shows the loading-failure screen. After that, the
        // same failure is treated as a failed payment, including the false callback.
        if (viewModel.initialPageLoadingCompleted)
            handleFailPayment()
        else
            showUnableToLoadPaymentFlowFeedbackView()
    }

    // return true to prevent the webview from trying to load the URL
    private fun shouldOverrideUrlLoading(url: String) =
        when (viewModel.redirectType(url, checkoutWebAppInterface.whiteListCheckEnabled)) {
            // Every type except `WHITELISTED` returns true, so the WebView itself only ever
            // navigates to whitelisted URLs.
            RedirectType.OPEN_EXTERNAL -> {
                val uri = Uri.parse(url)
                Util.safeOpenURLInBrowser(context, uri)
                true
            }
            RedirectType.SUCCESSFUL_PURCHASE -> {
                handleSuccessfulPayment()
                true
            }
            RedirectType.FAILED_PURCHASE -> {
                handleFailPayment()
                true
            }
            RedirectType.DEEP_LINK -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // If no activity can handle the link, the URL is stored as a Crashlytics custom
                // key instead. Only the latest such URL is kept, because each `setCustomKey` call
                // for the same key overwrites the previous value, and the navigation is still
                // blocked.
                intent.resolveActivity(context.packageManager)
                    ?.run { context.startActivity(intent) }
                    ?: run {
                        FirebaseCrashlytics.getInstance().setCustomKey(
                            FirebaseCrashlyticsConstants.UNSUPPORTED_DEEP_LINK, url
                        )
                    }
                true
            }
            RedirectType.WHITELISTED -> false
            RedirectType.BLACKLISTED -> true
        }

    private fun handleSuccessfulPayment() {
        // The callback fires on every success redirect, but the flag held in the view model stops
        // the feedback view from being added twice.
        checkoutStatusCallback(true)
        if (!viewModel.displayingFeedback) {
            CheckoutFeedbackScreenHelper.showSuccessfulPurchaseFeedbackView(
                context, paymentData.feedbackTexts, viewSwitcher, successAnalyticsEventName)
            viewModel.displayingFeedback = true
        }
        mainActivity.setBackButtonState(false)
        clearCache()
    }

    private fun handleFailPayment() {
        // If a failure follows an earlier outcome, the callback still reports false, but the
        // screen does not change because `displayingFeedback` is already true.
        checkoutStatusCallback(false)
        if (!viewModel.displayingFeedback) {
            CheckoutFeedbackScreenHelper.showFailPurchaseFeedbackView(
                context, viewSwitcher, failAnalyticsEventName
            )
            viewModel.displayingFeedback = true
        }
        mainActivity.setBackButtonState(false)
        clearCache()
    }

    private fun showUnableToLoadPaymentFlowFeedbackView() {
        // Unlike the two payment outcomes, this path never calls `checkoutStatusCallback`.
        if (!viewModel.displayingFeedback) {
            CheckoutFeedbackScreenHelper.showUnableToLoadPaymentFlowFeedbackView(
                context, viewSwitcher
            )
            viewModel.displayingFeedback = true
        }
        mainActivity.setBackButtonState(false)
        clearCache()
    }

    private fun clearCache() {
        // `deleteAllData` wipes web storage for every origin the app's WebViews use.
        // `clearCache(true)` also removes cached files on disk.
        WebStorage.getInstance().deleteAllData()
        binding.checkoutWebView.clearCache(true)
    }

    private fun showLoadingIndicator() {
        binding.loadingOverlay.show()
    }

    private fun hideLoadingIndicator() {
        binding.loadingOverlay.hide()
    }
}
