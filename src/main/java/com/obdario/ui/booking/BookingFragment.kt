/*
 * Runs the booking web flow inside the single WebView kept by BookingWebViewHolder, and answers
 * the callbacks that WebView, its page scripts and the Trustly SDK send back. onCreate builds the
 * view-model factory, and onViewCreated then sets up or restores the WebView, attaches it to the
 * layout and starts collecting booking events. BookingViewModel holds the flags these paths share:
 * isBookingFlowInitialized gates every call into the page's JavaScript and is set only when the
 * page reports it is initialised, while confirmationPageSeen and newWindowIsOpened decide whether
 * saved state is kept. Adding a journey runs from a page event through BookingFlowHandler to
 * mainViewModel.fetchBookingAsync, and the result returns through viewModel.bookingEvents to show
 * a toast, a retry button or a warning sheet.
 */
package com.obdario.ui.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.common.utils.onFailure
import com.obdario.data.common.utils.onSuccess
import com.obdario.databinding.FragmentBookingBinding
import com.obdario.domain.order.model.OrderIdLastnamePair
import com.obdario.ktx.ui.context.openDeepLink
import com.obdario.ktx.ui.kotlin.runOnUiThread
import com.obdario.logger.Log
import com.obdario.network.NetworkConnection
import com.obdario.service.bookingflight.BookingFlowHandler
import com.obdario.service.bookingflight.Traveler
import com.obdario.ui.booking.model.AnotherPersonsBookingEvent
import com.obdario.ui.booking.model.BookingAddedEvent
import com.obdario.ui.booking.webview.BookingJavaScriptInterfaceCallback
import com.obdario.ui.booking.webview.BookingWebChromeClientCallback
import com.obdario.ui.booking.webview.BookingWebViewClientCallback
import com.obdario.ui.booking.webview.BookingWebViewHolder
import com.obdario.ui.booking.widget.BookingFlowAlertView
import com.obdario.ui.booking.widget.BookingFlowButton
import com.obdario.ui.booking.widget.BookingFlowContactUsView
import com.obdario.ui.booking.widget.BottomSheetBodyMultiPaxBookingFlow
import com.obdario.ui.booking.widget.BottomSheetBodyWarning
import com.obdario.ui.booking.widget.BottomSheetHeaderWarning
import com.obdario.ui.common.extensions.hideTopBar
import com.obdario.ui.common.payments.CheckoutWebViewHolder
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetView
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.main.MainActivity
import com.obdario.ui.main.MainViewModel
import com.obdario.util.BrowserUtil
import com.trustlyAndroidLibrary.TrustlyEventHandler
import com.trustlyAndroidLibrary.TrustlySDKEventObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The same instance is passed as each of these callbacks to BookingWebViewHolder, so one object
 * receives page, client, chrome and Trustly events.
 */
