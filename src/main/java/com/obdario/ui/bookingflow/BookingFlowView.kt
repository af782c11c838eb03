/*
 * Hosts the booking web app in a WebView and connects it to native code in both directions. Every
 * navigation goes through shouldOverrideUrlLoading: non-https links go to other apps, blocked
 * hosts are dropped, and only allowed hosts stay in the view unless the page has turned that check
 * off. The page calls native code through BookingWebAppInterface, exposed as "Android". Once the
 * page reports bookingFlowInitialized, the view can push login tokens, visibility and back presses
 * into it with evaluateJavascript; before that these pushes are skipped. Booking results arrive as
 * EventBus events, received only between attach and detach, and they drive bottom sheets and
 * buttons stacked above the web view.
 */
package com.obdario.ui.bookingflow

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast

import com.obdario.Configuration
import com.obdario.FirebaseCrashlyticsConstants
import com.obdario.GA
import com.obdario.R
import com.obdario.Util
import com.obdario.bookingflight.BookingFlowHandler
import com.obdario.bookingflight.BookingFlowService
import com.obdario.service.bookingflight.Traveler
import com.obdario.databinding.BookingFlowContainerBinding
import com.obdario.event.AddAJourneyFromBookingFlowEvent
import com.obdario.event.AnotherPersonsBookingEvent
import com.obdario.event.Event
import com.obdario.event.SingleBookingUpdateFailedEvent
import com.obdario.event.SingleBookingUpdatedEvent
import com.obdario.event.TopBarMenuButtonClickedEvent
import com.obdario.event.WebviewPagedLoadFinishedEvent
import com.obdario.extensions.getDB
import com.obdario.extensions.isKnownError
import com.obdario.extensions.knownWebViewErrorCode
import com.obdario.login.CredentialsHandler
import com.obdario.repository.BookingRepository
import com.obdario.widget.LoadingOverlay
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetView
import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dimen
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * Children stack in the order they are added: the inflated binding root, then the web view, then
 * the loading overlay. Overlays added later through addSubview or addView are drawn above all of
 * them.
 */
class BookingFlowView(context: Context, val topBar: TopBar) : RelativeLayout(context), View.OnAttachStateChangeListener {
    /**
     * Inflating with attachToRoot true makes the binding root the first child, underneath the web
     * view. The binding holds the offline container and the retry button.
     */
    val binding: BookingFlowContainerBinding = BookingFlowContainerBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var addJourneyBottomSheetView: BottomSheetView

    /**
     * Set to true by topbarVisibilityHandle and back to false on detach. showErrorMessage and
     * hideErrorMessage change the top bar theme only while it is true.
     */
    var isVisibleToUser = false

    /**
     * One-shot flag: the next onPageFinished posts WebviewPagedLoadFinishedEvent and clears it.
     */
    var shouldSendPageLoadEvent = false
    /**
     * Cleared by loadPage and set by the page's bookingFlowInitialized call. Every
     * evaluateJavascript into the page is gated on this flag, so scripts are never run against a
     * page that has not finished setting up.
     */
    internal var isBookingFlowInitialized = false

    /**
     * Read by topbarVisibilityHandle to choose between a visible default-themed top bar and a
     * hidden clear one.
     */
    internal var isShowingErrorMsg = false
    internal val webView: WebView by lazy { WebView(context) }

    internal val ldIndicator = LoadingOverlay(context)
    /**
     * The lambda lets the handler bring up the loading overlay when it starts processing a
     * booking.
     */
    private val bookingHandler = BookingFlowHandler(BookingRepository(context.getDB().bookingDao())) { showLoadingIndicator() }

    /**
     * Only the page can change this, through setWhiteListEnabled, and only while an allowed URL is
     * loaded.
     */
    private var whiteListCheckEnabled = true

    // Last visibility state, sent to the page again once the booking flow reports it is initialized.
    private var appHiddenStatus: Boolean = true

    /**
     * Saved from the chosen traveler so that the success event can pass it on with the record
     * locator last name.
     */
    private var firstName = ""

