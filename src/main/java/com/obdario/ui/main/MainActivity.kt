/*
 * Hosts the app's navigation host between a top bar and a bottom navigation bar, and turns launch
 * intents into navigation, booking fetches, checkout loading or conversation opening. onCreate
 * inflates the binding, creates the view model factories, gets the NavController, installs inset
 * handling and both bars, and starts the network, consent, push-notification, login and
 * open-flight observers. It then handles the starting intent; onNewIntent handles later intents
 * the same way. The companion helpers write the intent extras that the delegated properties read
 * back. Two payment flags, set by other screens, make back navigation show a warning dialog first,
 * and a Compose container above the bottom bar shows check-in result sheets from the main view
 * model's bottom sheet state.
 */
package com.obdario.ui.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import com.obdario.NavGraphDirections
import com.obdario.R
import com.obdario.backend.NetworkState
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.databinding.ActivityMainBinding
import com.obdario.domain.cms.CmsService
import com.obdario.domain.common.ActionState
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdLastnamePair
import com.obdario.ktx.ui.activity.extra
import com.obdario.ktx.ui.activity.extraNonNull
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.ktx.ui.navigation.navigateSafe
import com.obdario.logger.Log
import com.obdario.pushnotification.FlightService
import com.obdario.service.RemoteConfService
import com.obdario.ui.base.BaseActivity
import com.obdario.ui.booking.webview.BookingWebViewHolder
import com.obdario.ui.common.payments.CheckoutWebViewHolder
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.dialog.FinAlertDialog
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.journey.checkin.VoluntaryDeniedBoardingInfoBottomSheet
import com.obdario.ui.journey.meals.selection.OnboardMenuViewModel
import com.obdario.ui.journey.meals.selection.OnboardMenuViewModelFactory
import com.obdario.ui.journey.nonschengen.NonSchengenCheckInResultBottomSheet
import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResultBottomSheetAction
import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResultBottomSheetUiModel
import com.obdario.ui.journey.nonschengen.model.VoluntaryDeniedBoardingInfoBottomSheetUiModel
import com.obdario.ui.permissions.PermissionsAndConsentsActivity
import com.obdario.ui.permissions.UserType
import com.obdario.ui.prompts.PromptActivity
import com.obdario.ui.prompts.PromptViewModel
import com.obdario.util.BrowserUtil
import com.obdario.util.notifications.NotificationUtil
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Registered as its own destination listener in initNavigation, and serves the ToolbarsHolder and
 * NavigationTabInterface calls by acting directly on the binding's top bar and bottom navigation.
 */
