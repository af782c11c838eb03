/*
 * Hosts the app's single swappable content area (binding.main) under a top bar and behind a left
 * sliding menu. Each show* method builds a screen, often wrapped in a SubviewSwitcher, and hands
 * it to setMainView, which replaces the first child, sets the top bar theme and closes the menu if
 * it is open. Intent extras read in onCreate become one-shot flags that onResume consumes. The
 * @Subscribe handlers react to bus events on the main thread, and some move repository lookups to
 * IO coroutines before switching back to Main for the UI. onResume starts a one-minute ticker and
 * a consent check; onPause stops the ticker and adds a splash view, which onPostResume removes.
 */
package com.obdario

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obdario.backend.ConsentsService
import com.obdario.backend.NetworkState
import com.obdario.bookingflight.BookingFlowService
import com.obdario.databinding.ActivityMainBinding
import com.obdario.db.ObdarioDatabase
import com.obdario.event.AddAJourneyFromBookingFlowEvent
import com.obdario.event.AddAJourneyWithLastNameSuccessEvent
import com.obdario.event.ApplicationCameToForegroundEvent
import com.obdario.event.Event
import com.obdario.event.GuestPassengerSelectedEvent
import com.obdario.event.LanguageConfigChangedEvent
import com.obdario.event.LoginSuccessEvent
import com.obdario.event.NetWorkStateChangedEvent
import com.obdario.event.ShowBookingWebEvent
import com.obdario.event.StartLogoutEvent
import com.obdario.event.TopBarBackButtonClickedEvent
import com.obdario.event.TopBarMenuButtonClickedEvent
import com.obdario.event.WebviewPagedLoadFinishedEvent
import com.obdario.journey.JourneyView
import com.obdario.login.CredentialsHandler
import com.obdario.domain.login.LoginState
import com.obdario.login.LoginStateHandler
import com.obdario.loginui.LoginActivity
import com.obdario.loginui.LoginView
import com.obdario.model.FfNumber
import com.obdario.model.IntentDataObject
import com.obdario.model.PermissionsType
import com.obdario.model.SSOParameters
import com.obdario.model.booking.Booking
import com.obdario.model.booking.Journey
import com.obdario.model.booking.JourneyId
import com.obdario.model.booking.ReclocLastnamePair
import com.obdario.model.profile.Profile
import com.obdario.network.InternetAvailability
import com.obdario.network.NetworkConnection
import com.obdario.profileui.ObdarioIdProfileView
import com.obdario.profileui.ProfileView
import com.obdario.pushnotification.OpenFlight
import com.obdario.service.AirportService
import com.obdario.service.PrefsService
import com.obdario.service.RemoteConfService
import com.obdario.ui.bookingflow.BookingFlowView
import com.obdario.ui.contact.us.ContactUsView
import com.obdario.ui.prompt.PromptActivity
import com.obdario.ui.prompt.PromptViewModel
import com.obdario.ui.prompt.model.Prompt
import com.obdario.util.notifications.NotificationUtil
import com.obdario.widget.FinAlertDialog
import com.obdario.widget.GuestUserSelection
import com.obdario.widget.LoadingOverlay
import com.obdario.widget.Menu
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.addjourney.AddAJourneyView
import com.obdario.widget.addjourney.AddAJourneyWithLastNameView
import com.obdario.widget.discover.DiscoverSummerView
import com.obdario.widget.discover.DiscoverView
import com.obdario.widget.nordicsky.NordicSkyView
import com.obdario.widget.onboardmenu.OnboardMenuViewModel
import com.obdario.widget.onboardmenu.OnboardMenuViewModelFactory
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import com.google.gson.Gson
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Days

class MainActivity : BaseActivity() {

    /**
     * Created fresh in every onResume, then shut down and nulled in onPause, so it is non-null
     * only while the activity is resumed.
     */
    private var scheduledExecutor: ScheduledThreadPoolExecutor? = null
    private lateinit var menu: Menu
    private lateinit var binding: ActivityMainBinding
    private lateinit var mainViewModel: MainViewModel
    lateinit var onboardMenuViewModel: OnboardMenuViewModel
    private lateinit var slidingMenu: SlidingMenu
    lateinit var connectionLiveData: NetworkConnection
    /**
     * Replaced on every call to showAddAJourneyView; it is left null until that method first runs.
     */
    var addAJourneySwitcher: SubviewSwitcher? = null
    /**
     * A value of -1 means there is no journey leg to restore. fetchExtras sets it from saved
     * state, and onResume consumes it once unless a profile or login screen is pending.
     */
    private var savedJourneyLeg = -1
    /**
     * Set only from the FLIGHT_ID_TO_OPEN extra. updateCurrentJourneyView passes it as the flight
     * id when it has to build a new JourneyView.
     */
    var flightUniqueIdString: String? = null
        private set
    /**
     * One-shot flag set from an intent extra and cleared by the onResume that acts on it.
     */
    private var shouldOpenProfileOrLogin = false
    private var shouldOpenNordicSkyScreen = false
    /**
     * Set when the hardware menu key toggles the menu and cleared by the opened and closed
     * listeners. It blocks repeated toggles while the menu is animating.
     */
    private var slidingMenuIsAnimating = false
    /**
     * True until the first setMainView call. showJourneyView passes its negation to JourneyView,
     * so only a journey view built before any other screen gets false.
     */
    private var startingUp = true
    private val disposeBag = CompositeDisposable()
    /**
     * onPause shows the splash unless this is false, then resets it to true. To skip the splash,
     * callers must clear it again before each pause.
     */
    var shouldShowSplashScreen = true
    /**
     * Checked by onBackPressed: when set, back asks the user to confirm leaving the external
     * checkout.
     */
    var onExternalPaymentFlow = false
    /**
     * Checked by onBackPressed before the external flow flag: when set, back only shows an
     * informational dialog.
     */
    var hasPaymentOngoing = false
    /**
     * Created by showLoadingIndicator while the booking webview reloads on resume. The
     * page-load-finished handler hides it but keeps the reference.
     */
    private var overlay: LoadingOverlay? = null