    init {
        addOnAttachStateChangeListener(this)

        // Retry hides the offline screen before reloading. The URL is read from BookingFlowService
        // again instead of reusing the failed one.
        binding.bookingFlowRetryButton.setOnClickListener {
            hideErrorMessage()
            Util.Log.d("Refersh url ${BookingFlowService.getUrl()}")
            loadPage(BookingFlowService.getUrl())
        }

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(webView, params)
        addView(ldIndicator, params)
        setupWebView()
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun setupWebView() {

        webView.settings.javaScriptEnabled = true

        // Remote debugging of the web content is on only when the installed app carries the
        // debuggable flag.
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // Page scripts reach the inner class as window.Android. Only methods marked
        // @JavascriptInterface are exposed.
        webView.addJavascriptInterface(BookingWebAppInterface(), "Android")
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true tells WebView the confirm is handled. The page's confirm() then waits
            // until BookingFlowAlertView resolves the JsResult.
            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                addJSAlertView(result, message)
                return true
            }
        }

        webView.webViewClient = object : WebViewClient() {

            // Both error overloads show the offline screen only for errors the extensions classify
            // as known. Any other error leaves the page as it is.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
                if (e?.isKnownError() == true) {
                    showErrorMessage()
                }
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

                if (errorCode.knownWebViewErrorCode()) {
                    showErrorMessage()
                }
            }

