/*
 * Runs an in-app web check-in flow. The view model's state flow supplies the check-in URL and
 * later the booking update result. The fragment loads the URL into a WebView and listens to it
 * through a web view client (page start, load errors) and a JavaScript bridge (page content class
 * changes). A view animator switches between the live WebView, a screenshot of it shown while the
 * next page loads, and a Compose feedback screen shown once the order update finishes. Client and
 * bridge are replaced before each load and released when the view is destroyed.
 */
package com.obdario.ui.journey.checkin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.common.feedback.FeedbackScreen
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentAmadeusCheckInBinding
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.domain.order.OrderService
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.obdario.ui.common.extensions.hideTopBar
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.journey.checkin.model.BookingUpdateResult
import com.obdario.ui.journey.checkin.model.InitialMobileCheckInUiData
import com.obdario.ui.journey.checkin.model.MobileCheckInUiData
import com.obdario.util.DefaultDispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AmadeusCheckInFragment : BaseFragment<FragmentAmadeusCheckInBinding>() {
    /**
     * Set the first time the bridge reports the content class "undefined". From then on, every
     * further "undefined" report is ignored.
     */
    private var angularPageOnFinishedDone: Boolean = false
    private var checkInJavaScriptInterface: CheckInJavaScriptInterface? = null
    /**
     * While false, each page start snapshots the WebView, and animateWebView slides the animator
     * back to the WebView. While true, animateWebView resets it to false and only records the
     * page.
     */
    private var firstPageLoad: Boolean = false
    private lateinit var viewModelFactory: AmadeusCheckInViewModelFactory
    private var webViewClient: CheckInWebViewClient? = null
    /**
     * Children of webViewAnimator by index: 0 is the WebView, 1 is the snapshot image, 2 is the
     * feedback holder.
     */
    private var webViewIndex: Int = 0

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAmadeusCheckInBinding =
        FragmentAmadeusCheckInBinding::inflate

    /**
     * The factory lambda reads the lateinit factory, so the view model must not be touched before
     * onCreate has run createViewModelFactory.
     */
    private val viewModel: AmadeusCheckInViewModel by viewModels { viewModelFactory }

    private val navArgs by navArgs<AmadeusCheckInFragmentArgs>()

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.CheckIn
        get() = AnalyticConstants.GA4.Screen.CheckIn

    /**
     * Page ids in visit order, oldest first, used to choose forward or backward slide animations.
     */
    private val navigationStack: ArrayList<String> by lazy { arrayListOf() }

    private val snapshotViewIndex = 1
    private val feedbackViewIndex = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTopBar()
        initClickListeners()
        observeFlightData()
    }

    /**
     * Client and bridge are released while the binding still exists, before the base class tears
     * the view down.
     */
    override fun onDestroyView() {
        clearWebViewClient()
        clearJavaScriptInterface()
        super.onDestroyView()
    }

    /**
     * The bitmap takes the WebView's current measured size. A zero width or height makes
     * createBitmap throw, which the caller catches.
     */
    private fun takeScreenshot(webView: WebView): Bitmap {
        val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        webView.layout(0, 0, webView.layoutParams.width, webView.layoutParams.height)
        webView.draw(canvas)
        return bitmap
    }

    private fun createViewModelFactory() {
        viewModelFactory =
            AmadeusCheckInViewModelFactory(
                navArgOrderFlightKey = navArgs.navArgOrderFlightKey,
                navArgCheckInOperation = navArgs.navArgCheckInOperation,
                orderService = OrderService.getInstance(),
                dispatcherProvider = DefaultDispatcherProvider
            )
    }

    /**
     * Collects only while the view lifecycle is at least STARTED. A Result with null data is
     * ignored, and any ErrorV2 pops this screen off the back stack.
     */
    private fun observeFlightData() {
        viewModel.checkInUiData.onEach { state ->
            when (state) {
                is UiViewState.Result -> state.data?.let(::handleResult)
                is UiViewState.ErrorV2 -> findNavController().popBackStack()
                else -> Unit
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleResult(result: MobileCheckInUiData) {
        when (result) {
            is InitialMobileCheckInUiData -> initViews(result)
            is BookingUpdateResult -> showCheckInFeedbackView(result.feedbackViewUiModel)
        }
    }

    /**
     * A null check-in URL closes the screen before any tracking or WebView setup happens.
     */
    private fun initViews(uiData: InitialMobileCheckInUiData) {
        with(uiData) {
            if (checkInUrl == null) {
                navigateBack()
                return
            }
            trackScreen(uiData)
            initWebView(manageBookingUrl = this)
        }
    }

    private fun initClickListeners() {
        binding.close.setDebounceClickListener {
            navigateBack()
        }
    }

    /**
     * The client and the JavaScript bridge are attached before the URL is loaded, so the first
     * page already sees both. postUrl sends a POST with an empty body.
     */
    private fun initWebView(manageBookingUrl: InitialMobileCheckInUiData) {
        binding.webViewAnimator.displayedChild = webViewIndex

        val webView: WebView = binding.checkInWebView

        initWebViewClient(webView)

        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false

        initJavaScriptInterface(webView)

        manageBookingUrl.checkInUrl?.let {
            webView.postUrl(it, ByteArray(0))
        }
    }

    private fun initWebViewClient(webView: WebView) {
        // Releases any earlier client so that a repeated Result emission does not leave two
        // clients alive.
        clearWebViewClient()

        val webViewClient = CheckInWebViewClient(
            whitelistUriService = WhitelistUriService(
                remoteConfigService = RemoteConfService,
                firebaseGa4Analytics = FirebaseGA4Analytics
            ),
            doOnErrorReceived = ::doOnErrorReceivedInBrowser,
            doOnPageStarted = ::doOnPageStartedInBrowser
        ).also {
            this.webViewClient = it
        }

        webView.webViewClient = webViewClient
    }

    private fun clearWebViewClient() {
        webViewClient?.clear()
        webViewClient = null
    }

    /**
     * Each call stacks another full-size ComposeView on top of the root, covering the WebView with
     * an error feedback screen whose button navigates up.
     */
    private fun doOnErrorReceivedInBrowser() {
        binding.root.addView(
            ComposeView(requireContext()).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.setContent {
                    ObdarioThemeV2 {
                        FeedbackScreen(uiModel = viewModel.buildFeedbackViewUiModelForBrowserError(), onButtonClick = ::navigateBack)
                    }
                }
            }
        )
    }

    /**
     * Any page whose URL lacks the check-in host string closes the screen instead of loading.
     */
    private fun doOnPageStartedInBrowser(url: String) {
        if (!url.contains("checkin.si.amadeus.net")) {
            navigateBack()
            return
        }

        // The current page is frozen into snapshotView, and the animator cuts to it with
        // animations removed, so the next page loads behind a static image. If the screenshot
        // fails, the cut to the snapshot still happens, showing whatever image it last held.
        if (!firstPageLoad) {
            with(binding) {
                try {
                    takeScreenshot(checkInWebView).also { snapshotView.setImageBitmap(it) }
                    webViewAnimator.inAnimation = null
                    webViewAnimator.outAnimation = null
                } catch (e: Exception) {
                    Log.w("Unable to create mobile checking snapshot!", e)
                }
                webViewAnimator.displayedChild = snapshotViewIndex
            }
        }
        binding.loading.show()
    }

    private fun initJavaScriptInterface(webView: WebView) {
        clearJavaScriptInterface()

        val checkInJavaScriptInterface = CheckInJavaScriptInterface(
            doOnPageContentClassChanged = ::doOnPageContentClassChangedInBrowser
        ).also {
            this.checkInJavaScriptInterface = it
        }

        webView.addJavascriptInterface(checkInJavaScriptInterface, "MobileCheckIn")
    }

    private fun clearJavaScriptInterface() {
        checkInJavaScriptInterface?.clear()
        checkInJavaScriptInterface = null
    }

    /**
     * addJavascriptInterface callbacks arrive off the main thread, so UI work is posted to
     * Dispatchers.Main. withStarted holds it until the fragment is at least STARTED.
     */
    private fun doOnPageContentClassChangedInBrowser(contentClass: String) {
        if (contentClass == "undefined") {
            // On the first "undefined" report the loading indicator is hidden, and the value is
            // still parsed into a page id below.
            if (!angularPageOnFinishedDone) {
                lifecycleScope.launch(Dispatchers.Main) {
                    lifecycle.withStarted {
                        binding.loading.hide()
                    }
                }
                angularPageOnFinishedDone = true
            } else {
                return
            }
        }

        val pageId = viewModel.parsePageId(contentClass)

        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withStarted {
                // The boarding-pass page counts as success. It triggers the order update, whose
                // BookingUpdateResult comes back through checkInUiData and opens the feedback
                // view.
                if ("view-receptionbp" == pageId) {
                    handleCheckInSuccess()
                } else {
                    binding.loading.hide()
                    animateWebView(pageId)
                }
            }
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Example: with the stack [A, B, C] and pageId B, lastIndexOf gives 1, so B and C are removed,
     * leaving [A]. A backward slide follows, and then B is appended to give [A, B]. An unseen page
     * D slides forward. A single-entry stack always slides forward.
     */
    private fun animateWebView(pageId: String) {
        if (firstPageLoad) {
            firstPageLoad = false
        } else {
            val indexOf = navigationStack.lastIndexOf(pageId)
            if (navigationStack.size > 1 && indexOf >= 0) {
                navigationStack.subList(indexOf, navigationStack.size).clear()
                useBackwardAnimations()
            } else {
                useForwardAnimations()
            }
            // Moves the animator from the snapshot (index 1) back to the live WebView (index 0)
            // using the animations chosen above.
            binding.webViewAnimator.showPrevious()
        }
        navigationStack.add(pageId)
    }

    private fun useForwardAnimations() {
        binding.webViewAnimator.setInAnimation(requireContext(), R.anim.slide_in_from_right)
        binding.webViewAnimator.setOutAnimation(requireContext(), R.anim.slide_out_to_left)
    }

    private fun useBackwardAnimations() {
        binding.webViewAnimator.setInAnimation(requireContext(), R.anim.slide_in_from_left)
        binding.webViewAnimator.setOutAnimation(requireContext(), R.anim.slide_out_to_right)
    }

    /**
     * The order update runs in the view model. Its outcome comes back only through checkInUiData.
     */
    private fun handleCheckInSuccess() {
        viewModel.updateOrder()
    }

    /**
     * The close button is hidden, so the feedback button's navigateBack is the only exit offered
     * on this view. The forward animations are set before the animator switches to index 2.
     */
    private fun showCheckInFeedbackView(feedbackViewUiModel: FeedbackViewUiModel) {
        binding.checkInFeedbackViewHolder.setContent {
            ObdarioThemeV2 {
                FeedbackScreen(uiModel = feedbackViewUiModel, onButtonClick = ::navigateBack)
            }
        }
        binding.loading.hide()
        binding.close.isVisible = false
        useForwardAnimations()
        binding.webViewAnimator.displayedChild = feedbackViewIndex
    }

    /**
     * A screen event is sent here only when someone has already checked in. It then reports the
     * modify-check-in screen under this class's simple name.
     */
    private fun trackScreen(uiData: InitialMobileCheckInUiData) {
        if (uiData.anyoneHasCheckedIn) {
            FirebaseGA4Analytics.trackScreen(
                AnalyticConstants.GA4.Screen.CheckInModify,
                AmadeusCheckInFragment::class.simpleName
            )
        }
    }

    companion object
}