class MainActivity : BaseActivity(),
    NavController.OnDestinationChangedListener,
    ToolbarsHolder,
    NavigationTabInterface {

    /**
     * These keys match the ones written by the companion helpers. launch writes the booking-flow
     * and add-journey flags only when the caller passes a non-null value, so an omitted argument
     * reads back as the false default.
     */
    private val extraNavigateToBookingFlow: Boolean? by extra(key = "com.obdario.isBookFlights", removeFromIntent = true, default = false)
    private val extraNavigateToAddJourney: Boolean? by extra(key = "com.obdario.SHOW_ADD_JOURNEY", removeFromIntent = true, default = false)
    private val extraNavigateToNordicSky: Boolean? by extra(key = "com.obdario.SHOW_NORDIC_SKY", removeFromIntent = true, default = false)
    /**
     * Written by launch only when a conversation id is given; handleIntent uses it in its last
     * branch.
     */
    private val extraSmiConversationId: String? by extra(key = "com.obdario.smi.conversationId", removeFromIntent = true, default = null)
    private val surveyResponseId: OrderFlightKey? by extra(key = "com.obdario.survey.surveyResponseId", removeFromIntent = true, default = null)

    /**
     * Unlike the navigation flags, order id and last name are declared with removeFromIntent
     * false. handleIntent reads them for the booking fetch, and the add-journey branch reads them
     * again.
     */
    private val extraOrderId: OrderId? by extra(key = "com.obdario.orderId", removeFromIntent = false, default = null)
    private val extraLastName: String? by extra(key = "com.obdario.lastName", removeFromIntent = false, default = null)
    /**
     * All three companion helpers write this key: launch writes its needToCheckPermissions
     * argument (default true), and the other two always write true.
     */
    private val extraNeedToCheckPermissions: Boolean by extraNonNull("com.obdario.need_to_check_permissions", false)
    private val extraFlightKey: OrderFlightKey? by extra(key = "com.obdario.flightKey", removeFromIntent = true, default = null)
    /**
     * Only reopenWithBrowser writes this key. handleIntent acts on it only when the view model's
     * isCheckoutUrlSafe check returns true.
     */
    private val extraCheckoutUrl: String? by extra(key = "com.obdario.payment.checkoutUrl", removeFromIntent = true, default = null)

    /**
     * Resolved by type from the global Koin container when the activity object is constructed,
     * which is before onCreate.
     */
    internal val flightService: FlightService = GlobalContext.get().get()
    /**
     * Set from outside through setIsExternalPaymentFlowOpened. While it is true, back presses show
     * the leave-flow dialog, and that dialog's positive button clears it again.
     */
    private var isExternalPaymentFlowOpened = false
    /**
     * Checked before isExternalPaymentFlowOpened in onBackPressed, so the ongoing-payment warning
     * wins when both flags are true.
     */
    private var isPaymentOngoing = false
    /**
     * Kept in a field so the collector can cancel its own job after it handles the first event.
     */
    @Volatile
    private var pushNotificationsEnableDialogListenerJob: Job? = null

    /**
     * Both factories are lateinit and are assigned in initViewModelFactories. The viewModels
     * lambdas read them only when a view model is first accessed, so any access before that call
     * in onCreate would throw UninitializedPropertyAccessException.
     */
    private lateinit var mainViewModelFactory: MainViewModelFactory
    private lateinit var onboardMenuViewModelFactory: OnboardMenuViewModelFactory

    internal val mainViewModel by viewModels<MainViewModel> { mainViewModelFactory }
    val onboardMenuViewModel by viewModels<OnboardMenuViewModel> { onboardMenuViewModelFactory }
    /**
     * Assigned in onCreate before anything else touches views, and public so other classes can
     * reach the bar and container views.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Assigned in initNavigation. The insets listener, initTopBar and initBottomBar all read it,
     * which is why onCreate calls initNavigation before them.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing puts content behind the system bars, so the insets listener
        // installed below is what pads the root away from them.
        enableEdgeToEdge()
        // Applied before inflation, so the inflated layout resolves its attributes against this
        // theme.
        setTheme(R.style.AppTheme_Cursor)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewModelFactories()
        initNavigation()
        initInsetsListener()
        initTopBar(navController)
        initBottomBar(navController)
        initBookingFlowPreload()
        fetchCmsContent()
        observeNetworkState()
        observeConsentsFetchResults()
        observePushNotificationEnableEvent()
        observeLoginState()
        observeOpenFlightEvents()

        // Expired bookings are cleared before handleIntent can start a booking fetch for the
        // intent's order.
        mainViewModel.clearExpiredBookings()
        handleIntent(intent)
        mainViewModel.forceUpdateGuestData()
        // Set up last; it is the only part of onCreate that reads the bottom sheet state flow.
        initNonSchengenCheckInBottomSheet()
    }

    private fun initNonSchengenCheckInBottomSheet() {
        // Raises the Compose container above the bottom navigation so the sheets draw over the bar
        // instead of beneath it.
        binding.bottomSheetContainer.z = binding.bottomNavigation.z + 1
        binding.bottomSheetContainer.setContent {
            val state by mainViewModel.mainActivityBottomSheetState.collectAsStateWithLifecycle()
            // Visibility is true while the state is Loading, and otherwise comes from the model's
            // isBottomSheetVisible flag; a state with no data gives false. derivedStateOf
            // recomputes whenever the collected state changes.
            val bottomSheetVisible = remember {
                derivedStateOf {
                    when {
                        state == UiViewState.Loading -> true
                        else -> {
                            // This when is an expression with no else branch, so it compiles only
                            // if these two model types cover every possible type of data.
                            val isBottomSheetVisible = when (val data = state.asResult()?.data) {
                                null -> false
                                is NonSchengenCheckInResultBottomSheetUiModel -> data.isBottomSheetVisible
                                is VoluntaryDeniedBoardingInfoBottomSheetUiModel -> data.isBottomSheetVisible
                            }
                            isBottomSheetVisible
                        }
                    }
                }
            }

            ObdarioThemeV3 {
                // The voluntary-denied-boarding model gets its own sheet. Loading, or a
                // non-Schengen result, goes to the check-in sheet, and any other state composes
                // nothing.
                when (val data = state.asResult()?.data) {
                    is VoluntaryDeniedBoardingInfoBottomSheetUiModel -> {
                        VoluntaryDeniedBoardingInfoBottomSheet(
                            note = data.voluntaryDeniedBoardingNote,
                            showBottomSheet = bottomSheetVisible,
                            onHideBottomSheet = mainViewModel::hideBottomSheet,
                        )
                    }

                    // The result comes through the same call as its loading, so the sheet stays in
                    // composition (leaving it while shown counts as a dismiss).
                    else -> if (state is UiViewState.Loading || data is NonSchengenCheckInResultBottomSheetUiModel) {
                        // During Loading, model is null, isLoading is true and the sheet is
                        // visible. When a result model with isBottomSheetVisible false arrives,
                        // the sheet stays composed but hidden.
                        NonSchengenCheckInResultBottomSheet(
                            model = data as? NonSchengenCheckInResultBottomSheetUiModel,
                            isLoading = state is UiViewState.Loading,
                            showBottomSheet = bottomSheetVisible,
                            onHideBottomSheet = mainViewModel::hideBottomSheet,
                            onAction = ::onNonSchengenCheckInBottomSheetAction
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Written in onResume and onPause and read through isVisible(). It is volatile so readers
         * on other threads see the latest write.
         */
        @Volatile
        private var isVisible = false
        fun isVisible() = isVisible

        /**
         * Puts each nullable argument in the intent only when it is non-null, so the receiving
         * delegates fall back to their defaults for omitted values. The permissions flag is always
         * written.
         */
        fun launch(
            source: Activity,
            openBookingFlow: Boolean? = null,
            openAddJourney: Boolean? = null,
            orderId: OrderId? = null,
            flightKey: OrderFlightKey? = null,
            isNewUser: Boolean? = null,
            lastName: String? = null,
            relaunch: Boolean = false,
            clearTop: Boolean = false,
            needToCheckPermissions: Boolean = true,
            overrideAnimation: Boolean = false,
            smiConversationId: String? = null,
            surveyResponseId: OrderFlightKey? = null
        ) {
            val intent = Intent(source, MainActivity::class.java)
            openBookingFlow?.let {
                intent.putExtra("com.obdario.isBookFlights", it)
            }
            openAddJourney?.let {
                intent.putExtra("com.obdario.SHOW_ADD_JOURNEY", it)
            }
            isNewUser?.let {
                intent.putExtra("com.obdario.newUser", it)
            }
            orderId?.let { intent.putExtra("com.obdario.orderId", it) }
            flightKey?.let { intent.putExtra("com.obdario.flightKey", it) }
            lastName?.let { intent.putExtra("com.obdario.lastName", lastName) }
            intent.putExtra("com.obdario.need_to_check_permissions", needToCheckPermissions)
            smiConversationId?.let {
                intent.putExtra("com.obdario.smi.conversationId", smiConversationId)
            }
            surveyResponseId?.let {
                intent.putExtra(
                    "com.obdario.survey.surveyResponseId",
                    it
                )
            }
            when {
                // Clear-top with single-top hands the intent to an existing instance through
                // onNewIntent instead of creating a new one.
                clearTop -> intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP

                // Starts a fresh task with this activity as its root, dropping the whole back
                // stack.
                relaunch -> intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            source.startActivity(intent)
            // Only when requested; without it the system's default transition plays.
            if (overrideAnimation) {
                source.overridePendingTransition(R.anim.fast_from_right, R.anim.hold)
            }
        }

        /**
         * Always clears the task and always requests the permission check. The auth values are
         * added only when they are non-null, and the slide-up animation always plays.
         */
        @Suppress("LongParameterList")
        fun launchLoginFlow(
            source: Activity,
            authState: String? = null,
            authCode: String? = null
        ) {
            val intent = Intent(source, MainActivity::class.java).apply {
                authState?.let { putExtra("auth_state", authState) }
                authCode?.let { putExtra("auth_code", authCode) }
                putExtra("com.obdario.need_to_check_permissions", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            source.startActivity(intent)
            source.overridePendingTransition(R.anim.slide_up, R.anim.hold)
        }

        /**
         * Clear-top with single-top brings an existing instance forward. That instance's
         * onNewIntent then calls handleIntent, which reaches the checkout branch with this url.
         */
        fun reopenWithBrowser(source: Activity, checkoutUrl: String) {
            val intent = Intent(source, MainActivity::class.java).apply {
                putExtra("com.obdario.payment.checkoutUrl", checkoutUrl)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("com.obdario.need_to_check_permissions", true)
            }
            source.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Cancel cancellation of conversations when coming back to the foreground
        mainViewModel.cancelSmiConversationEndListener()
    }

    override fun onResume() {
        // Set before super.onResume, so isVisible() is already true while resume work runs.
        isVisible = true
        super.onResume()
        NotificationUtil.clearFlightSpecificNotifications()
        binding.topBar.onResume()
        // Lets the booking web view holder react each time the activity comes to the foreground.
        BookingWebViewHolder.onAppEnteredForeground()
    }

    override fun onPause() {
        super.onPause()
        isVisible = false
    }

    override fun onStop() {
        super.onStop()
    }

    @Suppress("UseCheckOrError")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun showNavigationBar(show: Boolean) {
        binding.bottomNavigation.isVisible = show
    }

    override fun showTopBar(show: Boolean) {
        binding.topBar.isVisible = show
    }

    /**
     * Ongoing payment blocks back entirely. An open external flow asks first, and only if neither
     * flag is set does normal back handling run.
     */
    override fun onBackPressed() {
        if (isPaymentOngoing) {
            showPaymentOngoingWarning()
        } else if (isExternalPaymentFlowOpened) {
            showLeaveExternalPaymentFlowWarning()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Tries the navigation graph's up action first and falls back to the default only when the
     * controller has nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent, so later reads such as the newUser extra in
        // checkPrivacyConsentsAndPermissions see this intent rather than the first one.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * Returns Any because the branches return different types: hide, retry, a browser call and a
     * launched Job.
     */
    internal fun onNonSchengenCheckInBottomSheetAction(action: NonSchengenCheckInResultBottomSheetAction): Any =
        when (action) {
            NonSchengenCheckInResultBottomSheetAction.Close ->
                mainViewModel.hideBottomSheet()

            is NonSchengenCheckInResultBottomSheetAction.TryAgainCheckIn ->
                mainViewModel.tryAgainCheckIn(action)

            // The feedback url comes straight from remote config, with no background work.
            NonSchengenCheckInResultBottomSheetAction.FeedBack ->
                BrowserUtil.openURLInBrowser(
                    context = this,
                    uri = RemoteConfService.getNonSchengenCheckInFeedbackUrl(),
                )

            NonSchengenCheckInResultBottomSheetAction.ShowPassengerRights ->
                lifecycleScope.launch {
                    // The passenger rights url is loaded on the Default dispatcher. withStarted
                    // then suspends until the activity is at least STARTED, so the browser never
                    // opens while the activity is stopped.
                    val passengerRightUrl = withContext(Dispatchers.Default) {
                        PassengerRightsUrlLoader()()
                    }
                    withStarted {
                        BrowserUtil.openURLInBrowser(
                            context = this@MainActivity,
                            uri = passengerRightUrl,
                        )
                    }
                }
        }

    /**
     * The booking fetch runs whenever both order id and last name are present, whichever branch
     * follows. The when then runs only its first matching branch; for example, an intent with both
     * a flight key and a checkout url only navigates to the flight.
     */
    private fun handleIntent(intent: Intent) {
        handleDeepLink(intent)
        val orderId = extraOrderId
        val lastName = extraLastName
        val checkoutUrl = extraCheckoutUrl
        val flightKey = extraFlightKey
        val smiConversationId = extraSmiConversationId
        surveyResponseId

        safeLet(orderId, lastName) { orderIdNonNull, lastNameNonNull ->
            mainViewModel.fetchBookingAsync(orderIdLastnamePair = OrderIdLastnamePair.of(orderIdNonNull, lastNameNonNull))
        }

        when {
            extraNavigateToAddJourney == true -> {
                // Reads the same order id and last name that the booking fetch above uses, so the
                // add-journey screen can be prefilled.
                navigateToAddJourney(extraOrderId, extraLastName)
            }

            extraNavigateToBookingFlow == true -> {
                navigateToBookingFlow()
            }

            extraNavigateToNordicSky == true -> {
                // Nordic Sky is not opened from here
            }

            flightKey != null ->
                navigateToBoundAndScrollToFlight(flightToOpen = flightKey)

            // Loads the url into the first child fragment of the nav host, but only if that
            // fragment is a CheckoutWebViewHolder. Any other fragment is silently ignored, and an
            // empty fragment list makes first() throw, which the catch below logs.
            checkoutUrl != null && mainViewModel.isCheckoutUrlSafe(checkoutUrl) -> {
                try {
                    val currentFragment =
                        binding.navHostFragment.getFragment<NavHostFragment>().childFragmentManager.fragments.first()

                    (currentFragment as? CheckoutWebViewHolder)?.let {
                        it.loadCheckout(checkoutUrl)
                    }
                } catch (ex: Exception) {
                    Log.e("Failed to cast fragment to CheckoutWebViewHolder", ex)
                }
            }

            smiConversationId != null -> {
                // createConversationOpener suspends and may return null, in which case nothing
                // opens. Otherwise the opener runs once the activity is at least STARTED.
                lifecycleScope.launch {
                    mainViewModel.createConversationOpener(smiConversationId)?.let { opener ->
                        withStarted {
                            opener.invoke(this@MainActivity)
                        }
                    }
                }
            }
        }
    }

    private fun handleDeepLink(intent: Intent) {
        // Only logs the intent's action and data; no navigation comes from them here.
        val appLinkAction: String? = intent.action
        val appLinkData: Uri? = intent.data
        appLinkData?.let {
            Log.d("MainActivity, appLinkData: $appLinkData")
        }
        appLinkAction?.let {
            Log.d("MainActivity, appLinkAction: $appLinkAction")
        }
    }

    private fun initNavigation() {
        navController =
            binding.navHostFragment.getFragment<NavHostFragment>().navController
        // Registers this activity as the destination listener, so onDestinationChanged runs on
        // every navigation.
        navController.addOnDestinationChangedListener(this)
    }

    @Suppress("UnusedPrivateMember")
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
    }

    private fun initTopBar(navController: NavController) {
        setSupportActionBar(binding.topBar)
        binding.topBar.apply {
            setNavController(navController)
            // Routes the top bar's back button through onBackPressed, so the payment warnings also
            // apply to it.
            setBackButtonClickListener { onBackPressed() }
        }
    }

    private fun initBottomBar(navController: NavController) {
        // Keeps the bottom bar's selected item in sync with the controller, and makes selecting an
        // item navigate; navigateToBookingFlow relies on this.
        binding.bottomNavigation.setupWithNavController(navController)
    }

    private fun initInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val destinationId = navController.currentDestination?.id

            // My trips gets no top padding, and its bottom padding is the keyboard height or, when
            // that is 0, the navigation bar height. Here the insets are returned unconsumed, so
            // child views can still apply them.
            if (destinationId == R.id.myTripsFragment) {
                v.updatePadding(top = 0)
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // Falls back to the navigation bar inset while the keyboard is hidden.
                val bottomInset = imeBottom.takeIf { it != 0 }
                    ?: insets.getInsetsIgnoringVisibility(
                        WindowInsetsCompat.Type.navigationBars()
                    ).bottom
                v.updatePadding(
                    left = v.paddingLeft,
                    top = v.paddingTop,
                    right = v.paddingRight,
                    bottom = bottomInset
                )
                return@setOnApplyWindowInsetsListener insets
            }

            // Only these destinations lift their content above the keyboard. For example, with an
            // 800 px keyboard, bookingFragment gets 800 px of bottom padding, while an unlisted
            // destination keeps the 48 px navigation bar padding.
            val shouldImeInset = destinationId in listOf(
                R.id.addJourneyFragment,
                R.id.checkoutFragment,
                R.id.bookingFragment,
                R.id.amadeusCheckInFragment,
                R.id.nonSchengenFragment,
                R.id.editPassengerDetailsFragment,
            )

            // getInsetsIgnoringVisibility gives the status bar height even while the bar is
            // hidden, so the top padding stays stable.
            val insetsToConsume = insets.getInsetsIgnoringVisibility(
                WindowInsetsCompat.Type.statusBars()
            )

            v.updatePadding(
                top = insetsToConsume.top
            )

            val bottomInset = if (shouldImeInset) {
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // Falls back to the navigation bar inset while the keyboard is hidden.
                imeBottom.takeIf { it != 0 }
                    ?: insets.getInsetsIgnoringVisibility(
                        WindowInsetsCompat.Type.navigationBars()
                    ).bottom
            } else {
                insets.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.navigationBars()
                ).bottom
            }

            v.updatePadding(
                left = v.paddingLeft,
                top = v.paddingTop,
                right = v.paddingRight,
                bottom = bottomInset
            )

            // All other destinations consume the insets, so views below the root don't pad for the
            // same system bars a second time.
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }

        // Replaces the bottom navigation's own inset handling with a pass-through, so the bar adds
        // no padding itself; the root's bottom padding already places it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation) { _, insets ->
            insets
        }
    }

    private fun initViewModelFactories() {
        mainViewModelFactory = MainViewModelFactory(application)
        // The onboard menu factory takes the CmsService instance for this application, and
        // fetchCmsContent later uses that view model to fetch the menu.
        onboardMenuViewModelFactory = OnboardMenuViewModelFactory(
            CmsService.getInstance(application), application
        )
    }

    private fun initBookingFlowPreload() {
        // The booking web view is warmed up only when remote config enables the embedded booking
        // flow, and it is marked to refresh.
        if (RemoteConfService.embeddedBookingFlowEnabled()) {
            BookingWebViewHolder.init(context = this)
            BookingWebViewHolder.requireRefresh = true
        }
    }

    private fun fetchCmsContent() {
        fetchPrompts()
        onboardMenuViewModel.fetchOnBoardMenu()
    }

    private fun fetchPrompts() {
        // Created directly rather than through a ViewModelProvider, so it lives only as long as
        // this call and the flow collection started below.
        val promptViewModel = PromptViewModel(appContext = application)
        // The prompt event is subscribed before fetchPrompt, so a result emitted by the fetch is
        // collected. Each event is consumed once, and true launches the prompt screen.
        if (promptViewModel.canLoadPrompts()) {
            promptViewModel.needToShowPrompt
                .onEach { it.consume { needToShowPrompt -> if (needToShowPrompt) navigateToPrompt() } }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .launchIn(lifecycleScope)
            promptViewModel.fetchPrompt()
        }
        // Runs on every onCreate, even when prompts cannot be loaded.
        promptViewModel.resetJustLoggedIn()
    }

    private fun observeNetworkState() {
        NetworkState.networkStateObservable
            .observe(this) { networkState -> binding.topBar.onNetworkStateChanged(networkState!!) }
    }

    override fun setTopBarTheme(theme: TopBar.Theme) {
        binding.topBar.theme = theme
    }

    override fun hideBackButton() {
        binding.topBar.hideBackButton()
    }

    override val topBar: TopBar get() {
        return binding.topBar
    }

    override fun resetTopBarElevation() {
        topBar.elevation = 0f
    }

    override fun setSelectedNavigationTab(tab: NavigationTab) {
        // The tab's id is used as the bottom menu item id; through setupWithNavController, this
        // selection also navigates.
        binding.bottomNavigation.selectedItemId = tab.id
    }

    private fun checkPrivacyConsentsAndPermissions() {
        // Runs on every Result from the consent fetch. The permissions screen opens when
        // permissions still need checking or any consent group is unanswered.
        if (mainViewModel.needToCheckPermissions(this, extraNeedToCheckPermissions) ||
            mainViewModel.hasNotAnsweredConsentGroups()
        ) {
            // The newUser extra is written only by launch; any other intent reads it as false.
            val newUser = intent.getBooleanExtra("com.obdario.newUser", false)
            val userType = mainViewModel.getUserType(newUser)
            PermissionsAndConsentsActivity.launchPermissionsActivity(
                mainViewModel.getInitialPermissions(),
                userType,
                this
            )
        }
    }

    /**
     * Offers only an OK button that dismisses the dialog, so back does nothing else while a
     * payment is ongoing.
     */
    private fun showPaymentOngoingWarning() {
        FinAlertDialog(
            context = this,
            title = null,
            positiveButtonTitle = getString(R.string.btn_ok),
            negativeButtonTitle = null,
            messageText = getString(R.string.checkout_flow_ongoing_payment_warning)
        ).apply {
            positiveButton.setDebounceClickListener {
                dismiss()
            }
            show()
        }
    }

    private fun showLeaveExternalPaymentFlowWarning() {
        FinAlertDialog(
            context = this,
            title = null,
            positiveButtonTitle = getString(R.string.checkout_flow_sca_external_flow_warning_positive_action),
            negativeButtonTitle = getString(R.string.checkout_flow_sca_external_flow_warning_negative_action),
            messageText = getString(R.string.checkout_flow_sca_external_flow_warning)
        ).apply {
            positiveButton.setDebounceClickListener {
                dismiss()
                // The flag is cleared before onBackPressed is called again, so the second pass
                // goes past the external-flow branch. It still stops at the ongoing-payment
                // warning if that flag has become true.
                this@MainActivity.isExternalPaymentFlowOpened = false
                this@MainActivity.onBackPressed()
            }
            negativeButton.setDebounceClickListener {
                dismiss()
            }
            show()
        }
    }

    private fun navigateToPrompt() = PromptActivity.launch(this)

    private fun navigateToAddJourney(orderId: OrderId?, lastName: String?) {
        navController.navigateSafe(
            destination = NavGraphDirections.openMyJourneysGraph().apply {
                setOpenAddAJourney(true)
                setOrderId(orderId)
                setLastName(lastName)
            },
            navOptions { launchSingleTop = true }
        )
    }

    /**
     * Opens the journeys graph with the flight key as an argument. handleIntent calls this for
     * intents that carry a flight key.
     */
    internal fun navigateToBoundAndScrollToFlight(flightToOpen: OrderFlightKey) {
        navController.navigateSafe(
            destination = NavGraphDirections.openMyJourneysGraph().apply {
                setFlightToOpen(flightToOpen)
            },
            navOptions { launchSingleTop = true }
        )
    }

    private fun navigateToBookingFlow() {
        // Selecting the menu item navigates through the bottom bar's controller binding, not
        // through navigateSafe.
        binding.bottomNavigation.selectedItemId = R.id.bookingGraph
    }

    private fun observeConsentsFetchResults() {
        // Reacts only to Result states, and collects only while the activity is at least STARTED.
        mainViewModel.getConsentsFetchResultFlow()
            .onEach { actionState ->
                when (actionState) {
                    is ActionState.Result -> checkPrivacyConsentsAndPermissions()
                    else -> Unit
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    private fun observePushNotificationEnableEvent() {
        // Observe these events only for as long the user has this activity active.
        pushNotificationsEnableDialogListenerJob = mainViewModel
            .getPushNotificationsEnableDialog()
            ?.onEach {
                // The first event shows the Google Play services error dialog for its result code,
                // if one exists. It then clears the flow and cancels this job, so each activity
                // instance shows at most one such dialog.
                it.consume { event ->
                    GoogleApiAvailability.getInstance().getErrorDialog(
                        this,
                        event.resultCode,
                        event.requestCode
                    )?.show()
                    mainViewModel.clearPushNotificationsEnableDialogFlow()
                    pushNotificationsEnableDialogListenerJob?.cancel()
                }
            }
            ?.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            ?.launchIn(lifecycleScope)
    }

    private fun observeLoginState() {
        lifecycleScope.launch {
            // The login observer runs only while RESUMED: it is cancelled on pause and restarted
            // on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                LoginStateObserver(this@MainActivity)()
            }
        }
    }

    private fun observeOpenFlightEvents() {
        lifecycleScope.launch {
            // Open-flight events are observed while STARTED, a wider window than the login
            // observer's RESUMED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                OpenFlightObserver(this@MainActivity)()
            }
        }
    }

    fun setIsExternalPaymentFlowOpened(isOpened: Boolean) {
        this.isExternalPaymentFlowOpened = isOpened
    }

    fun setIsPaymentOngoing(isOngoing: Boolean) {
        this.isPaymentOngoing = isOngoing
    }

    /**
     * True exactly when onBackPressed would show one of the two payment dialogs instead of going
     * back.
     */
    fun needToShowLeavingPaymentWarnings(): Boolean =
        isPaymentOngoing || isExternalPaymentFlowOpened
}