    /**
     * Returns false when the content area is empty or its first child is not a SubviewSwitcher.
     * Otherwise the switcher decides.
     */
    fun isInSubview(): Boolean {
        return binding.main.childCount > 0 && binding.main.getChildAt(0) is SubviewSwitcher && (binding.main.getChildAt(
            0
        ) as SubviewSwitcher).isInSubview()
    }

    /**
     * Only index 0 counts as content. The splash from onPause sits at index 1 and is ignored here.
     */
    private val mainContent: View?
        private get() = if (binding.main.childCount > 0) binding.main.getChildAt(0) else null
    /**
     * Unwraps a SubviewSwitcher to the screen it wraps, so type checks such as JourneyView or
     * BookingFlowView see the real screen rather than the wrapper.
     */
    private val mainView: View?
        private get() {
            val mainContent: View? = mainContent
            return if (mainContent is SubviewSwitcher) mainContent.mainView else mainContent
        }
    /**
     * Gives the visible width of content left beside the open menu, in pixels. For example, a 1080
     * px display with menu_width 900 and menu_min_offset 240 gives 180, which is raised to 240.
     */
    private val menuOffset: Int
        private get() {
            val displaymetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displaymetrics)
            val deviceWidth = displaymetrics.widthPixels
            val minMenuWidth = resources.getDimensionPixelSize(R.dimen.menu_min_offset)
            val menuWidth = resources.getDimensionPixelSize(R.dimen.menu_width)
            return minMenuWidth.coerceAtLeast(deviceWidth - menuWidth)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme_Cursor)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // The sliding menu must exist before fetchExtras, which casts slidingMenu.menu to Menu and
        // sets it up.
        slidingMenu = setupSlidingMenu()
        binding.topBar.setCloseButtonClickListener(View.OnClickListener { returnToJourneyViewOrDefault() })
        // Runs before anything else reads the intent, because it reads and then removes
        // IS_BOOK_FLIGHTS.
        initBookingFlowPreload()
        // View models must be created before fetchExtras and fetchCmsContent, which both use them.
        initViewModel()
        fetchExtras(savedInstanceState)
        fetchCmsContent()
        initNetworkListener()

        // Lets the content lay out behind the navigation bar on newer devices
        if (Build.VERSION.SDK_INT > 28) {
            binding.main.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            binding.main.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }
    }

    private fun initNetworkListener() {
        InternetAvailability.isConnected(this)
        connectionLiveData = NetworkConnection(this)
        // Forwards each connectivity value to setConnected; a null value would throw at the !!.
        connectionLiveData.observe(this) { isNetworkAvailable ->
            setConnected(
                isNetworkAvailable!!
            )
        }
    }

    private fun fetchCmsContent() {
        // The prompt check runs only when the user has not just logged in and every consent group
        // is synchronized.
        if (!PrefsService.getInstance().justLoggedIn && ConsentsService.getNotSynchronizedConsentGroups().isEmpty()) {
            // Prompt check is skipped while consents are not yet synchronized
            checkIfPromptAvailable()
        }
        // Reset after the check, so the post-login skip applies to a single creation only.
        PrefsService.getInstance().justLoggedIn = false
        onboardMenuViewModel.cmsOnBoardMenuData
            .observe(this, { promotionModel ->
                lifecycleScope.launch {
                    updateCmsContent(promotionModel, this@MainActivity)
                }
            })

        // Starts loading; the result arrives through the observer registered above.
        onboardMenuViewModel.fetchOnBoardMenu()
    }

    private fun initViewModel() {
        val factory = BaseViewModelFactory(this.bookingDao, application)
        // Scoped to this activity, so the same instances survive a recreate such as the one done
        // on a language change.
        mainViewModel = ViewModelProvider(this, factory).get(
            MainViewModel::class.java
        )

        val onBoardMenuItemFactory = OnboardMenuViewModelFactory(
            ObdarioDatabase.getDatabase(application).menuItemDao(),
            application
        )
        onboardMenuViewModel = ViewModelProvider(
            this,
            onBoardMenuItemFactory
        ).get(OnboardMenuViewModel::class.java)
    }

    private fun fetchExtras(savedInstanceState: Bundle?) {

        // Extract journey id
        var flightUniqueIdString: String? = null
        if (savedInstanceState != null) {
            flightUniqueIdString = savedInstanceState.getString(Util.IntentExtras.JOURNEY)
        }
        val extras = intent.extras
        if (extras != null) {
            // A JOURNEY_ID extra overrides the journey restored from saved state.
            if (extras.containsKey(Util.IntentExtras.JOURNEY_ID)) {
                flightUniqueIdString = extras.getString(Util.IntentExtras.JOURNEY_ID)
            }
        }


        // Fetch booking if recloc pair is available in the intent
        if (extras != null) {
            val reclocString = getIntentExtra(Util.IntentExtras.RECLOC)
            val lastName = getIntentExtra(Util.IntentExtras.LAST_NAME)
            // The booking is fetched only when both the recloc and the last name are present.
            if (reclocString != null && lastName != null) {
                val reclocLastnamePair = ReclocLastnamePair.of(reclocString, lastName)
                BookingRestService.fetchBookingWithoutOffer(reclocLastnamePair)
            }
        }

        // Should show log in or profile page
        if (extras != null && extras.getBoolean(Util.IntentExtras.SHOW_PROFILE_OR_LOGIN, false)) {
            shouldOpenProfileOrLogin = true
            // Removed from the intent so that later reads of the same intent do not open the
            // profile or login again.
            intent.removeExtra(Util.IntentExtras.SHOW_PROFILE_OR_LOGIN)
        }
        // Should show nordic sky
        if (extras != null && extras.getBoolean(Util.IntentExtras.SHOW_NORDIC_SKY)) {
            intent.removeExtra(Util.IntentExtras.SHOW_NORDIC_SKY)
            shouldOpenNordicSkyScreen = true
        }

        //Default Journey
        if (extras != null && extras.containsKey(Util.IntentExtras.FLIGHT_ID_TO_OPEN)) {
            // Writes the property, not the local above; this id is used later by
            // updateCurrentJourneyView.
            this.flightUniqueIdString = extras.getString(Util.IntentExtras.FLIGHT_ID_TO_OPEN)
            intent.removeExtra(Util.IntentExtras.FLIGHT_ID_TO_OPEN)
        }

        //Preserve Journey leg
        savedJourneyLeg = savedInstanceState?.getInt(Util.IntentExtras.JOURNEY_LEG)
            ?: -1
        menu = (slidingMenu.menu as Menu).setup(this, flightUniqueIdString, mainViewModel.repository)
    }

    private fun initBookingFlowPreload() {
        // Runs only when remote config enables the embedded booking flow; otherwise
        // IS_BOOK_FLIGHTS stays in the intent.
        if (RemoteConfService.embeddedBookingFlowEnabled()) {
            // Preheat Booking Flow WebView.
            BookingFlowService.init(
                binding.topBar,
                this
            )
            val intent = intent
            val shouldSendPageLoadEvent = intent.getBooleanExtra(
                Util.IntentExtras.IS_BOOK_FLIGHTS,
                false
            )
            intent.removeExtra(Util.IntentExtras.IS_BOOK_FLIGHTS)
            // shouldSendPageLoadEvent is set after the refresh. onResume reads it to decide
            // whether to show the loading overlay and whether to skip the Discover fallback.
            BookingFlowService.refresh(true)
            BookingFlowService.getWvContainer().shouldSendPageLoadEvent =
                shouldSendPageLoadEvent
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TopBarBackButtonClickedEvent) {
        handleBackButtonInSubview()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TopBarMenuButtonClickedEvent) {
        hideSoftKeyboard()
        slidingMenu.toggle()
        // Once the menu has opened, focus moves to its first element.
        slidingMenu.setOnOpenedListener { menu.focusOnFirstElement() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddAJourneyFromBookingFlowEvent) {
        // The lookup runs on IO in a scope not tied to the activity lifecycle. If the recloc has
        // no stored booking, nothing is shown.
        CoroutineScope(Dispatchers.IO).launch {
            mainViewModel.repository.findByRecloc(event.reclocLastname
                .recLoc
                .recLoc)?.let {
                handleUIfromAddJourneyEvent(it, event.reclocLastname.lastname, event.firstName)
            }
        }
    }

    private suspend fun handleUIfromAddJourneyEvent(
        booking: Booking,
        lastName: String?,
        firstName: String?
    ) {
        // Passengers are matched on the calling IO thread; only showing them switches to Main.
        val passengers = GuestUserSelection.getMatchingPassengersWithFirstAndLastName(booking, firstName, lastName)
        withContext(Dispatchers.Main) { showMatchingPassengers(passengers) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(addAJourneyWithLastNameSuccessEvent: AddAJourneyWithLastNameSuccessEvent) {
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike the handler above, the result is not null-checked; a possibly null booking is
            // passed on to showAddedJourneyWithLastName on Main.
            mainViewModel.repository.findByRecloc(addAJourneyWithLastNameSuccessEvent.reclocLastname
                .recLoc
                .recLoc)
                .let {
                    withContext(Dispatchers.Main) {
                        showAddedJourneyWithLastName(this@MainActivity, it, addAJourneyWithLastNameSuccessEvent)
                    }
            }
        }
    }

    suspend fun handleUIAddJourneyWithLastNameEvent(
        booking: Booking,
        addAJourneyWithLastNameSuccessEvent: AddAJourneyWithLastNameSuccessEvent
    ) {
        // Can be called from any dispatcher; the dialog work always runs on Main.
        withContext(Dispatchers.Main) {
            showAddJourneyWithLastName(
                booking,
                this@MainActivity,
                addAJourneyWithLastNameSuccessEvent
            )
        }
    }

    // When a passenger is selected in guest user flow
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GuestPassengerSelectedEvent) {
        // handleGuestPassengerSelected runs on IO; it can come back to the UI through
        // updateUiAfterPassengerSelect.
        CoroutineScope(Dispatchers.IO).launch {
            handleGuestPassengerSelected(event, this@MainActivity)
        }
    }

    suspend fun updateUiAfterPassengerSelect(selectedPassengerId: FfNumber?) {
        withContext(Dispatchers.Main) {
            showPassengerSelectUi(selectedPassengerId, this@MainActivity)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LanguageConfigChangedEvent) {
        // Removed first so the sticky event is not redelivered to the recreated activity.
        Event.bus.removeStickyEvent(event)
        AirportService.getInstance(this).reloadAirportTerminalInfo(this)

        val intent = intent
        // Makes the new instance open the profile or login screen through fetchExtras and
        // onResume.
        intent.putExtra(Util.IntentExtras.SHOW_PROFILE_OR_LOGIN, true)

        // On API 24 and up the activity is recreated in place with the updated intent; older
        // versions finish and start a new instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setIntent(intent)
            recreate()
        } else {
            finish()
            startActivity(intent)
        }
    }

    private fun setupSlidingMenu(): SlidingMenu {
        val slidingMenu = SlidingMenu(this)
        slidingMenu.setMode(SlidingMenu.LEFT)
        slidingMenu.setTouchModeAbove(0)
        slidingMenu.setTouchmodeMarginThreshold(10)
        slidingMenu.setBehindOffset(menuOffset)
        slidingMenu.attachToActivity(this, 0)
        slidingMenu.setMenu(R.layout.menu)
        // Both listeners clear the animation flag set by onKeyDown.
        slidingMenu.setOnClosedListener { slidingMenuIsAnimating = false }
        slidingMenu.setOnOpenedListener { slidingMenuIsAnimating = false }
        return slidingMenu
    }

    override fun onResume() {
        var webviewIsReloading = false
        // Set before super.onResume so anything triggered during resume already sees the activity
        // as visible.
        isVisible = true
        super.onResume()
        NotificationUtil.clearFlightSpecificNotifications()
        if (RemoteConfService.embeddedBookingFlowEnabled()) {
            webviewIsReloading =
                BookingFlowService.getWvContainer().shouldSendPageLoadEvent
            // A pending page load shows the overlay and also suppresses the Discover fallback at
            // the end of this method.
            if (webviewIsReloading) {
                showLoadingIndicator()
            }
        }

        // Opening profile or login takes precedence. A saved journey leg is then left untouched
        // and can be restored on a later resume.
        if (shouldOpenProfileOrLogin) {
            shouldOpenProfileOrLogin = false
            menu.selectProfileOrLogin()
        } else if (savedJourneyLeg != -1) {
            (mainView as? JourneyView)?.restoreState(savedJourneyLeg)
            savedJourneyLeg = -1
        }
        if (shouldOpenNordicSkyScreen) {
            shouldOpenNordicSkyScreen = false
            menu.openOrSetListenerForNordicSkyView(true)
        }
        trackCurrentScreen()
        trackDaysToNextFlight()
        binding.topBar.onNetworkStateChanged(NetworkState.currentState)
        // Single-thread ticker: the first tick comes one minute after resume and then once a
        // minute. Each tick is posted to the UI thread.
        scheduledExecutor = ScheduledThreadPoolExecutor(1)
        scheduledExecutor!!.scheduleWithFixedDelay({
            runOnUiThread {
                binding.topBar.onTimerTick()
                if (mainView is JourneyView) {
                    (mainView as JourneyView).updateGlobalStatus()
                }
            }
        }, 1, 1, TimeUnit.MINUTES)
        // Posted after resume work is done, on every return to the foreground.
        Event.bus.post(ApplicationCameToForegroundEvent(this))
        // Only a COMPLETED status leads to the permission check, and errors are ignored. The
        // subscription is cleared in onStop.
        disposeBag.add(
            ConsentsService.getStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ consentsCheckStatus: ConsentsService.Status ->
                    if (consentsCheckStatus == ConsentsService.Status.COMPLETED) {
                        checkPrivacyConsentsAndPermissions()
                    }
                }) { })
        // Falls back to Discover when no screen is shown and no webview reload is pending.
        if (mainView == null && !webviewIsReloading) {
            showDiscoverView()
        }
    }

    private fun checkPrivacyConsentsAndPermissions() {
        // Only read when the user has credentials, to tell a newly joined user from an existing
        // one.
        val newUser = intent.getBooleanExtra(Util.IntentExtras.NEW_USER, false)
        if (CredentialsHandler.hasCredentials()) {
            if (newUser) {
                PermissionsActivity.showPermissionsView(applicationContext, PermissionsType.LOCATION, PermissionsActivity.PermissionsFlow.JOIN_USER)
            } else {
                PermissionsActivity.showPermissionsView(applicationContext, PermissionsType.LOCATION, PermissionsActivity.PermissionsFlow.LOGGED_IN_USER)
            }
        } else {
            PermissionsActivity.showPermissionsView(applicationContext, PermissionsType.LOCATION, PermissionsActivity.PermissionsFlow.GUEST_USER)
        }
    }

    override fun onPause() {
        // Adds the splash as a second child before pausing; onPostResume removes it.
        if (shouldShowSplashScreen) showSplashScreen()
        shouldShowSplashScreen = true
        (mainView as? JourneyView)?.resetAncillaryViews()
        super.onPause()
        scheduledExecutor?.shutdownNow()
        scheduledExecutor = null
        isVisible = false
    }

    override fun onPostResume() {
        super.onPostResume()
        hideSplashScreen()
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the consent and prompt subscriptions but keeps the bag usable for the
        // next onResume.
        disposeBag.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // fetchExtras reads the JOURNEY and JOURNEY_LEG keys from this bundle on the next
        // creation.
        super.onSaveInstanceState(outState)
        (mainView as? JourneyView)?.saveState(outState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NetWorkStateChangedEvent) {
        binding.topBar.onNetworkStateChanged(event.getState())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Returns false while a toggle is animating, so repeated key presses do not stack
            // toggles.
            if (slidingMenuIsAnimating) {
                return false
            }
            slidingMenuIsAnimating = true
            slidingMenu.toggle()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // Checked in priority order: close the menu, block during payment, confirm leaving
        // external checkout, pop a subview, let the booking webview handle back, then default
        // back.
        if (slidingMenu.isMenuShowing) {
            slidingMenu.toggle()
        } else if (hasPaymentOngoing) {
            showPaymentOngoingWarning()
        } else if (onExternalPaymentFlow) {
            showLeaveCheckoutWarning()
        } else if (isInSubview()) {
            handleBackButtonInSubview()
        } else {
            if (mainView is BookingFlowView) {
                handleBackButtonInBookingFlow()
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun handleBackButtonInBookingFlow() {
        // The webview decides what back means inside the booking flow; the activity never finishes
        // from this path.
        BookingFlowService.getWvContainer()
            .informBookingFlowOnBackButtonAction()
    }

    // Shown when the user tries to go back while a payment is ongoing.
    private fun showPaymentOngoingWarning() {
        // Single-button dialog that only dismisses, so back stays blocked while a payment is
        // ongoing.
        val text = this.getString(R.string.checkout_flow_ongoing_payment_warning)
        val buttonText = this.getString(R.string.checkout_flow_feedback_button)
        val alertDialog = FinAlertDialog(this, text, buttonText, null, null)
        alertDialog.positiveButton.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    private fun showLeaveCheckoutWarning() {
        val text = this.getString(R.string.checkout_flow_sca_external_flow_warning)
        val buttonTextOk = this.getString(R.string.checkout_flow_sca_external_flow_warning_positive_action)
        val buttonTextCancel = this.getString(R.string.checkout_flow_sca_external_flow_warning_negative_action)
        val alertDialog = FinAlertDialog(this, text, buttonTextOk, buttonTextCancel, null)
        alertDialog.positiveButton.setOnClickListener {
            alertDialog.dismiss()
            // Clears the flag, then calls onBackPressed again, so the next branch in the priority
            // order runs.
            onExternalPaymentFlow = false
            onBackPressed()
        }
        alertDialog.negativeButton.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()

    }

    fun handleBackButtonInSubview() {
        // Does nothing when the content area is empty or its first child is not a SubviewSwitcher.
        if (binding.main.childCount > 0) {
            hideSoftKeyboard()
            val view = binding.main.getChildAt(0)
            if (view is SubviewSwitcher) {
                view.removeCurrentlyDisplayedView()
            }
        }
    }

    private fun showLoadingIndicator() {
        // Each call creates a new overlay on top of all content and replaces the previous
        // reference.
        overlay = LoadingOverlay(this)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        addContentView(overlay, params)
        overlay?.show()
    }

    fun showContactView() {
        val subviewSwitcher = SubviewSwitcher(this, binding.topBar)
        val contactView: View =
            ContactUsView(this, subviewSwitcher, mainViewModel.repository)
        // Wrapped in a switcher so the contact screen can push subviews that back and the top bar
        // can pop.
        subviewSwitcher.setMainView(contactView)
        setMainView(subviewSwitcher, TopBar.DEFAULT)
    }

    fun setConnected(connected: Boolean) {
    }

    fun changeTopBarVisibility(visibility: Int) {
        binding.topBar.visibility = visibility
    }

    fun showBookAFlightView() {
        val bookAFlight =
            this.layoutInflater.inflate(R.layout.book_a_flight, null)
        if (RemoteConfService.embeddedBookingFlowEnabled()) {
            // In embedded mode the event handler below also sets the booking webview container as
            // the main view.
            Event.bus.post(ShowBookingWebEvent())
            setMainView(BookingFlowService.getWvContainer(), TopBar.CLEAR)
        } else {
            bookAFlight.findViewById<View>(R.id.bookAFlightButton)
                .setOnClickListener {
                    // Tapping the button opens the external booking page through SSO, with the
                    // fallback URL from resources.
                    val parameters = SSOParameters(this)
                        .setPageId("RHOM")
                    val url: String = getString(R.string.bookAFlight_link)
                    Util.openURLUsingSSO(
                        parameters.setFallbackUrl(url)
                            .setGaId("External book a flight screen")
                            .setUtmContent("book")
                            .setAnchor("ssm-book")
                    )
                }
            setMainView(bookAFlight, TopBar.CLEAR)
        }
    }

    fun showRetailShopView() {
        val retailShopMenuPage =
            this.layoutInflater.inflate(R.layout.retail_shop, null)
        retailShopMenuPage.findViewById<View>(R.id.shopNowButton)
            .setOnClickListener {
                // Login state is resolved when tapped, while the texts below are chosen once when
                // the screen is shown.
                val isLoggedIn = LoginStateHandler.setManagedRepositories(mainViewModel.repository)
                    .resolveState() == LoginState.LOGGED_IN
                Util.openObdarioShopInBrowser(this@MainActivity, isLoggedIn)
            }
        setMainView(retailShopMenuPage, TopBar.CLEAR)
        val shopDescription =
            retailShopMenuPage.findViewById<TextView>(R.id.tv_shop_description)
        val shopSubtitle =
            retailShopMenuPage.findViewById<TextView>(R.id.tv_shop_subtitle)
        if (CredentialsHandler.isLoggedIn()) {
            shopSubtitle.text =
                getString(R.string.shop_subtitle_text_logged_in)
            shopDescription.text =
                getString(R.string.shop_description_logged_in)
        } else {
            shopSubtitle.text = getString(R.string.shop_subtitle_text)
            shopDescription.text = getString(R.string.shop_description)
        }
        GA.screen("Obdario shop screen from menu")
    }

    fun showAddAJourneyView() {
        val intent = intent
        // SHOW_ADD_JOURNEY is consumed once. The recloc and last name extras stay in the intent
        // and are reused on every call.
        val showAddJourneyView =
            intent.getBooleanExtra(Util.IntentExtras.SHOW_ADD_JOURNEY, false)
        intent.removeExtra(Util.IntentExtras.SHOW_ADD_JOURNEY)
        val reclocString = getIntentExtra(Util.IntentExtras.RECLOC)
        val lastName = getIntentExtra(Util.IntentExtras.LAST_NAME)
        addAJourneySwitcher = SubviewSwitcher(this, binding.topBar)
        // Users with credentials get the full add-a-journey view; others get the last-name lookup
        // view.
        if (CredentialsHandler.hasCredentials()) {
            addAJourneySwitcher?.setMainView(
                AddAJourneyView(
                    this,
                    addAJourneySwitcher!!,
                    showAddJourneyView,
                    reclocString,
                    lastName,
                    mainViewModel.repository
                )
            )
        } else {
            GA.screen("Add a journey with last name screen")
            addAJourneySwitcher?.setMainView(
                AddAJourneyWithLastNameView(
                    this,
                    showAddJourneyView,
                    reclocString,
                    lastName,
                    mainViewModel.repository
                )
            )
        }
        addAJourneySwitcher?.let {  setMainView(it, TopBar.DEFAULT)}
    }

    fun showLoginView(fromAddAJourney: Boolean = false, memberId: String = "") {
        GA.screen("Login screen")
        GA.screen("login from menu screen")
        val contentSwitcher = SubviewSwitcher(this, binding.topBar)
        val loginView = LoginView(this)
        // When coming from add-a-journey, the member id is prefilled, and the callback returns to
        // the journey or default screen.
        if (fromAddAJourney) {
            loginView.setupForFfNumberFromAddAJourneyBasedLogin(
                memberId
            ) { returnToJourneyViewOrDefault() }
        }
        contentSwitcher.setMainView(loginView)
        loginView.hideToolBar()
        setMainView(contentSwitcher, TopBar.DEFAULT_WITH_MENU_AND_SETTINGS)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccessEvent) {
        // Navigates first, then fetches consents for the logged-in user.
        returnToJourneyViewOrDefault()
        ConsentsService.fetchConsents()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebviewPagedLoadFinishedEvent) {
        // Acts only after showLoadingIndicator has run. The reference stays set after hide, so
        // later load events repeat this.
        if (overlay != null) {
            overlay!!.hide()
            menu.selectBookAFlightView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShowBookingWebEvent) {
        setMainView(BookingFlowService.getWvContainer(), TopBar.CLEAR)
    }

    private fun getIntentExtra(intentExtra: String): String? {
        // Returns null when the intent has no extras or lacks the key.
        var data: String? = null
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey(intentExtra)) {
                data = extras.getString(intentExtra)
            }
        }
        return data
    }

    fun showProfileView(profile: Profile) {
        val profileView = ProfileView(this, binding.topBar, profile)
        setMainView(profileView, TopBar.DEFAULT_WITH_MENU_AND_SETTINGS)
    }

    fun showObdarioIdProfileView(profile: Profile) {
        val profileView = ObdarioIdProfileView(this, binding.topBar, profile)
        setMainView(profileView, TopBar.DEFAULT_WITH_MENU_AND_SETTINGS)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(logoutEvent: StartLogoutEvent) {
        // Starts login, fades between the screens and finishes this activity, so back does not
        // return here.
        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OpenFlight) {
        // The repository lookup runs on the main thread. Any missing flight, journey id, recloc or
        // journey ends the handler silently.
        val flight = mainViewModel.repository.findFlight(event.uniqueId)
        flight?.journey?.journeyId?.let { journeyId ->
            flight.journey.booking?.typedRecloc?.let {
                val id = JourneyId(it, journeyId)
                val journey = mainViewModel.repository.findJourney(id)
                if (journey != null) {
                    showJourneyView(journey, event.uniqueId)
                }
            }
        }
    }
    fun showDiscoverView() {
        val summerRedesignModelItemCampaign = RemoteConfService.summerDestinationsConfig
        // Remote config chooses between the summer campaign view and the standard Discover view.
        val discoverView: ViewGroup = if (summerRedesignModelItemCampaign.enabled) {
            DiscoverSummerView(
                this,
                RemoteConfService.summerDestinationsConfig,
                binding.topBar
            )
        } else {
            DiscoverView(this, binding.topBar)
        }
        setMainView(discoverView, TopBar.CLEAR)
    }

    fun showJourneyView(journey: Journey, flightId: String?) {
        // A booking refresh is requested only when the repository says one is due and either no
        // server error was seen or a retry after the error is allowed.
        if (mainViewModel.repository.shouldUpdate()
            && (!serverErrorReceived ||
                    mainViewModel.repository.shouldUpdateAfterError())
        ) {
            val reclocLastnamePair = journey.booking?.reclocLastnamePair
            if (reclocLastnamePair != null) {
                BookingRestService.updateBooking(reclocLastnamePair)
            }
        }

        val subviewSwitcher = SubviewSwitcher(this, binding.topBar)
        val journeyView = JourneyView(
            this,
            mainViewModel.repository,
            journey,
            !startingUp,
            subviewSwitcher,
            binding.topBar,
            flightId
        )

        subviewSwitcher.setMainView(journeyView)
        setMainView(subviewSwitcher, TopBar.DEFAULT)
    }

    fun returnToJourneyViewOrDefault() {
        val mainView: View? = mainView
        if (mainView is JourneyView) {
            // The journey view is wrapped in a SubviewSwitcher, so returning to it pops any open
            // subviews.
            val subviewSwitcher = mainContent as SubviewSwitcher?
            if (subviewSwitcher != null) {
                subviewSwitcher.returnToMainView()
                return
            }
        }
        // Otherwise the menu picks the default journey or Discover.
        menu.selectDefaultJourneyOrDiscover()
    }

    private fun setMainView(view: View, theme: TopBar.Theme) {
        if (startingUp) startingUp = false

        // Only child 0 is replaced; a splash at index 1 would stay above the new content.
        if (binding.main.childCount > 0)
            binding.main.removeViewAt(0)
        binding.topBar.setTheme(theme)
        // A view can have only one parent, so a reused view such as the booking container is
        // detached first.
        if (view.parent != null)
            (view.parent as ViewGroup).removeView(view)
        binding.main.addView(view)
        if (slidingMenu.isMenuShowing) {
            trackCurrentScreen()
            // Posted so the menu closes after the new content has been added.
            binding.main.post { slidingMenu.toggle() }
        }
    }

    private fun showSplashScreen() {
        val view = View.inflate(this, R.layout.obdario_splash_screen, null)
        // Added after the content, so it draws on top; the top bar is hidden meanwhile.
        binding.main.addView(view)
        binding.topBar.visibility = View.GONE
    }

    private fun hideSplashScreen() {
        if (binding.main.childCount > 1) {
            binding.main.removeViewAt(1)
        }
        // The booking flow keeps the bar's space as INVISIBLE instead of showing it.
        if (mainView is BookingFlowView) {
            binding.topBar.visibility = View.INVISIBLE
        } else {
            binding.topBar.visibility = View.VISIBLE
        }
    }

    fun updateCurrentJourneyView(journey: Journey) {
        val mainContentView = mainContent
        if (mainContentView is SubviewSwitcher) {
            // The current switcher is updated in place when it can take the journey; otherwise a
            // new journey view is built.
            val updated = (mainContentView).updateWithJourney(journey)

            // Show a new journey view if the current one could not be updated
            if (!updated) {
                showJourneyView(journey, flightUniqueIdString)
            }
        } else {
            showJourneyView(journey, flightUniqueIdString)
        }
    }

    private fun trackCurrentScreen() {
        val view = mainView
        if (view != null) {
            // The screen name comes from the view id of the unwrapped main view.
            GA.screen(screenNameFor(view))
        }
    }

    private fun trackDaysToNextFlight() {
        GA.analyticsEvent("Session", "daystonextflight", daysToNextFlight())
    }

    /**
     * Whole days as a string: a departure 3 days ahead gives "3"; with no next journey, an arrival
     * 5 days ago gives "-5"; with no journeys at all, "NO_FLIGHTS".
     */
    private fun daysToNextFlight(): String {
        val repository = mainViewModel.repository
        val nextJourney = repository.nextJourney()
        val today = DateTime.now()
        if (nextJourney == null) {
            val previousJourney = repository.previousJourney()
            return if (previousJourney == null) "NO_FLIGHTS" else "-" + Days.daysBetween(
                previousJourney.arrivalDateTime(),
                today
            ).days
        }
        return "" + Days.daysBetween(today, nextJourney.departureDateTime()).days
    }

    private fun screenNameFor(view: View): String {
        return when (view.id) {
            R.id.addAJourneyView -> "Add a journey screen"
            R.id.bookAFlightView -> "Book a flight screen"
            R.id.contactView -> "Contact screen"
            R.id.discoverView -> "Discover screen"
            R.id.nordicSkyView -> "Nordic Sky screen"
            R.id.profileView -> "Profile screen"
            else -> "Flight screen"
        }
    }

    fun showNordicSkyView(profileData: Profile?) {
        val journey = mainViewModel.repository.nextJourney()
        val flight = journey?.nextOrLastFlight()
        // Nothing is shown when there is no next journey or it has no flight.
        if (flight != null) {
            setMainView(
                NordicSkyView(
                    this,
                    binding.topBar,
                    profileData,
                    flight,
                    flight.firstPassengerFlightInfo(),
                    mainViewModel.repository
                ),
                TopBar.DEFAULT
            )
        }
    }

    private fun checkIfPromptAvailable() {
        val promptViewModel = PromptViewModel()
        // Each emitted prompt opens PromptActivity on the main thread. The subscription is
        // disposed in onStop.
        disposeBag.add(
            promptViewModel.promptSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ prompt -> openPrompt(prompt) }))
        promptViewModel.fetchPrompt()
    }

    private fun openPrompt(prompt: Prompt) {
        val gson = Gson()
        val promptIntent = Intent(this, PromptActivity::class.java)
        // The prompt travels as JSON under the "prompt" key.
        promptIntent.putExtra("prompt", gson.toJson(prompt))
        startActivity(promptIntent)
    }

    fun setShowingPurchaseFeedbackView(showingPurchaseFeedbackView: Boolean) {

    }


    companion object {
        /**
         * Shared by all instances; true between onResume and onPause.
         */
        var isVisible = false
            private set

        fun intentFor(ctx: Context, ido: IntentDataObject): Intent {
            val intent = Intent(ctx, MainActivity::class.java)

            // Add Extras
            intent.putExtra(Util.IntentExtras.REFRESH, ido.shouldRefresh)
            // The three booleans are always added; the id extras below are added only when
            // non-null.
            intent.putExtra(Util.IntentExtras.SHOW_ADD_JOURNEY, ido.showAddJourney)
            intent.putExtra(Util.IntentExtras.NEW_USER, ido.newUser)

            // Add flight/booking ID
            if (ido.journeyId != null) intent.putExtra(Util.IntentExtras.JOURNEY_ID, ido.journeyId)
            if (ido.recloc != null) intent.putExtra(Util.IntentExtras.RECLOC, ido.recloc)
            if (ido.lastName != null) intent.putExtra(Util.IntentExtras.LAST_NAME, ido.lastName)
            if (ido.flightUniqueIdString != null) intent.putExtra(Util.IntentExtras.FLIGHT_ID_TO_OPEN, ido.flightUniqueIdString)
            return intent
        }
    }
}