class BookingFragment : BaseFragment<FragmentBookingBinding>(),
    TrustlyEventHandler,
    BookingWebViewClientCallback, BookingWebChromeClientCallback,
    BookingJavaScriptInterfaceCallback, CheckoutWebViewHolder {

    override val inflateViewBinding: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentBookingBinding = FragmentBookingBinding::inflate

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.BookingWebview

    /**
     * The factory lambda runs only when viewModel is first read, so viewModelFactory must already
     * be assigned in onCreate before onViewCreated touches the view model.
     */
    private val viewModel: BookingViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so it outlives this fragment's view; it fetches bookings and stores the
     * matched passenger id.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Created on first use by createPassengerSelectionWidget, and guarded with isInitialized
     * before it is read.
     */
    private lateinit var addJourneyBottomSheetView: BottomSheetView
    /**
     * Stays null until onViewCreated; every call goes through ?. and is skipped while it is null.
     */
    private var bookingHandler: BookingFlowHandler? = null
    /**
     * Set when a passenger is picked in the multi-pax sheet and read later by
     * bookingSuccessfullyAdded; it stays empty if no passenger was ever picked.
     */
    private var firstName = ""

    private lateinit var viewModelFactory: BookingViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideTopBar()
        enableBackPressCallback()
        // Set before initWebView, which may load the page.
        viewModel.setLang(requireContext().resources.getString(R.string.booking_flow_url_lang_parameter))
        initBookingFlowHandler()
        // The WebView is set up or restored before initWebViewLayout attaches it to webViewHolder.
        initWebView(savedInstanceState)
        initReloadBookingFlowButton()
        initWebViewLayout()
        observeBookingEvents()
    }

    override fun onResume() {
        super.onResume()
        // Tells the page the app is visible again, and also clears newWindowIsOpened.
        informBookingFlowVisibilityChanges(isInvisible = false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so that the holder writes into the bundle the framework will keep,
        // unless tryToSaveWebViewState swaps in a throwaway one.
        tryToSaveWebViewState(outState)
    }

    override fun onDestroyView() {
        // BookingWebViewHolder is a shared object that outlives this view, so the JS interface and
        // clients are detached before the view is torn down.
        BookingWebViewHolder.clearJavaScriptInterface()
        clearWebViewClients()
        super.onDestroyView()
    }

    /**
     * If the activity is not a MainActivity, the back press is ignored.
     */
    override fun onBackPressedCallback() {
        (activity as? MainActivity)?.let { mainActivity ->
            if (mainActivity.needToShowLeavingPaymentWarnings()) {
                mainActivity.onBackPressed()
            } else {
                // do not trigger onBackPressed, instead send the event to the WebView page
                informBookingFlowOnBackButtonAction()
            }
        }
    }

    /**
     * Collects only while the view is at least STARTED. A success value that is not an
     * OrderIdLastnamePair is ignored.
     */
    private fun observeBookingEvents() {
        viewModel.bookingEvents.onEach {
            it.consume { event ->
                when (event) {
                    is BookingAddedEvent -> {
                        event.status.onSuccess {
                            (it as? OrderIdLastnamePair)?.let { pair -> bookingSuccessfullyAdded(pair) }
                        }
                        event.status.onFailure {
                            failedToAddBooking()
                        }
                    }
                    is AnotherPersonsBookingEvent -> handleAnotherPersonsBookingEvent()
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
         .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initViewModelFactory() {
        viewModelFactory = BookingViewModelFactory()
    }

    /**
     * Example: confirmationPageSeen true and newWindowIsOpened false means the WebView is
     * detached, requireRefresh is set, and the holder writes into an empty bundle that is thrown
     * away, so the next initWebView takes its fresh-load branch.
     */
    private fun tryToSaveWebViewState(outState: Bundle) {
        Log.d("WEBVIEW: tryToSaveWebViewState")
        var bundle = outState
        // once the confirmation page is seen, drop the saved state and force a reload next time
        if (viewModel.confirmationPageSeen && !viewModel.newWindowIsOpened) {
            // onSaveInstanceState can run after the view is gone, and binding must not be read
            // then.
            if (view != null) removeWebViewFromLayout()
            BookingWebViewHolder.requireRefresh = true
            bundle = bundleOf()
        }
        BookingWebViewHolder.saveWebViewState(outStateRef = bundle)
    }

    private fun clearWebViewClients() {
        Log.d("WEBVIEW: clearWebViewClients")
        with(BookingWebViewHolder) {
            clearWebChromeCallback()
            clearWebClientCallback()
        }
    }

    /**
     * getProfile reads the profile's current value each time it is called. showProgressBar reuses
     * the same loading indicator as page loads.
     */
    private fun initBookingFlowHandler() {
        bookingHandler = BookingFlowHandler(
            addJourney = { recLocLastnamePair ->
                viewModel.observeBookingFetchResult(mainViewModel.fetchBookingAsync(recLocLastnamePair))
            },
            getProfile = { viewModel.profile.value },
            showProgressBar = ::showLoadingIndicator,
            emitAnotherPersonsOrderEvent = { recLoc ->
                viewModel.emitAnotherPersonsBookingEvent(recLoc)
            }
        )
    }

    /**
     * Clearing the initialised flag holds back JS calls to the page until the reloaded page sends
     * its initialised event again.
     */
    private fun initReloadBookingFlowButton() {
        binding.btnReloadBookingFlow.setDebounceClickListener {
            Log.d("WEBVIEW: reload booking flow")
            viewModel.isBookingFlowInitialized = false
            BookingWebViewHolder.loadPage(false)
        }
    }

    private fun initWebViewLayout() {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        BookingWebViewHolder.addWebViewToLayout(binding.webViewHolder, params)
    }

    /**
     * Restoring needs both a saved bundle and no pending refresh. Otherwise the WebView is set up
     * from scratch, requireRefresh is reset and the page is loaded. If the fragment has no
     * activity, neither branch sets anything up.
     */
    private fun initWebView(savedInstanceState: Bundle?) {
        Log.d("WEBVIEW: initWebView")
        if (savedInstanceState != null && !BookingWebViewHolder.requireRefresh) {
            activity?.let { activity ->
                BookingWebViewHolder.setupJavaScriptInterface(activity, this, this)
                BookingWebViewHolder.restoreWebViewSavedState(savedInstanceState, this, this)
            }
        } else {
            BookingWebViewHolder.requireRefresh = false
            activity?.let { activity ->
                BookingWebViewHolder.setupWebView(
                    activity,
                    this,
                    this,
                    this,
                    this
                )
                BookingWebViewHolder.loadPage(false)
            }
        }
    }

    /**
     * The view is pinned to the bottom of the root at a fixed height taken from dimens.
     */
    private fun addContactUsView() {
        BookingFlowContactUsView(context).apply {
            val contactUsViewHeight = resources
                .getDimension(R.dimen.booking_flow_contact_us_height).toInt()
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                contactUsViewHeight
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            addSubview(this, params)
        }
    }

    /**
     * The offline container and the WebView are toggled as a pair; showWebView undoes this.
     */
    fun hideWebViewAndShowOfflineErrorMessage() {
        binding.bookingFlowOfflineContainer.isVisible = true
        BookingWebViewHolder.setVisibility(View.GONE)
        FirebaseGA4Analytics.trackEvent("booking_flow_offline_screen")
    }

    fun showWebView() {
        binding.bookingFlowOfflineContainer.isVisible = false
        BookingWebViewHolder.setVisibility(View.VISIBLE)
    }

    /**
     * The JsResult is handed to BookingFlowAlertView together with the page's message, and the
     * view is pinned to the bottom like the other overlays.
     */
    override fun showJsAlertView(message: String?, result: JsResult?) {
        BookingFlowAlertView(context, result, message).apply {
            val controlsHeight =
                resources.getDimension(R.dimen.booking_flow_alert_height).toInt()

            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                controlsHeight
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }

            addSubview(this, params)
        }
    }

    /**
     * While this is true, tryToSaveWebViewState keeps the WebView state.
     * informBookingFlowVisibilityChanges resets it, for example on onResume.
     */
    override fun onNewWindowCreated() {
        viewModel.newWindowIsOpened = true
    }

    /**
     * The label depends on isMultiPax. A click opens the passenger selector only when isMultiPax
     * is true and a list was given; otherwise it shows the contact-us view, which is what
     * failedToAddBooking relies on by passing false and null.
     */
    fun addJourneyView(isMultiPax: Boolean, passengerList: ArrayList<Traveler>?) {
        val controlText = if (isMultiPax)
            resources.getString(R.string.booking_flow_add_to_my_journeys)
        else
            resources.getString(R.string.booking_flow_add_to_show_my_journey)

        BookingFlowButton(context, controlText) {
            if (isMultiPax && passengerList != null) {
                showMultiPaxTravelerSelectorView(passengerList)
            } else {
                addContactUsView()
            }
        }.apply {
            val controlsHeight =
                resources.getDimension(R.dimen.booking_flow_error_button_height).toInt()

            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                controlsHeight
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            addSubview(this, params)
        }
    }

    /**
     * The parent check also rebuilds the sheet when the view has been recreated, because the old
     * sheet then hangs off a previous root.
     */
    private fun showMultiPaxTravelerSelectorView(passengerList: ArrayList<Traveler>) {
        // The selector sheet is built once per view, for the first passenger list it receives. Later
        // calls reuse it even if a different list is passed.
        if (!::addJourneyBottomSheetView.isInitialized || addJourneyBottomSheetView.parent != binding.root) {
            createPassengerSelectionWidget(passengerList)
        }

        addJourneyBottomSheetView.show()
    }

    /**
     * Cancel brings back the add-journey button. Picking a passenger stores the first name and
     * sends the last name to the handler. The positive button starts disabled and is switched on
     * and off by the body through positiveBtnStatusCallback.
     */
    private fun createPassengerSelectionWidget(passengerList: ArrayList<Traveler>) {
        val customHeaderView = LayoutInflater.from(requireContext()).inflate(
            R.layout.bottom_sheet_header_multipax_add_journey,
            binding.root,
            false
        ) as ViewGroup

        val bottomSheetWidgetBody = BottomSheetBodyMultiPaxBookingFlow(
            context = requireContext(),
            passengers = passengerList,
            cancelListener = {
                addJourneyView(isMultiPax = true, passengerList)
            },
            addJourneyListener = { selectedPassenger ->
                firstName = selectedPassenger.firstName
                bookingHandler?.addJourneyWithLastName(selectedPassenger.lastName)
            },
            positiveBtnStatusCallback = { enabled ->
                addJourneyBottomSheetView.setPositiveButtonEnabled(enabled)
            }
        )
        bottomSheetWidgetBody.desiredHeight = calculateAddJourneyBottomSheetBodyHeight(
            numberOfPassengers = passengerList.size
        )

        addJourneyBottomSheetView = BottomSheetView.Builder(requireContext())
            .setHeader(customHeaderView)
            .setPositiveButton(
                textId = R.string.booking_flow_add_journey,
                enabled = false
            ).setNegativeButton(
                textId = R.string.booking_flow_add_journey_cancel
            ).setBodyContent(bottomSheetWidgetBody)
            .create()
        binding.root.addView(
            addJourneyBottomSheetView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Example: with a default item height of 56px and 5 passengers, 56 * 3.7 = 207.2, which
     * truncates to 207px; with 3 or fewer passengers the body wraps its content.
     */
    private fun calculateAddJourneyBottomSheetBodyHeight(numberOfPassengers: Int): Int {
        // with more than 3 passengers the body is limited to a height of about 3.7 list items
        return if (numberOfPassengers > 3) {
            (resources.getDimension(R.dimen.bottom_sheet_body_item_default_height) * 3.7).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * An offline report from the WebView is checked against the first value of
     * NetworkConnection.isOnlineFlow. Only an explicit false counts as offline, so a flow that
     * ends without a value leaves the WebView shown. withStarted holds the UI change until the
     * lifecycle is STARTED.
     */
    override fun onReceivedErrorInWebView(isDeviceOffline: Boolean) {
        if (isDeviceOffline) {
            lifecycleScope.launch(Dispatchers.Main) {
                val isDeviceActuallyWithoutNetwork = withContext(Dispatchers.Default) {
                    NetworkConnection.isOnlineFlow.firstOrNull() == false
                }

                if (isDeviceActuallyWithoutNetwork) {
                    lifecycle.withStarted {
                        hideWebViewAndShowOfflineErrorMessage()
                    }
                }
            }
        }
    }

    override fun onPageStartedInWebView() {
        showLoadingIndicator()
    }

    /**
     * Records the load time, hides the spinner, then asks the page to hide its hamburger menu.
     */
    override fun onPageFinishedInWebView() {
        viewModel.setLastPageLoadedTimeStamp()
        hideLoadingIndicator()
        hideHamburgerMenu()
    }

    /**
     * A null event is ignored. The URL opens in a new task from the SDK's activity, and if no app
     * can handle it the failure is only logged.
     */
    override fun onTrustlyCheckoutRedirect(eventObject: TrustlySDKEventObject?) {
        Log.d("WEBVIEW: onTrustlyCheckoutRedirect eventObject: $eventObject")
        eventObject?.let { trustlyEventObject ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(trustlyEventObject.url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            try {
                trustlyEventObject.activity.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                Log.e("WEBVIEW: onTrustlyCheckoutRedirect failed $exception")
            }
        }
    }

    /**
     * Success, abort and error are only logged here; the page handles the checkout state.
     */
    override fun onTrustlyCheckoutSuccess(eventObject: TrustlySDKEventObject?) {
        Log.d("WEBVIEW: onTrustlyCheckoutSuccess eventObject: $eventObject")
    }

    override fun onTrustlyCheckoutAbort(eventObject: TrustlySDKEventObject?) {
        Log.d("WEBVIEW: onTrustlyCheckoutAbort eventObject$eventObject")
    }

    override fun onTrustlyCheckoutError(eventObject: TrustlySDKEventObject?) {
        Log.d("WEBVIEW: onTrustlyCheckoutError eventObject$eventObject")
    }

    /**
     * Does nothing when the fragment is detached. A link that cannot be opened is recorded as a
     * crash-reporting custom key.
     */
    override fun tryToOpenDeepLinkFromWebView(url: String) {
        val context = context ?: return
        context.openDeepLink(Uri.parse(url), {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }) {
            FirebaseGA4Analytics.setCustomKey("UNSUPPORTED_DEEP_LINK", it.toString())
        }
    }

    /**
     * This value comes from the page through onWhiteListEnabledJsEvent.
     */
    override fun isWhiteListCheckEnabled(): Boolean {
        return viewModel.whiteListCheckEnabled
    }

    override fun openUrlInBrowser(url: String) {
        context?.let { context ->
            BrowserUtil.openURLInBrowser(context, url)
        }
    }

    fun showLoadingIndicator() {
        Log.d("WEBVIEW: showLoadingIndicator")
        binding.loadingIndicator.show()
    }

    private fun hideLoadingIndicator() {
        Log.d("WEBVIEW: hideLoadingIndicator")
        binding.loadingIndicator.hide()
    }

    /**
     * A view can have only one parent, and addView throws if it already has one, so any earlier
     * parent is removed first.
     */
    private fun addSubview(subView: View, params: RelativeLayout.LayoutParams) {
        if (subView.parent != null) {
            (subView.parent as ViewGroup).removeView(subView)
        }

        binding.root.addView(subView, params)
    }

    private fun removeWebViewFromLayout() {
        BookingWebViewHolder.removeWebViewFromParent(binding.webViewHolder)
    }

    /**
     * The hidden status is stored even when the page isn't ready, and
     * onBookingFlowInitialisedJsEvent replays it once the page is. newWindowIsOpened is reset on
     * every call.
     */
    fun informBookingFlowVisibilityChanges(isInvisible: Boolean) {
        viewModel.appHiddenStatus = isInvisible
        viewModel.newWindowIsOpened = false
        if (viewModel.isBookingFlowInitialized) {
            BookingWebViewHolder.jsSetAppHideStatus(isInvisible)
        }
    }

    /**
     * Back presses made before the page is initialised are dropped.
     */
    fun informBookingFlowOnBackButtonAction() {
        if (viewModel.isBookingFlowInitialized) {
            BookingWebViewHolder.jsOnBackPressed()
        }
    }

    /**
     * Posted to the UI thread because some callers, such as JS interface events, arrive off the
     * main thread, and WebView calls must run on it.
     */
    fun hideHamburgerMenu() {
        runOnUiThread {
            BookingWebViewHolder.jsHideHamburgerMenu()
        }
    }

    override fun onGoBackJsEvent() {
        runOnUiThread {
            BookingWebViewHolder.jsHistoryBack()
        }
    }

    /**
     * withStarted only suspends until the lifecycle is STARTED. The booking string is processed
     * after that in the same coroutine, and a multi-pax result shows the add-journey button.
     */
    override fun onAddBookingJsEvent(booking: String) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                Log.d("WEBVIEW: onAddBookingJsEvent after started")
            }
            bookingHandler?.processAddOrderFromJsCallback(booking) { passengerList ->
                addJourneyView(isMultiPax = true, passengerList)
            }
        }
    }

    /**
     * Marks the page ready, hides any offline message, authenticates the flow, and re-sends the
     * stored hidden status, which earlier calls could not deliver.
     */
    override fun onBookingFlowInitialisedJsEvent() {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withStarted {
                viewModel.isBookingFlowInitialized = true
                showWebView()
                BookingWebViewHolder.authBookingFlow()
                // send the current hidden status again whenever the initialized event is received
                informBookingFlowVisibilityChanges(viewModel.appHiddenStatus)
            }
        }
    }

    override fun onWhiteListEnabledJsEvent(isEnabled: Boolean) {
        viewModel.whiteListCheckEnabled = isEnabled
    }

    /**
     * The payment flag lives on MainActivity. If the context is not a MainActivity, these events
     * change nothing.
     */
    override fun onProcessStartedJsEvent() {
        (context as? MainActivity)?.setIsPaymentOngoing(true)
    }

    /**
     * Ending the process also clears the external payment flag.
     */
    override fun onProcessEndedJsEvent() {
        (context as? MainActivity)?.let { mainActivity ->
            mainActivity.setIsPaymentOngoing(false)
            mainActivity.setIsExternalPaymentFlowOpened(false)
        }
    }

    /**
     * Part of CheckoutWebViewHolder; the checkout URL is loaded into the same shared WebView.
     */
    override fun loadCheckout(url: String) {
        Log.d("WEBVIEW: loadCheckout(url=$url)")
        BookingWebViewHolder.loadPage(url)
    }

    /**
     * Acts only after the confirmation page has been seen. firstName may be empty if no passenger
     * was picked in the selector.
     */
    private fun bookingSuccessfullyAdded(orderIdLastnamePair: OrderIdLastnamePair) {
        if (viewModel.confirmationPageSeen) {
            hideLoadingIndicator()
            Toast.makeText(
                context,
                resources.getString(R.string.booking_flow_add_booking_successfully),
                Toast.LENGTH_SHORT
            ).show()
            mainViewModel.findAndSavePassengerIdByFirstName(orderIdLastnamePair, firstName)
        }
    }

    /**
     * Shows the single-pax button, whose click leads to the contact-us view.
     */
    private fun failedToAddBooking() {
        if (viewModel.confirmationPageSeen) {
            hideLoadingIndicator()
            addJourneyView(isMultiPax = false, null)
        }
    }

    /**
     * A new warning sheet is built and added to the root on every event, and nothing here removes
     * it.
     */
    private fun handleAnotherPersonsBookingEvent() {
        val warningBody = BottomSheetBodyWarning(
            context = requireContext(),
            content = requireContext().getString(
                R.string.booking_another_persons_booking_error_body
            )
        )
        val warningHeader = BottomSheetHeaderWarning(
            context = requireContext(),
            title = requireContext().getString(
                R.string.booking_another_persons_booking_error_title
            ),
            subtitle = requireContext().getString(
                R.string.booking_another_persons_booking_error_subtitle
            )
        )
        val bottomSheetView = BottomSheetView.Builder(requireContext())
            .setHeader(warningHeader)
            .setPositiveButton(
                textId = R.string.booking_flow_contact_us_close,
                enabled = true
            ).setBodyContent(warningBody)
            .setAnimateEntry(true)
            .create()
        binding.root.addView(bottomSheetView)
        bottomSheetView.show()
    }
}