            // Every new load starts with the spinner and without the offline screen, even if the
            // previous load failed.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showLoadingIndicator()
                hideErrorMessage()
            }

            override fun onPageFinished(view: WebView?, url: String?) {

                // Stored in whole seconds, for example 1700000000123 ms becomes 1700000000.
                BookingFlowService.lastPageLoadedTimeStamp = System.currentTimeMillis() / 1000L

                // This clears only the flag and does not hide the offline container. The next
                // topbarVisibilityHandle will therefore pick the clear, hidden top bar.
                isShowingErrorMsg = false
                hideLoadingIndicator()

                if (shouldSendPageLoadEvent) {
                    Event.bus.post(WebviewPagedLoadFinishedEvent())
                    shouldSendPageLoadEvent = false
                }

            }

            // Returning true cancels the navigation inside the web view, and false lets it load.
            // The checks run in order: non-https, then blocked hosts, then the whitelist switch,
            // then allowed hosts.
            override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
                if (s == null || view == null) {
                    return true
                }

                // Non-https links are handed to other apps as deep links
                if (!s.startsWith("https")) {
                    // For example "tel:123" opens the dialer if some app resolves the intent. If
                    // none does, the link is only recorded as a Crashlytics custom key.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                    intent.resolveActivity(context.packageManager)?.let { context.startActivity(intent) }
                        ?: FirebaseCrashlytics.getInstance().setCustomKey(FirebaseCrashlyticsConstants.UNSUPPORTED_DEEP_LINK, s)
                    return true
                }

                // Blocked entries are matched as case-insensitive prefixes, and matching links are
                // silently dropped.
                for (each in BookingFlowService.blockedUrls) {
                    if (s.startsWith("https://$each", true) || s.startsWith("http://$each", true)) {
                        return true
                    }
                }

                // With the check off, every https link that is not blocked loads in place.
                if (!whiteListCheckEnabled) {
                    return false
                }

                if (isAllowedUrl(s)) {
                    return false
                }

                // An https link outside the allowed list opens in the external browser and never
                // loads here.
                Util.safeOpenURLInBrowser(context, Uri.parse(s))
                return true
            }

            // The request-based overload forwards to the string overload so both take the same
            // path.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = shouldOverrideUrlLoading(view, request?.url.toString())

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {

                handler?.proceed("HTTP_AUTH_USER_PLACEHOLDER", "HTTP_AUTH_PASSWORD_PLACEHOLDER")
            }

        }

    }

    private fun matchesAllowedPrefix(url: String, prefix: String): Boolean {
        if (!url.startsWith(prefix, true)) return false
        if (url.length == prefix.length || prefix.endsWith("/")) return true
        return url[prefix.length] in "/?#"
    }

    private fun isAllowedUrl(url: String?): Boolean {
        if (url == null) return false
        for (str in BookingFlowService.allowedUrls) {
            if (matchesAllowedPrefix(url, "https://$str")) return true
        }
        return false
    }

    fun urlAlreadyLoaded(url: String): Boolean {
        if (webView.url != null && (webView.url!!.substringBefore("?").contains(url.substringBefore("?")))) {
            return true
        }

        return webView.url != Configuration.BLANK_BOOKING_PRELOAD_URL
    }

    fun inBlankState(): Boolean {
        return (webView.url == Configuration.BLANK_BOOKING_PRELOAD_URL)
    }

    /**
     * Posting to the UI thread lets any thread call this. Clearing isBookingFlowInitialized first
     * stops native-to-page calls until the new page reports that it is initialized.
     */
    fun loadPage(url: String) {

        doAsync {
            uiThread {
                isBookingFlowInitialized = false
                webView.loadUrl(url)
            }
        }

    }

    /**
     * Removes Web Storage data for all origins and the web view cache, disk files included.
     */
    fun clearWebViewCache() {

        doAsync {
            uiThread {
                WebStorage.getInstance().deleteAllData()
                webView.clearCache(true)
            }
        }

    }

    /**
     * Added last and aligned to the bottom, so it covers the lower strip of the page. addSubview
     * first takes it out of any earlier parent.
     */
    internal fun addContactUsView() {
        doAsync {
            uiThread {
                val contactUsView = BookingFlowContactUsView(context)

                val contactUsViewHeightPx = resources.getDimension(R.dimen.booking_flow_contact_us_height).toInt()
                val contactViewParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, contactUsViewHeightPx)
                contactViewParams.addRule(ALIGN_PARENT_BOTTOM)
                addSubview(contactUsView, contactViewParams)

            }
        }
    }

    /**
     * The JsResult travels with the alert view, so the page's confirm() stays pending until that
     * view answers it.
     */
    fun addJSAlertView(result: JsResult?, content: String?) {
        doAsync {
            uiThread {
                val bookingFlowAlertView = BookingFlowAlertView(context, result, content)
                val bookingFlowAlertViewHeightPx = resources.getDimension(R.dimen.booking_flow_alert_height).toInt()
                val alertErrorViewParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, bookingFlowAlertViewHeightPx)
                alertErrorViewParams.addRule(ALIGN_PARENT_BOTTOM)
                addSubview(bookingFlowAlertView, alertErrorViewParams)
            }
        }
    }

    /**
     * The label depends on isMultiPax. A tap opens the traveler selector when travelers are known,
     * and otherwise shows the contact-us strip. The failure event calls this with (false, null),
     * so a failed add always leads to contact-us.
     */
    fun addJourneyView(isMultiPax: Boolean, travelers: ArrayList<Traveler>?) {
        doAsync {
            uiThread {
                val buttonString = if (isMultiPax) {
                    resources.getString(R.string.booking_flow_add_to_my_journeys)
                } else {
                    resources.getString(R.string.booking_flow_add_to_show_my_journey)
                }

                val addToMyBookingButton = BookingFlowButton(context, buttonString) {

                    if (isMultiPax && travelers != null) {
                        showMultiPaxTravelerSelectorView(travelers)
                        return@BookingFlowButton
                    } else {
                        addContactUsView()
                    }
                }

                val alertErrorViewHeightPx = resources.getDimension(R.dimen.booking_flow_error_button_height).toInt()

                val addToMyBookingButtonViewParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, alertErrorViewHeightPx)
                addToMyBookingButtonViewParams.addRule(ALIGN_PARENT_BOTTOM)

                addSubview(addToMyBookingButton, addToMyBookingButtonViewParams)

            }
        }
    }

    /**
     * The old sheet is removed before a new one is built, so only one selector exists. The
     * isInitialized check skips removal on the first call, when nothing has been assigned yet.
     */
    internal fun showMultiPaxTravelerSelectorView(travelers: ArrayList<Traveler>) {
        if (this::addJourneyBottomSheetView.isInitialized) {
            removeView(addJourneyBottomSheetView)
        }
        createPassengerSelectionWidget(travelers)
        addJourneyBottomSheetView.show()
    }

    /**
     * Picking a traveler saves the first name and asks the handler to add the journey by last
     * name. The positive button starts disabled and follows the selection callback. The checkbox
     * callback adds the add-journey button again.
     */
    private fun createPassengerSelectionWidget(travelers: ArrayList<Traveler>) {
        val header = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_header_multipax_add_journey, this, false) as ViewGroup
        val body = BottomSheetBodyMultiPaxBookingFlow(context,
                travelers,
                onCheckBoxListener = { addJourneyView(true, travelers) },
                onItemClickListener = {
                    firstName = it.firstName
                    bookingHandler.addJourneyWithLastName(it.lastName)
                },
                onSelectionChangeListener = {
                    addJourneyBottomSheetView.changePositiveBtnStatus(it)
                })
        body.setDesiredHeight(calculateAddJourneyBottomSheetBodyHeight(travelers.size))

        addJourneyBottomSheetView = BottomSheetView.Builder(context)
                .setHeader(header)
                .setPositiveButton(stringRes = R.string.booking_flow_add_journey, enabled = false)
                .setNegativeButton(stringRes = R.string.booking_flow_add_journey_cancel)
                .setBodyContent(body)
                .create()

        addView(addJourneyBottomSheetView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * With more than three travelers, the body is 3.7 item heights tall, for example 5 travelers
     * gives three full rows and part of a fourth. With three or fewer, it wraps its content.
     */
    private fun calculateAddJourneyBottomSheetBodyHeight(travelersCount: Int): Int {
        return if (travelersCount > 3) (context.dimen(R.dimen.bottom_sheet_body_item_default_height) * 3.7).toInt() else LayoutParams.WRAP_CONTENT
    }

    /**
     * Both booking-update handlers act only once the handler has seen the confirmation page;
     * updates before that are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SingleBookingUpdatedEvent) {
        if (bookingHandler.confirmationPageSeen) {
            GA.analyticsEvent("booking flow", "add booking success", "Guest/Logged in user")

            hideLoadingIndicator()
            Toast.makeText(context, resources.getString(R.string.booking_flow_add_booking_successfully), Toast.LENGTH_SHORT).show()

            Event.bus.post(AddAJourneyFromBookingFlowEvent(reclocLastName = event.reclocLastname, firstName = firstName))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SingleBookingUpdateFailedEvent) {
        if (bookingHandler.confirmationPageSeen) {
            GA.analyticsEvent("booking flow", "add booking fail", "Guest/Logged in user")

            hideLoadingIndicator()
            addJourneyView(false, null)
        }
    }

    /**
     * Each event stacks a new warning sheet on top. This handler never removes one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AnotherPersonsBookingEvent) {

        val body = BottomSheetBodyWarning(context, context.getString(R.string.booking_another_persons_booking_error_body))
        val header = BottomSheetHeaderWarning(context,
                context.getString(R.string.booking_another_persons_booking_error_title),
                context.getString(R.string.booking_another_persons_booking_error_subtitle))
        val bottomSheetView = BottomSheetView.Builder(context)
                .setHeader(header)
                .setPositiveButton(R.string.booking_flow_contact_us_close, true)
                .setBodyContent(body)
                .setAnimateEntry(true)
                .create()
        this.addView(bottomSheetView)
        bottomSheetView.show()
    }

    /**
     * Both indicator helpers post to the UI thread because WebView callbacks and handler callbacks
     * may call them from other threads.
     */
    private fun showLoadingIndicator() {
        doAsync {
            uiThread {
                ldIndicator.show()
            }
        }
    }

    private fun hideLoadingIndicator() {
        doAsync {
            uiThread {
                ldIndicator.hide()
            }
        }
    }

    // Detaches the view from its current parent before adding it here
    internal fun addSubview(subView: View, params: LayoutParams) {
        if (subView.parent != null) {
            val viewGroup = subView.parent as ViewGroup
            viewGroup.removeView(subView)
        }
        addView(subView, params)
    }

    /**
     * After the user reached confirmation and tried to add a booking, leaving the view drops the
     * overlays and force-reloads the page, so the next visit starts fresh. Unregistering from the
     * bus means booking events sent while detached are lost.
     */
    override fun onViewDetachedFromWindow(v: View?) {
        if (bookingHandler.confirmationPageSeen && bookingHandler.userTriedAddBooking) {
            clearSubView()
            webView.loadUrl(BookingFlowService.getUrl(forceReload = true))
        }
        isVisibleToUser = false
        topBar.visibility = View.VISIBLE
        Event.bus.unregister(this)
        informBookingFlowVisibilityChanges(appHidden = true)

    }

    /**
     * Registration happens on every attach, matching the unregister on detach. The page loads only
     * if the container held by BookingFlowService is still on the blank preload URL.
     */
    override fun onViewAttachedToWindow(v: View?) {
        topbarVisibilityHandle()
        Event.bus.register(this)
        informBookingFlowVisibilityChanges(appHidden = false)
        if (BookingFlowService.wvContainer.inBlankState()) {
            webView.loadUrl(BookingFlowService.getUrl(forceReload = false))
        }
    }

    /**
     * INVISIBLE and VISIBLE are reported to the page, while GONE changes nothing.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        when (visibility) {
            View.INVISIBLE -> informBookingFlowVisibilityChanges(appHidden = true)
            View.GONE -> {
            }
            View.VISIBLE -> {
                topbarVisibilityHandle()
                informBookingFlowVisibilityChanges(appHidden = false)
            }
        }

    }

    /**
     * The flag is set before topbarVisibilityHandle, so the top bar becomes visible with the
     * default theme above the offline container.
     */
    private fun showErrorMessage() {
        doAsync {
            uiThread {

                isShowingErrorMsg = true

                if (isVisibleToUser) {
                    topBar.setTheme(TopBar.DEFAULT)
                }
                binding.bookingFlowOfflineContainer.visibility = View.VISIBLE
                webView.visibility = View.INVISIBLE
                topbarVisibilityHandle()
            }
        }
    }

    private fun hideErrorMessage() {
        doAsync {
            uiThread {
                if (isVisibleToUser) {
                    topBar.setTheme(TopBar.CLEAR)
                }
                webView.visibility = View.VISIBLE
                binding.bookingFlowOfflineContainer.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Besides setting the top bar, this marks the view as seen by the user, which lets later error
     * changes retheme the bar.
     */
    internal fun topbarVisibilityHandle() {

        if (isShowingErrorMsg) {
            topBar.visibility = View.VISIBLE
            topBar.setTheme(TopBar.DEFAULT)
        } else {
            topBar.visibility = View.INVISIBLE
            topBar.setTheme(TopBar.CLEAR)
        }
        isVisibleToUser = true
    }

    // Removes all children except web views, leaving the last child in place
    private fun clearSubView() {

        (0 until childCount - 1).map {
            getChildAt(it)
        }.filter {
            if (it is WebView || it == ldIndicator || it == binding.root || it == binding.bookingFlowOfflineContainer) {
                false
            } else {
                true
            }
        }.forEach {
            removeView(it)
        }

    }

    /**
     * Nothing happens before the page is initialized. Once the token is validated, it is posted to
     * the page only if the current URL is allowed, targeted at the page's own origin.
     */
    fun authBookingFlow() {
        if (isBookingFlowInitialized) {
            CredentialsHandler.validateToken { validToken, token ->
                if (validToken && token != null) {
                    doAsync {
                        uiThread {
                            if (isAllowedUrl(webView.url)) {
                                webView.evaluateJavascript("window.postMessage({eventType:'mobileAppLoginSuccess',access_token: '$token'},document.location.origin);") {
                                    Util.Log.d(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The status is recorded even when the page is not ready, so bookingFlowInitialized can replay
     * the latest value.
     */
    private fun informBookingFlowVisibilityChanges(appHidden: Boolean) {
        appHiddenStatus = appHidden

        if (isBookingFlowInitialized) {
            doAsync {
                uiThread {

                    webView.evaluateJavascript("window.nativeBridge.setAppHideStatus($appHidden);") {
                        Util.Log.d(it)
                    }

                }
            }
        }
    }

    /**
     * Forwards the back press to the page's nativeBridge only after it has initialized.
     */
    fun informBookingFlowOnBackButtonAction() {
        if (isBookingFlowInitialized) {
            doAsync {
                uiThread {
                    webView.evaluateJavascript("window.nativeBridge.onBackPressed();") {
                        Util.Log.d(it)
                    }
                }
            }
        }
    }

    /**
     * WebView calls these methods on a background thread, not the UI thread. That is why view work
     * here goes through helpers that post to the UI thread or through webView.post.
     */
    inner class BookingWebAppInterface {

        @JavascriptInterface
        fun showMenu() {
            Event.bus.post(TopBarMenuButtonClickedEvent.getInstance())
        }

        @JavascriptInterface
        fun addBooking(booking: String) {
            // The callback gets the traveler list and shows the multi-passenger add-journey
            // button.
            bookingHandler.processBooking(booking) {
                addJourneyView(true, travelers = it)
            }
        }

        @JavascriptInterface
        fun bookingFlowInitialized() {
            Util.Log.d("Booking flow initialized")
            // The flag must be set first; otherwise authBookingFlow and the visibility replay
            // would both be skipped.
            isBookingFlowInitialized = true
            authBookingFlow()
            informBookingFlowVisibilityChanges(appHidden = appHiddenStatus)
        }

        @JavascriptInterface
        fun appInfo(): String {
            // Returns a JSON string with the fields "version" and "buildNumber".
            return JSONObject()
                    .also {
                        it.put("version", "1.36.0")
                        it.put("buildNumber", 3042)
                    }.run {
                        toString()
                    }
        }

        @JavascriptInterface
        fun setWhiteListEnabled(enabled: Boolean) {
            // Posted because webView.url must be read on the UI thread. The request is ignored
            // unless the page currently loaded is an allowed one.
            webView.post {
                if (isAllowedUrl(webView.url)) {
                    whiteListCheckEnabled = enabled
                }
            }
        }
    }
}
