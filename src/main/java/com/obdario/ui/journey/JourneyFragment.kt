/*
 * Shows the detail screen for one booked journey: a header column (flight stripe, status texts,
 * terminal stripe, action area) sits above a draggable bottom panel that holds a horizontal
 * timeline and a horizontal pager of per-flight detail pages. The bare views are created in
 * onViewCreated, then placed and filled by init on the first UI model from JourneyViewModel; later
 * models only refresh the existing views, and initDone tells the two paths apart. Vertical drags
 * and flings move the bottom panel between fully open and a peeking offset, header opacity follows
 * the panel's position, and horizontal drags on the action area page the details. Check-in,
 * cancellation, location distance and bottom-sheet state arrive as view model streams and become
 * navigation, sheets and label text, while the fragment also serves as the callback interface
 * through which flight views and the action area navigate.
 */
package com.obdario.ui.journey

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.models.EcommerceItem
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.airports.AirportsRepository
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.databinding.FragmentJourneyBinding
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.PreOrderMealService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.ktx.ui.fragment.getNavigationResultLiveData
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.ktx.ui.livedata.observe
import com.obdario.ktx.ui.navigation.navigateSafe
import com.obdario.ktx.ui.resources.getFont
import com.obdario.ktx.ui.views.clearViewsAndParent
import com.obdario.logger.Log
import com.obdario.model.hasMaps
import com.obdario.service.GA4EcommerceTrackingService
import com.obdario.service.RemoteConfService
import com.obdario.ui.DurationUiFormatter
import com.obdario.ui.checkin.model.CheckInDetails
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.checkin.model.CheckInResult
import com.obdario.ui.checkin.model.CheckInStepType
import com.obdario.ui.checkin.widgets.CheckInBottomSheetFragmentManager
import com.obdario.ui.checkin.widgets.CheckInFlowInterface
import com.obdario.ui.checkin.widgets.passenger_selection.PassengerSelectionFragmentHolder
import com.obdario.ui.common.extensions.showNavigationBar
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.spans.Span
import com.obdario.ui.common.widgets.IconLabel
import com.obdario.ui.common.widgets.RLB
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.flight_info.FlightInfoView
import com.obdario.ui.common.widgets.text.Label
import com.obdario.ui.common.widgets.text.TitleTextView
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.BookingIncludesBottomSheet
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.BookingIncludesUiModel
import com.obdario.ui.journey.ancillaries.widgets.howtoconnect.AllowanceAdditionalInformationBottomSheet
import com.obdario.ui.journey.cancel.CancelOrderErrorBottomSheet
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.journey.common.FlightUtil
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.AdditionalSectionUiModel
import com.obdario.ui.journey.model.CheckInCancelParams
import com.obdario.ui.journey.model.FlightViewUiModel
import com.obdario.ui.journey.model.JourneyUiModel
import com.obdario.ui.journey.model.SshStripeUiModel
import com.obdario.ui.journey.model.TerminalStripeUiModel
import com.obdario.ui.journey.widgets.FlightView
import com.obdario.ui.journey.widgets.FlightViewHolder
import com.obdario.ui.journey.widgets.JourneyBottomScrollView
import com.obdario.ui.journey.widgets.JourneyDetailVerticalScrollView
import com.obdario.ui.journey.widgets.JourneyDetailsContent
import com.obdario.ui.journey.widgets.JourneyViewInterface
import com.obdario.ui.journey.widgets.TimelineScrollView
import com.obdario.ui.journey.widgets.VerticalMotionHandler
import com.obdario.ui.journey.widgets.action_area.ActionArea
import com.obdario.ui.journey.widgets.animation.DecelerateInterpolatorListener
import com.obdario.ui.journey.widgets.animation.MainAlphaTweakingDecelerateInterpolator
import com.obdario.ui.journey.widgets.gesture.VerticalFlingDetector
import com.obdario.ui.journey.widgets.gesture.VerticalFlingDetectorListener
import com.obdario.ui.journey.widgets.timeline.Timeline
import com.obdario.ui.main.MainViewModel
import com.obdario.util.BrowserUtil
import com.obdario.util.formatToHoursAndMinutes
import com.obdario.util.extensions.navigateWithAnimations
import com.obdario.util.permissions.PermissionsHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import java.lang.ref.WeakReference
import java.time.Duration

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext

/**
 * Implements the fling, interpolator, journey-view and check-in-flow callbacks itself, so the
 * gesture detector, panel animations, FlightView pages and ActionArea all call back into this one
 * instance; most view-bound fields are nulled in onDestroyView so they do not outlive the view
 * lifecycle.
 */
class JourneyFragment : BaseFragment<FragmentJourneyBinding>(),
    VerticalFlingDetectorListener,
    DecelerateInterpolatorListener,
    JourneyViewInterface,
    CheckInFlowInterface {

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.FlightDetail
        get() = AnalyticConstants.GA4.Screen.FlightDetail
    /**
     * Holds the passenger picker currently on screen, so its own selection callback can hide it by
     * tag and onDestroyView can tear it down.
     */
    private var checkInPaxSelectionFragment: PassengerSelectionFragmentHolder? = null
    /**
     * Created only when fine location permission is already held at view creation; otherwise it
     * stays null and requestLastKnownLocation has no client to ask.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Supplies the flight key and the scroll-to-flight flag for the view model factory, plus the
     * order id used for every booking refresh and order update.
     */
    internal val navArgs by navArgs<JourneyFragmentArgs>()
    /**
     * Scoped to the journeyFragment navigation graph, so destinations inside that graph share one
     * instance; the lateinit factory must already be built when this delegate first resolves, or
     * the read throws.
     */
    internal val viewModel: JourneyViewModel by navGraphViewModels(R.id.journeyFragment) { viewModelFactory }
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var viewModelFactory: JourneyViewModelFactory

    /**
     * Kept as a field so onStop can remove exactly the listener that initMainFrame added.
     */
    private var onLayoutChangeListener: View.OnLayoutChangeListener? = null

    /**
     * One holder per flight in flight-list order, pairing the flight key with its pre-flight page
     * and FlightView; index 0 is therefore the departure city page that the distance result writes
     * into.
     */
    private var flightViewHolderList: ArrayList<FlightViewHolder> = arrayListOf()
    private var journeyStatusContainer: LinearLayout? = null
    /**
     * Obtained on each ACTION_DOWN in the action-area touch handler; move and release events
     * assume a down event came first, because reading the lateinit before that throws.
     */
    private lateinit var velocityTracker: VelocityTracker
    private var globalStatus: TextView? = null
    private var smallGlobalStatusText: Label? = null
    private var terminalStripe: View? = null
    private var flightStripe: FlightInfoView? = null
    private var journeyDetailsContent: JourneyDetailsContent? = null
    private var timelineContent: Timeline? = null
    private var journeyDetails: JourneyBottomScrollView? = null
    private var bottomLayout: LinearLayout? = null
    private var verticalMotionHandler: VerticalMotionHandler? = null
    var actionArea: ActionArea? = null
    private var timeline: JourneyBottomScrollView? = null
    /**
     * First-layout callback that removes itself after running; onStop also removes it in case it
     * never ran.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * False until the first Result model has built the layout; onViewCreated resets it so a
     * recreated view goes through the full build again instead of only updating views that no
     * longer exist.
     */
    private var initDone: Boolean = false
    /**
     * Resolved from the Koin global context when the fragment object is constructed, so Koin has
     * to be started before this fragment is created.
     */
    private val ecommerceTrackingService = GlobalContext.get().get<GA4EcommerceTrackingService>()

    override val inflateViewBinding: (
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ) -> FragmentJourneyBinding = FragmentJourneyBinding::inflate

    /**
     * Gathers the services and the two navigation arguments the view model needs; the factory
     * itself is read only when viewModel is first accessed.
     */
    private fun createViewModelFactory() {
        viewModelFactory = JourneyViewModelFactory(
            preOrderMealService = PreOrderMealService.getInstance(),
            orderService = OrderService.getInstance(),
            cmsService = CmsService.getInstance(requireActivity().application),
            airportsRepository = GlobalContext.get().get<AirportsRepository>(),
            remoteConfService = RemoteConfService,
            mobileOffersService = MobileOffersService.getInstance(),
            flightKey = navArgs.flightKey,
            scrollToFlightOnInit = navArgs.scrollToFlightOnInit
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Building the factory here, before any view callback, means it exists by the time the
        // Compose sheets or observers first touch viewModel.
        createViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class creates the binding inside super, so binding is only usable after this
        // call; the Compose sheets are attached right after it.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        createBottomSheetComposeView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(
            TopBar.DEFAULT_WITH_BACK_BUTTON
        )

        // Reset so a view recreated after returning from another destination rebuilds its layout
        // in init instead of taking the update path.
        initDone = false
        // These calls only create detached views; they are placed into the container later, in
        // init, once the first UI model arrives.
        initJourneyDetailsViews()
        initActionAreaView()
        initBottomLayoutView()
        initTerminalStripView()
        initVerticalMotionHandler()
        initJourneyStatusContainerView()
        initGlobalStatusView()
        initFLightStripeView()
        initGServicesLocationClient()

        // All observers are set up before loadJourney is requested, so the states that loading
        // produces are collected from the start.
        observeUiData()
        observeCheckInNavigation()
        observeTryAgainCheckIn()
        observeIsOrderCancellable()
        viewModel.loadJourney()
    }

    override fun onResume() {
        super.onResume()
        showBars()
        // Refreshes the booking on every resume, including returns from check-in, meal, seat or
        // ancillary screens.
        mainViewModel.updateOrFetchBooking(navArgs.flightKey.orderId)
    }

    /**
     * Detaches both container listeners when the fragment stops; the references stay in their
     * fields until onDestroyView clears them.
     */
    override fun onStop() {
        binding.contentContainer.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
        binding.contentContainer.removeOnLayoutChangeListener(onLayoutChangeListener)

        super.onStop()
    }

    /**
     * Lets each FlightView, the two scroll views, the action area and the passenger picker release
     * their own resources through onDestroyView, nulls the header views, and calls super last so
     * binding is still reachable during cleanup.
     */
    override fun onDestroyView() {
        flightViewHolderList.forEach { it.flightDetailsView.onDestroyView() }
        flightViewHolderList.clear()
        globalLayoutListener = null
        onLayoutChangeListener = null
        journeyStatusContainer = null
        bottomLayout = null
        terminalStripe = null
        globalStatus = null
        smallGlobalStatusText = null
        flightStripe = null
        onDestroyJourneyDetails()
        onDestroyTimeLineView()
        onDestroyActionAreaView()
        verticalMotionHandler = null
        checkInPaxSelectionFragment?.onDestroyView()
        checkInPaxSelectionFragment = null
        fusedLocationClient = null
        super.onDestroyView()
    }

    private fun showBars() {
        showTopBarWithTheme(
            TopBar.DEFAULT_WITH_BACK_BUTTON
        )
        showNavigationBar()
    }

    private fun onDestroyJourneyDetails() {
        // The page-change callback is cleared first because its lambda reaches into the pager's
        // children and their FlightView pages.
        journeyDetailsContent?.currentItemChanged = null
        journeyDetails?.onDestroyView()
        journeyDetails = null
    }

    /**
     * Sets an explicit screen reader order: flight stripe (only when visible), global status,
     * small status when it has text, then terminal, gate and seat; with an empty small status the
     * terminal block follows the global status directly. It reads text and visibility, so init
     * calls it after the status texts are filled.
     */
    private fun setupAccessibility(flight: FlightViewUiModel) {
        globalStatus?.let {
            it.id = R.id.globalStatus
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            it.isFocusable = true
            if (flightStripe?.visibility == View.VISIBLE) {
                it.accessibilityTraversalAfter = R.id.flightStripeContainer
            }
        }
        smallGlobalStatusText?.let {
            it.id = R.id.globalStatusSmall
            it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            it.isFocusable = true
            if (it.text.isNotEmpty()) {
                it.accessibilityTraversalAfter = R.id.globalStatus
                terminalStripe?.findViewById<LinearLayout>(R.id.terminalLayout)?.accessibilityTraversalAfter = R.id.globalStatusSmall
            } else {
                terminalStripe?.findViewById<LinearLayout>(R.id.terminalLayout)?.accessibilityTraversalAfter = R.id.globalStatus
            }
        }
        terminalStripe?.let {
            val gateView = it.findViewById<LinearLayout>(R.id.gateLayout)
            gateView?.accessibilityTraversalAfter = R.id.terminalLayout
            val seatView = it.findViewById<LinearLayout>(R.id.seatLayout)
            seatView?.accessibilityTraversalAfter = R.id.gateLayout
        }

        setupTimeLineForAccessibility(flight)
    }

    /**
     * Fills both header status texts from the model's status message, then refreshes terminal
     * stripe visibility and each flight's transfer section. The super short haul check runs last,
     * so an en-route super short haul flight hides the small status even when a subtitle has just
     * made it visible.
     */
    private fun updateGlobalStatus(viewState: JourneyUiModel) {
        globalStatus?.let {
            val title = viewState.flightStatusMessage.title
            it.text = title.getMessage(requireContext())
        }
        if (viewState.flightStatusMessage.subTitle == null) {
            smallGlobalStatusText?.setVisibility(View.GONE)
        } else {
            smallGlobalStatusText?.let {
                it.text = viewState.flightStatusMessage.subTitle.getMessage(requireContext())
            }
            smallGlobalStatusText?.setVisibility(View.VISIBLE)
        }
        updateTerminalStripeVisibility(viewState)
        updateJourneyDetailsView(viewState)
        val nextOrLastFlight = viewState.nextOrLastFlight
        smallGlobalStatusText?.let { updateSmallGlobalStatusSsh(nextOrLastFlight, it) }
    }

    /**
     * Shows the full-screen loading overlay and hands the order id to the view model; nothing in
     * this method hides the overlay again.
     */
    override fun cancelBooking(orderId: OrderId) {
        binding.loadingView.root.visibility = android.view.View.VISIBLE
        viewModel.getCancelBookingInfo(orderId)
    }

    private fun onDestroyTimeLineView() {
        timeline?.onDestroyView()
        timeline = null
    }

    private fun onDestroyActionAreaView() {
        actionArea?.onDestroyView()
        actionArea = null
    }
    /**
     * Hosts three Compose bottom sheets in the binding's ComposeView; each visibility and content
     * state is collected with collectAsStateWithLifecycle, so updates reach the sheets only while
     * the view lifecycle is at least started.
     */
    private fun createBottomSheetComposeView() {
        binding.bottomSheetContainer.setContent {
            val showBookingIncludesBottomSheet = viewModel.showBookingIncludesBottomSheet.collectAsStateWithLifecycle()
            val bookingIncludesViewState by viewModel.bookingIncludesViewState.collectAsStateWithLifecycle()
            val showAllowanceAdditionalInfoBottomSheet = viewModel.showAllowanceAdditionalInfoBottomSheet.collectAsStateWithLifecycle()
            val openAllowanceAdditionalInfoViewState by viewModel.openAllowanceAdditionalInfoViewState.collectAsStateWithLifecycle()
            val isCancelOrderErrorVisible = viewModel.isCancelOrderErrorVisible.collectAsStateWithLifecycle()

            ObdarioThemeV2 {
                CancelOrderErrorBottomSheet(
                    isCancelOrderErrorVisible,
                    viewModel::hideCancelOrderErrorBottomSheet
                )

                val initialSheetValue = ModalBottomSheetValue.Hidden
                // Both dismiss callbacks map to the same hide call, so either way of closing the
                // sheet resets the view model's flag; the empty lambda gives the remaining action
                // no effect here, and the sheet starts Hidden.
                BookingIncludesBottomSheet(
                    bookingIncludesViewState,
                    showBookingIncludesBottomSheet,
                    viewModel::hideBookingIncludesBottomSheet,
                    viewModel::hideBookingIncludesBottomSheet,
                    { },
                    initialSheetValue
                )

                // Links inside the allowance information sheet open through
                // navigateToExternalBrowser in the device browser.
                AllowanceAdditionalInformationBottomSheet(
                    openAllowanceAdditionalInfoViewState,
                    showAllowanceAdditionalInfoBottomSheet,
                    viewModel::hideAllowanceAdditionalInfoBottomSheet,
                    viewModel::hideAllowanceAdditionalInfoBottomSheet,
                    this::navigateToExternalBrowser,
                    initialSheetValue
                )
            }
        }
    }

    /**
     * Shows or hides the terminal content together with its upper and lower divider lines, so the
     * stripe appears or disappears as one block.
     */
    private fun showHideTerminalStripe(hideTerminalStripe: Boolean) {
        terminalStripe?.let {
            it.findViewById<View>(R.id.terminalStripeContent).visibility =
                if (hideTerminalStripe) View.GONE else View.VISIBLE
            it.findViewById<View>(R.id.terminalStripeUpperLine).visibility =
                    if (hideTerminalStripe) View.GONE else View.VISIBLE
            it.findViewById<View>(R.id.terminalStripeDownLine).visibility =
                    if (hideTerminalStripe) View.GONE else View.VISIBLE
        }
    }

    /**
     * Builds the horizontal pager content and wraps it in the bottom scroll view that later
     * receives horizontal moves and snaps.
     */
    private fun initJourneyDetailsViews() {
        journeyDetailsContent = JourneyDetailsContent(requireContext()).apply {

            // Runs when the visible page changes; currentItem is turned into a child index, and
            // only a page whose scroll view wraps a FlightView sends a list-view analytics event,
            // so city and transfer pages send nothing.
            currentItemChanged = { currentItem ->
                val viewAtPosition = getChildAt(currentItem.toInt())
                if (viewAtPosition != null && (viewAtPosition is JourneyDetailVerticalScrollView) && viewAtPosition.child is FlightView) {
                    (viewAtPosition.child as FlightView).trackListViewEvent()
                }
            }
        }
        // The non-null assertion holds because journeyDetailsContent was assigned just above.
        journeyDetails = JourneyBottomScrollView(journeyDetailsContent!!)
    }

    private fun initActionAreaView() {
        actionArea = ActionArea(context = requireContext(), journeyViewInterface = this)
    }

    private fun initBottomLayoutView() {
        bottomLayout = LinearLayout(requireContext())
    }

    private fun initTerminalStripView() {
        terminalStripe = View.inflate(requireContext(), R.layout.terminal_stripe, null)
    }

    /**
     * The handler moves bottomLayout through its translationY, where 0 means fully open and
     * peekingHeight means only the peeking strip shows.
     */
    private fun initVerticalMotionHandler() {
        verticalMotionHandler = object : VerticalMotionHandler {
            override fun drag(diffY: Float) {
                val bl = bottomLayout ?: return

                // A positive diffY pulls the panel up, and the result is floored at 0 so it never
                // rises past fully open; for example translationY 50 with diffY 80 gives -30,
                // stored as 0.
                bl.translationY = (bl.translationY - diffY).let { if (it < 0f) 0f else it }
                controlMainAlpha()
            }

            override fun dragEnd() {
                val bl = bottomLayout ?: return

                // A released drag settles on the nearer end: with peekingHeight 400 the midpoint
                // is 200, so an offset of 150 flings up to open and an offset of 250 flings down
                // to the peek.
                fling(bl.translationY < viewModel.peekingHeight / 2)
            }

            override fun fling(up: Boolean) {
                if (up) flingUp() else flingDown()
            }
        }
    }

    private fun initJourneyStatusContainerView() {
        journeyStatusContainer = LinearLayout(requireContext())
    }

    /**
     * Builds the two centred status labels, a 24 sp heavy title and a 15 sp regular subtitle;
     * their text is set later by updateGlobalStatus.
     */
    private fun initGlobalStatusView() {
        globalStatus = Label(requireContext())
            .gravity(Gravity.CENTER_HORIZONTAL)
            .sp(24f)
            .font(getFont(context = requireContext(), fontResId = com.obdario.resources.R.font.obdario_sans_black))
            .colorRef(colorRef = R.color.nordicBlue900)

        smallGlobalStatusText = Label(requireContext())
            .gravity(Gravity.CENTER_HORIZONTAL)
            .sp(15f)
            .font(getFont(context = requireContext(), fontResId = com.obdario.resources.R.font.obdario_sans_regular))
            .colorRef(colorRef = R.color.nordicBlue900)
    }

    private fun initFLightStripeView() {
        flightStripe = FlightInfoView(requireContext())
    }

    /**
     * Permission is checked once, here; the client exists only if permission is held when the view
     * is created.
     */
    private fun initGServicesLocationClient() {
        if (PermissionsHelper.isFineLocationPermissionGranted(requireContext())) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        }
    }

    /**
     * Drives the screen from journeyUiModel: Loading shows the spinner, a Result with data builds
     * or updates the layout through init and then hides it, and Error only hides it.
     * flowWithLifecycle stops collecting below STARTED and resumes when the view is started again.
     */
    private fun observeUiData() {
        viewModel.journeyUiModel.onEach { uiState ->
            when (uiState) {
                is UiViewState.Loading -> { binding.progressBar.visibility = View.VISIBLE }
                is UiViewState.Result -> {
                    uiState.data?.let { init(it) }
                    binding.progressBar.visibility = View.GONE
                }
                is UiViewState.Error -> { binding.progressBar.visibility = View.GONE }
                else -> {}
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Handles each check-in navigation event in two steps: analytics first (a try-again event, or
     * a start event labelled with the analytics name, and nothing when analytics info is null),
     * then a dispatch by type to the in-app check-in flow, the cancel flow, an external check-in,
     * or one of two check-in destinations reached through navigation actions.
     */
    private fun observeCheckInNavigation() {
        viewModel.checkInNavigation.onEach { value ->
            value.consume {
                val analyticsInfo = it.analyticsInfo
                if (analyticsInfo != null) {
                    if (analyticsInfo.isTryAgain) {
                        FirebaseGA4Analytics.trackEvent("checkin_try_again")
                    } else {
                        FirebaseGA4Analytics.trackEventWithParam(
                            "checkin_start",
                            "event_label",
                            analyticsInfo.name
                        )
                    }
                }
                when (it) {
                    is CheckInNavigation.NextGenCheckIn -> {
                        checkInNextGen(it)
                    }
                    is CheckInNavigation.CancelCheckIn -> {
                        cancelCheckIn(it)
                    }
                    is CheckInNavigation.ExternalCheckIn -> {
                        // The external variant starts its own flow, given the context and this
                        // fragment.
                        it.startExternalCheckIn(requireContext(), this)
                    }
                    is CheckInNavigation.AmadeusWebView -> {
                        findNavController().navigateWithAnimations(
                            JourneyFragmentDirections.actionJourneyFragmentToAmadeusCheckInFragment(
                                it.orderFlightKey,
                                it.operation))
                    }
                    is CheckInNavigation.NonSchengen -> {
                        findNavController().navigateWithAnimations(
                            JourneyFragmentDirections.actionJourneyFragmentToNonSchengenFragment(
                                it.orderFlightKey,
                                it.operation))
                    }
                    else -> {}
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Listens for the "check-in" navigation result returned by check-in screens; only a successful
     * result triggers an order update for this order, with true as the second argument. It is
     * registered once, from the first build in init.
     */
    private fun observeCheckInResult() {
        getNavigationResultLiveData<CheckInResult>("check-in")?.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                mainViewModel.updateOrder(navArgs.flightKey.orderId, true)
            }
        }
    }

    /**
     * Replays a check-in operation requested through the activity-wide MainViewModel, passing
     * isTryAgain = true to the view model together with the operation and flight key.
     */
    private fun observeTryAgainCheckIn() {
        mainViewModel.tryAgainCheckIn.onEach {
            it.consume { input ->
                viewModel.onCheckInOperation(
                    input.checkInOperation,
                    input.orderFlightKey,
                    isTryAgain = true)
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Collects on the fragment's own lifecycleScope rather than the view lifecycle; collectLatest
     * cancels work for a previous value when a new one arrives, and each value goes to the
     * observeIsOrderCancellable overload.
     */
    private fun observeIsOrderCancellable() {
        lifecycleScope.launch {
            viewModel.isOrderCancellable.collectLatest { observeIsOrderCancellable(it) }
        }
    }

    /**
     * The first Result builds everything in a fixed order; every later Result only pushes new data
     * into the views that already exist.
     */
    private fun init(journeyUiModel: JourneyUiModel) {
        if (initDone) {
            updateGlobalStatus(journeyUiModel)
            setupJourneyDetailsView(journeyUiModel)
            updateTimelineActionArea(journeyUiModel)
            updateTerminalStripe(journeyUiModel)
            updateFlightStripe(journeyUiModel)
        } else {
            // Registered before any view is added, so the first layout pass of the new content
            // triggers it.
            initGlobalLayoutListener(journeyUiModel)
            // Timeline views must exist before initMainFrame prepares the container and
            // fillBottomLayout adds them to the panel.
            initTimelineViews(journeyUiModel.flightList)
            initMainFrame()
            initJourneyStatus()
            fillBottomLayout()
            updateTerminalStripe(journeyUiModel)
            updateFlightStripe(journeyUiModel)
            updateGlobalStatus(journeyUiModel)
            setupJourneyDetailsView(journeyUiModel)
            // setupScroll runs after setupJourneyDetailsView because it walks the pages just added
            // to give each one the fling detector.
            setupScroll()
            setupHorizontalParallax()
            // Accessibility order is set after the status texts are filled, since it checks
            // whether the small status has text and whether the flight stripe is visible.
            setupAccessibility(journeyUiModel.nextOrLastFlight)
            setDistanceToArrivalCity(journeyUiModel)
            announceAccessibilityIntro(journeyUiModel.nextOrLastFlight)
            // Location is requested only after the pages exist, because the result writes into the
            // departure city page.
            requestLastKnownLocation()
            // These two result observers are registered only on this first build, once per view.
            observeCheckInResult()
            observeCheckCancelInResult()
            initDone = true
        }
    }

    /**
     * Defers work that needs measured views to the first global layout: the listener removes
     * itself, pushes the flight list into the timeline and the next or last flight into the action
     * area, scrolls the timeline to the model's initialPosition and installs horizontal swipe
     * handling on the action area's content view. It uses the model captured at the first build.
     */
    private fun initGlobalLayoutListener(viewState: JourneyUiModel) {
        globalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // Does nothing once the lifecycle is no longer at least CREATED, so a callback
                    // arriving after destruction touches no binding.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) &&
                        (lifecycle.currentState != Lifecycle.State.DESTROYED)) {

                        // A failed removal is reported to analytics with the current lifecycle
                        // state instead of crashing, and the rest of the setup still runs.
                        try {
                            binding.contentContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        } catch (e: Exception) {
                            FirebaseGA4Analytics.trackException(e)
                            FirebaseGA4Analytics.logMessage("Current lifecycle state is: ${lifecycle.currentState} - error message${e.message}")
                        }

                        timelineContent?.updateWithBound(viewState.flightList)
                        actionArea?.updateWithJourney(viewState.nextOrLastFlight)
                        updateTimelineActionArea(viewState)
                        timeline?.animateScrollTo(viewState.initialPosition)
                        // Turns touches on the action area into horizontal paging of the details:
                        // down records the start X, each move drags the pages, and release or
                        // cancel snaps using the X velocity. Returning true claims the gesture for
                        // this view.
                        actionArea?.newContentView?.setOnTouchListener { _, event ->
                            val index = event.actionIndex
                            val pointerId = event.getPointerId(index)

                            when (event.actionMasked) {
                                MotionEvent.ACTION_DOWN -> {
                                    // A fresh tracker is obtained for each gesture.
                                    velocityTracker = VelocityTracker.obtain()
                                    velocityTracker.addMovement(event)
                                    journeyDetails?.setMoveXStart(event)
                                }
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    velocityTracker.addMovement(event)

                                    // The velocity read on release is the one last computed during
                                    // a move, in pixels per 100 ms; no new computation happens on
                                    // up or cancel.
                                    val xVelocity = velocityTracker.getXVelocity(pointerId)

                                    if (event.actionMasked == MotionEvent.ACTION_CANCEL)
                                        velocityTracker.recycle()

                                    journeyDetails?.snap(xVelocity)
                                    journeyDetails?.resetTouchVariables()
                                }
                                MotionEvent.ACTION_MOVE -> {
                                    velocityTracker.addMovement(event)
                                    velocityTracker.computeCurrentVelocity(100)
                                    journeyDetails?.horizontallyMove(event.x)
                                }
                                else -> {}
                            }

                            true
                        }
                    }
                }
            }
        binding.contentContainer.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Applies the same two updates as the first-layout callback, for refreshes after the initial
     * build.
     */
    private fun updateTimelineActionArea(viewState: JourneyUiModel) {
        timelineContent?.updateWithBound(viewState.flightList)
        actionArea?.updateWithJourney(viewState.nextOrLastFlight)
    }

    /**
     * The timeline receives the flight list at construction; the assertion holds because
     * timelineContent was set on the line before.
     */
    private fun initTimelineViews(flights: List<FlightViewUiModel>) {
        timelineContent = Timeline(ctx = requireContext(), flights = flights)
        timeline = TimelineScrollView(child = timelineContent!!)
    }

    /**
     * Prepares the root container and the header column; every layout change of the container
     * passes its current width and height to onSizeChanged.
     */
    private fun initMainFrame() {
        binding.contentContainer.apply {
            onLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onSizeChanged(v.width, v.height)
            }
            addOnLayoutChangeListener(onLayoutChangeListener)
            // Lets the container run its own drawing instead of being skipped as a layout-only
            // view.
            setWillNotDraw(false)
            setPadding(0, 0, 0, 0)
        }

        journeyStatusContainer?.apply {
            // Enabling CHANGING also animates bounds changes of header children that do not come
            // from adding or removing views.
            layoutTransition = LayoutTransition().also {
                it.enableTransitionType(LayoutTransition.CHANGING)
            }
            orientation = LinearLayout.VERTICAL
            clearViewsAndParent()
            id = R.id.journeyId
        }
        bottomLayout?.apply { clearViewsAndParent() }
    }

    /**
     * Builds the header column from top to bottom: flight stripe, global status, small status,
     * terminal stripe, then action area, each with its own top margin. The same rlb is reused for
     * every addView call, and its left and right margins are set back to 0 before the action area
     * is added.
     */
    private fun initJourneyStatus() {
        val rlb = RLB(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.contentContainer.addView(journeyStatusContainer, rlb.top().topMargin(10))

        flightStripe?.apply { gravity = Gravity.CENTER }

        journeyStatusContainer?.apply {
            addView(flightStripe, rlb.topMargin(10))
            addView(globalStatus, rlb.topMargin(3).rightMargin(16).leftMargin(16))
            addView(smallGlobalStatusText, rlb.topMargin(3).rightMargin(16).leftMargin(16))
            addView(terminalStripe, rlb.topMargin(10).leftMargin(16).rightMargin(16))
            rlb.leftMargin(0).rightMargin(0)
            addView(actionArea, rlb.topMargin(40))
        }

        journeyDetails?.setBackgroundColor(Color.WHITE)
    }

    /**
     * Stacks the timeline, at a fixed dimension height, over the details pager that fills the
     * rest, then adds this panel to the container at match-parent size; its translationY later
     * decides how much of it shows.
     */
    private fun fillBottomLayout() {
        val rlb = RLB(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        bottomLayout?.apply {
            orientation = LinearLayout.VERTICAL
            addView(timeline, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.timeline_height)))
            addView(journeyDetails, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            binding.contentContainer.addView(this, rlb)
        }
    }

    /**
     * Gives the timeline one spoken description built from the next or last flight, filling the
     * localized template with departure time, airport and terminal, then arrival time, airport and
     * terminal, in that order.
     */
    private fun setupTimeLineForAccessibility(flight: FlightViewUiModel) {
        timeline?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        timeline?.isFocusable = true
        val scheduledDepartureTime = flight.estimatedOrScheduledDepartureDateTime.formatToHoursAndMinutes()
        val scheduledArrivalTime = flight.estimatedOrScheduledArrivalDateTime.formatToHoursAndMinutes()
        timeline?.let {
            it.contentDescription = requireContext().getString(R.string.accessibility_flight_info_stripe).format(
                scheduledDepartureTime, flight.departureAirportName, flight.departureTerminal,
                scheduledArrivalTime, flight.arrivalAirportName, flight.arrivalTerminal)
        }
    }

    /**
     * Only when an accessibility service is on, queues two announcements on the header: the flight
     * number with its departure and arrival airports, then a usage hint.
     */
    private fun announceAccessibilityIntro(flight: FlightViewUiModel) {
        if (requireContext().isAccessibilityOn()) {
            val announcement = requireContext().getString(R.string.accessibility_flight_info_intro_flight).format(
                flight.flightNumber, flight.departureAirportName, flight.arrivalAirportName)
            journeyStatusContainer?.let { view ->
                view.announceForAccessibility(announcement)
                view.announceForAccessibility(requireContext().getString(R.string.accessibility_flight_info_intro_guidance))
            }
        }
    }

    /**
     * Asks the fused location client for the cached last location; missing permission and a null
     * location both fall back to the not-available text, while a real location starts the distance
     * observer and passes the location to the view model.
     */
    private fun requestLastKnownLocation() {
        if (PermissionsHelper.isFineLocationPermissionGranted(requireContext())) {
            fusedLocationClient?.lastLocation?.apply {
                addOnSuccessListener { location ->
                    // Ignore results delivered while the fragment is not visible
                    if (!isVisible){
                        return@addOnSuccessListener
                    }
                    if (location == null) {
                        onLastKnownLocationFailed()
                    } else {
                        observeDistanceToDepartureAirportUiModel()
                        viewModel.findDistanceToDepartureAirport(location)
                    }
                }
            }
        } else {
            onLastKnownLocationFailed()
        }
    }

    /**
     * Writes the distance result into the directions label of the first pre-flight page. An
     * already-at-the-airport message wins over the distance; otherwise the text is the distance
     * message followed by the airport name; with neither, the label becomes INVISIBLE and keeps
     * its space. A map link from device to airport is added only when both locations are known,
     * and errors go through setLocationTextsTo, which targets the same page.
     */
    private fun observeDistanceToDepartureAirportUiModel() {
        observe(viewModel.distanceToDepartureAirportUiModel) { uiState ->
            when (uiState) {
                is UiViewState.Result -> {
                    flightViewHolderList.getOrNull(0)?.let { flightViewHolder ->
                        with(flightViewHolder.preFlightView.findViewById<IconLabel>(R.id.gettingToDirections)) {
                            uiState.data?.run {
                                when {
                                    alreadyInTheAirportOrTerminal != null -> {
                                        bodyText = alreadyInTheAirportOrTerminal!!.getMessage(requireContext())
                                        findViewById<View>(R.id.rightIcon).visibility = View.VISIBLE
                                        if (deviceLocation != null && airportLocation != null) {
                                            addOpenMapClickHandler(this@with, deviceLocation!!, airportLocation!!)
                                        }
                                        visibility = View.VISIBLE
                                    }
                                    distanceBetweenDepartureCityAndAirport != null && airportName != null -> {
                                        bodyText = "${distanceBetweenDepartureCityAndAirport!!.getMessage(requireContext())}${airportName!!.getMessage(requireContext())}"
                                        findViewById<View>(R.id.rightIcon).visibility = View.VISIBLE
                                        if (deviceLocation != null && airportLocation != null) {
                                            addOpenMapClickHandler(this@with, deviceLocation!!, airportLocation!!)
                                        }
                                        visibility = View.VISIBLE
                                    }
                                    else -> {
                                        visibility = View.INVISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
                is UiViewState.ErrorV2 -> {
                    setLocationTextsTo(uiState.errorMessage.getMessage(requireContext()).toString())
                }
                else -> {}
            }
        }
    }

    /**
     * Handles check-in cancellation: loading shows while pending and is hidden for every other
     * state; on a Result the order is updated only when cancelling succeeded, and the completion
     * sheet is shown for both outcomes with the same parameters.
     */
    private fun observeCheckCancelInResult() {
        viewModel.orderCheckInCancelSuccess.onEach { state ->
            when (state) {
                is UiViewState.Loading -> {
                    showLoading(R.color.nordicBlue900)
                }
                is UiViewState.Result -> {
                    hideLoading()
                    state.data?.consume { consumableValue ->
                        val (checkInCancelParams, isCancelSuccess) = consumableValue
                        hideLoading()
                        if (isCancelSuccess) {
                            mainViewModel.updateOrder(navArgs.flightKey.orderId, true)
                        }

                        showCheckInCancelCompleteView(isCancelSuccess, checkInCancelParams)
                    }
                }
                else -> {
                    hideLoading()
                }
            }
        }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onLastKnownLocationFailed() {
        Log.e("onLastKnownLocationFailed")
        setLocationTextsTo(resources.getString(R.string.getting_to_location_not_available))
    }

    /**
     * Only ever hides the label; making it visible is decided earlier in updateGlobalStatus from
     * the subtitle.
     */
    private fun updateSmallGlobalStatusSsh(
        viewState: FlightViewUiModel,
        smallGlobalStatusText: Label
    ) {
        if (viewState.isSuperShortHaul && viewState.isFlightEnRoute) {
            smallGlobalStatusText.visibility(View.GONE)
        }
    }

    /**
     * Sizes scroll items from the container width: timeline items get 75 percent (1080 px gives
     * 810) and detail pages the full width. It then pads the bottom of the header column so
     * header, padding and navigation bar height fill the container: with h 2000, a measured header
     * of 600 and a 150 px bar the padding is 1250. The inner listener waits for a positive
     * measured height and removes itself after one use.
     */
    private fun onSizeChanged(w: Int, h: Int) {
        timeline?.setItemWidths((w * 0.75f).toInt())
        journeyDetails?.setItemWidths(itemWidth = w)
        journeyStatusContainer?.apply {
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (measuredHeight > 0) {
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.main_navigation_bar_height)
                        )
                        setPadding(0, 0, 0, h - measuredHeight - params.height)
                        viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    /**
     * Animates the panel to fully open at translationY 0 through an interpolator that reports back
     * to this fragment; pages become vertically scrollable only when the animation ends.
     */
    override fun flingUp() {
        val bl = bottomLayout ?: return

        bl.animate()
            .translationY(0f)
            .setInterpolator(MainAlphaTweakingDecelerateInterpolator(decelerateInterpolatorListener = this))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    toggleJourneyDetailsScrollable(scrollable = true)
                }
            })
            .start()
    }

    /**
     * Animates the panel back to the peeking offset; scrolling is switched off and pages are reset
     * to the top at once, before the animation runs, and header alpha is recomputed when it ends.
     */
    override fun flingDown() {
        bottomLayout?.apply {
            animate()
                .translationY(viewModel.peekingHeight.toFloat())
                .setInterpolator(MainAlphaTweakingDecelerateInterpolator(decelerateInterpolatorListener = this@JourneyFragment))
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        controlMainAlpha()
                    }
                })
                .start()
        }
        toggleJourneyDetailsScrollable(scrollable = false)
    }

    /**
     * Forwards drags reported by views to the same handler that the timeline and pager use.
     */
    override fun verticalMotionDrag(diffY: Float) {
        verticalMotionHandler?.drag(diffY)
    }

    override fun navigateToBoardingPass(flightKey: OrderFlightKey) {
        findNavController().navigateWithAnimations(
            JourneyFragmentDirections.actionJourneyFragmentToBoardingPassFragment(flightKey)
        )
    }

    override fun navigateToContactUs() {
        findNavController().navigateWithAnimations(
            JourneyFragmentDirections.openContactUsGraph()
        )
    }

    /**
     * Opens the allowance sheet by changing view model state instead of navigating; the Compose
     * host shows the sheet in response.
     */
    override fun navigateToAllowanceAdditionalInformation(additionalSection: AdditionalSectionUiModel) {
        viewModel.openAllowanceAdditionalInforamtionBottomSheet(additionalSection)
    }
    override fun navigateToTravelClassUpgrade(flightKey: OrderFlightKey, isWaitList: Boolean) {
        findNavController().navigateWithAnimations(
            JourneyFragmentDirections.openTravelClassUpgrade(flightKey, isWaitList)
        )
    }

    override fun navigateToNordicSky(
        isFlightEnRoute: Boolean,
        isWiFiPurchased: Boolean,
        seat: String,
        lastName: String
    ) {
        findNavController().navigateWithAnimations(
            JourneyFragmentDirections.openNordicSkyFragment(
                isFlightEnRoute,
                isWiFiPurchased,
                seat,
                lastName
            )
        )
    }

    override fun navigateToSeatSelection(flightKey: OrderFlightKey) {
        findNavController().navigateWithAnimations(
            JourneyFragmentDirections.actionJourneyFragmentToSeatFragment(flightKey, false, null, null)
        )
    }

    override fun navigateToPurchasedMeal(flightKey: OrderFlightKey, mealMenuState: MenuState) {
        findNavController().navigateWithAnimations(
            JourneyFragmentDirections.actionJourneyFragmentToPurchasedMealFragment(
                flightKey,
                mealMenuState
            )
        )
    }

    override fun navigateToMeals(flightKey: OrderFlightKey, mealMenuState: MenuState) {
        findNavController().navigateWithAnimations(
            JourneyFragmentDirections.actionJourneyFragmentToMealsFragment(
                flightKey,
                mealMenuState
            )
        )
    }

    /**
     * Does not navigate itself: the view model decides, and the outcome comes back as an event on
     * checkInNavigation.
     */
    override fun navigateToCheckIn(flightKey: OrderFlightKey, operation: CheckInOperation) {
        viewModel.onCheckInOperation(operation, flightKey)
    }

    /**
     * With a passenger selection model, check-in starts only after passengers are picked, using
     * their ids; without one, it starts with the default details.
     */
    private fun checkInNextGen(nextGenCheckIn: CheckInNavigation.NextGenCheckIn) {
        if (nextGenCheckIn.passengerSelectionUiModel != null) {
            showPassengerSelectionView(nextGenCheckIn) {
                startCheckIn(nextGenCheckIn.checkInDetails(it))
            }
        } else {
            startCheckIn(nextGenCheckIn.checkInDetails())
        }
    }

    /**
     * Same pattern as checkInNextGen: pick passengers first when a selection model is present,
     * otherwise cancel with default parameters.
     */
    private fun cancelCheckIn(cancelCheckIn: CheckInNavigation.CancelCheckIn) {
        if (cancelCheckIn.passengerSelectionUiModel != null) {
            showPassengerSelectionView(cancelCheckIn) {
                viewModel.cancelCheckIn(cancelCheckIn.getCancelCheckInParams(it))
            }
        } else {
            viewModel.cancelCheckIn(cancelCheckIn.getCancelCheckInParams())
        }
    }

    /**
     * Uses navigateSafe, unlike the other navigations in this fragment, which use
     * navigateWithAnimations.
     */
    private fun startCheckIn(checkInDetails: CheckInDetails) {
        findNavController().navigateSafe(
            JourneyFragmentDirections.actionJourneyFragmentToMobileCheckInFragment(
                checkInDetails
            )
        )
    }

    /**
     * The holder is stored before show, so its selection callback can hide it through the field;
     * hide and show use the same tag, the class name. Selected passengers are reduced to a set of
     * ids, so duplicates collapse, and when the selection model is null nothing is shown or
     * tracked.
     */
    private fun showPassengerSelectionView(
        nextGenCheckIn: CheckInNavigation,
        onClick: (selectedPassengerIds: Set<String>) -> Unit
    ) {
        nextGenCheckIn.passengerSelectionUiModel?.let {
            val holder =
                PassengerSelectionFragmentHolder(it, parentFragmentManager) { selectedPassengerIds ->
                    checkInPaxSelectionFragment?.hide(PassengerSelectionFragmentHolder::class.java.name)
                    onClick(selectedPassengerIds.map { it.passengerId }.toSet())
                }
            checkInPaxSelectionFragment = holder
            holder.show(PassengerSelectionFragmentHolder::class.java.name)
            FirebaseGA4Analytics.trackContent(
                screen = AnalyticConstants.GA4.Screen.FlightDetail,
                content = AnalyticConstants.GA4.Content.CheckinSelectPassengersModal
            )
        }
    }

    /**
     * Puts the view model's UI data for the outcome and the cancel parameters into one Bundle,
     * then shows the CANCEL step sheet with it.
     */
    private fun showCheckInCancelCompleteView(
        isSuccess: Boolean,
        checkInCancelParams: CheckInCancelParams
    ) {
        val bundle = viewModel.getCheckInCancelUiData(isSuccess).putToBundle(Bundle())
        checkInCancelParams.putToBundle(bundle)
        CheckInBottomSheetFragmentManager.show(
            CheckInStepType.CANCEL,
            parentFragmentManager,
            bundle
        )
    }

    internal fun navigateToCancelBooking(orderId: OrderId) {
        findNavController().navigateWithAnimations(
            JourneyFragmentDirections.openCancelBooking(orderId)
        )
    }

    override fun navigateToAncillary(flightKey: OrderFlightKey, ancillaryCategory: AncillaryCategory) {
        findNavController().navigateWithAnimations(
            JourneyFragmentDirections.openAncillaryFragment(
                flightKey,
                ancillaryCategory
            )
        )
    }

    override fun showBoookingIncludesBottomSheet(bookingIncludesUiModel: BookingIncludesUiModel) {
        viewModel.showBookingIncludesBottomSheet(bookingIncludesUiModel)
    }

    /**
     * Both tracking callbacks forward to the GA4 ecommerce tracker resolved when the fragment was
     * constructed.
     */
    override fun trackSelectEvent(item: EcommerceItem) {
        ecommerceTrackingService.trackSelectEvent(item)
    }

    override fun trackListViewEvent(items: List<EcommerceItem>) {
        ecommerceTrackingService.trackViewItemListEvent(items)
    }

    /**
     * With peekingHeight 400, translationY 100 gives alpha 0.5 on all five header views, and a
     * fully open panel at 0 makes them transparent; it returns early once the panel view is gone.
     */
    override fun controlMainAlpha() {
        val bl = bottomLayout ?: return

        bl.translationY.apply {
            // Header views are fully opaque once the bottom layout is dragged down to half of the peeking height
            with(this / viewModel.peekingHeight * 2) {
                globalStatus?.alpha = this
                smallGlobalStatusText?.alpha = this
                terminalStripe?.alpha = this
                flightStripe?.alpha = this
                actionArea?.alpha = this
            }
        }
    }

    /**
     * A super short haul model takes precedence: its let returns Unit, never null, so the terminal
     * data branch runs only when sshStripeUiModel is null.
     */
    private fun updateTerminalStripe(viewState: JourneyUiModel) {
        viewState.sshStripeUiModel?.let {
            updateTerminalStripeSsh(it)
        } ?: viewState.terminalStripeUiModel?.let {
            updateTerminalStripeData(it)
        }

        updateTerminalStripeVisibility(viewState)
    }

    /**
     * Additional seats are hidden when null instead of being shown as an empty line.
     */
    private fun updateTerminalStripeData(it: TerminalStripeUiModel) {
        terminalStripe?.apply {
            findViewById<TextView>(R.id.terminalStripeTerminalNumber).apply {
                text = it.terminalNumber
            }
            findViewById<TextView>(R.id.terminalStripeGateNumber).apply {
                text = it.gate
            }
            findViewById<TextView>(R.id.terminalStripeSeatNumber).apply {
                text = it.seat
            }
            findViewById<TextView>(R.id.terminalStripeAdditionalSeats).apply {
                text = it.additionalSeats
                visibility = if (it.additionalSeats == null) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Swaps the lower divider: the super short haul line is shown and the regular terminal line
     * hidden.
     */
    private fun updateTerminalStripeSsh(it: SshStripeUiModel) {
        terminalStripe?.apply {
            findViewById<TextView>(R.id.sshStripeTime).apply {
                text = it.sshTime
            }
            findViewById<TextView>(R.id.sshStripeStationName).apply {
                text = it.sshStationName
            }
            findViewById<View>(R.id.sshTerminalStripeDownLine).apply {
                visibility = View.VISIBLE
            }
            findViewById<View>(R.id.terminalStripeDownLine).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * For super short haul only the super short haul content is made visible; hideTerminalStripe
     * applies only to regular journeys.
     */
    private fun updateTerminalStripeVisibility(viewState: JourneyUiModel) {
        if (viewState.sshStripeUiModel != null) {
            terminalStripe?.findViewById<View>(R.id.superShortHaulStripeContent)?.apply {
                visibility = View.VISIBLE
            }
        } else {
            showHideTerminalStripe(viewState.hideTerminalStripe)
        }
    }

    private fun updateFlightStripe(journeyUiModel: JourneyUiModel) {
        val flightUiState = journeyUiModel.flightStripe
        flightStripe?.update(flightUiState)
    }

    /**
     * Update path: each existing FlightView gets its flight's new model, matched by key, and pages
     * are neither added nor removed. Build path: for each flight a pre-flight page then a flight
     * page, plus one arrival city page after the last, each one screen wide; two flights give five
     * pages: departure city, flight 1, transfer, flight 2, arrival city.
     */
    private fun setupJourneyDetailsView(viewState: JourneyUiModel) {
        if (initDone) {
            flightViewHolderList.forEach {
                val updatedFlightViewUiModel = viewState.getFlightViewUiModel(it.flightKey)
                if (updatedFlightViewUiModel != null) {
                    it.flightDetailsView.updateFlightView(updatedFlightViewUiModel)
                }
            }
        } else {
            journeyDetailsContent?.removeAllViews()
            flightViewHolderList = arrayListOf()
            val width = resources.displayMetrics.widthPixels
            viewState.flightList.forEachIndexed { i, flightViewUiModel ->
                val isFirstFlight = i == 0
                val layout =
                    if (isFirstFlight) R.layout.journey_details_city else R.layout.journey_details_transfer
                val preFlightView = View.inflate(requireContext(), layout, null)
                // For i = 0, getOrNull(-1) is null, so only transfer pages receive transfer
                // details.
                viewState.flightList.getOrNull(i - 1)?.let {
                    setupTransferDetailView(preFlightView, it, flightViewUiModel)
                }
                // A first flight that is super short haul relabels the departure section as
                // getting to the bus station.
                if (flightViewUiModel.isSuperShortHaul && isFirstFlight) {
                    preFlightView.findViewById<TitleTextView>(R.id.airportInformation).text =
                        resources.getString(R.string.getting_to_bus_station_label)
                }
                setupTerminalMapsLink(preFlightView, flightViewUiModel.departureLocationCode)
                journeyDetailsContent?.addView(
                        JourneyDetailVerticalScrollView(preFlightView),
                        width,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                val flightView =
                    FlightView(
                        requireContext(),
                        this,
                        mainViewModel,
                        flightViewUiModel
                    )
                journeyDetailsContent?.addView(
                        JourneyDetailVerticalScrollView(flightView),
                        width,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
                val flightViewHolder = FlightViewHolder(
                    flightViewUiModel.flightKey,
                    preFlightView,
                    flightView
                )

                flightView.updateFlightView(flightViewUiModel)
                // The arrival city page is always the last child, which setDistanceToArrivalCity
                // relies on.
                if (i == viewState.flightList.lastIndex) {
                    val arrivalView = View.inflate(requireContext(), R.layout.journey_details_city, null)
                    setupTerminalMapsLink(arrivalView, flightViewUiModel.arrivalLocationCode)
                    journeyDetailsContent?.addView(
                            JourneyDetailVerticalScrollView(arrivalView),
                            width,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                flightViewHolderList.add(flightViewHolder)
            }

            // Without permission the departure page shows the permission-needed text instead of a
            // distance.
            if (!PermissionsHelper.isFineLocationPermissionGranted(requireContext())) {
                setLocationTextsTo(resources.getString(R.string.getting_to_permission_need))
            }
        }
    }

    private fun addOpenMapClickHandler(label: IconLabel, from: Location, to: Location) {
        label.setDebounceClickListener {
            FlightUtil.openMap(requireContext(), from, to)
        }
    }

    /**
     * Always targets child 0, the departure city page, and does nothing while the pager has no
     * pages.
     */
    private fun setLocationTextsTo(text: String) {
        journeyDetailsContent?.getChildAt(0)?.let { view ->
            (view.findViewById(R.id.gettingToDirections) as IconLabel?)?.bodyText = text
        }
    }

    /**
     * Finds the holder by flight key; null when that flight has no page.
     */
    private fun getFlightViews(flightKey: OrderFlightKey): FlightViewHolder? = flightViewHolderList.firstOrNull { it.flightKey == flightKey }

    /**
     * Refreshes only transfer sections; the first flight has no previous flight, so its page is
     * left unchanged.
     */
    private fun updateJourneyDetailsView(uiModel: JourneyUiModel) {

        uiModel.flightList.forEach { flightViewUiModel ->
            getFlightViews(flightViewUiModel.flightKey)?.let { flightViewHolder ->
                updateFlightDetailsViews(flightViewHolder, uiModel)
            }
        }
    }

    private fun updateFlightDetailsViews(
        flightViewHolder: FlightViewHolder,
        uiModel: JourneyUiModel
    ) {
        uiModel.getFlightViewUiModel(flightViewHolder.flightKey)?.let { flightViewUiModel ->
            uiModel.getPreviousFlight(flightViewHolder.flightKey)?.let { previousFlightViewUiModel ->
                setupTransferDetailView(
                    flightViewHolder.preFlightView,
                    previousFlightViewUiModel,
                    flightViewUiModel
                )
            }
        }
    }

    /**
     * Fills a transfer page from the previous and current flight. The notice is hidden when the
     * previous arrival code equals the current departure code, ignoring case. Transfer time runs
     * from estimated-or-scheduled arrival to estimated-or-scheduled departure: arriving 10:15 and
     * leaving 11:40 gives 1 h 25 min, in long form when accessibility is on and short form
     * otherwise. Without transfer info the instructions field is hidden.
     */
    private fun setupTransferDetailView(
        root: View,
        previousFlight: FlightViewUiModel,
        currentFlight: FlightViewUiModel
    ) {
        val transferInfo = viewModel.getAirportTransferInfo(previousFlight.arrivalLocationCode)
        val isTransferInSameTerminal = previousFlight.arrivalLocationCode.equals(
            currentFlight.departureLocationCode,
            true
        )
        with(root.findViewById<IconLabel>(R.id.transferNotice)) {
            bodyText =
                this@JourneyFragment.resources.getString(
                    R.string.transfer_transfer_notice,
                    previousFlight.arrivalAirportName,
                    currentFlight.departureAirportName
                )
            visibility = if (isTransferInSameTerminal) View.GONE else View.VISIBLE
        }

        val transferDuration = Duration.between(
            previousFlight.estimatedOrScheduledArrivalDateTime,
            currentFlight.estimatedOrScheduledDepartureDateTime
        )
        val transferDurationFormatted = if (requireContext().isAccessibilityOn()) {
            DurationUiFormatter.formatToDayHourMinuteLong(requireContext(), transferDuration)
        } else {
            DurationUiFormatter.formatToDayHourMinuteShort(requireContext(), transferDuration)
        }
        val timeBetweenLabel = getTimeBetweenLabel(previousFlight.isSuperShortHaul, transferDurationFormatted)
        (root.findViewById(R.id.transferTimeBetween) as IconLabel).bodyText = timeBetweenLabel
        with(root.findViewById<TextView>(R.id.transferInstructions)) {
            transferInfo?.transferInfo?.let { text = it } ?: run { visibility = View.GONE }
        }
    }

    /**
     * The prefix label is chosen by whether the previous flight is super short haul, and the
     * duration after it is styled dark blue.
     */
    private fun getTimeBetweenLabel(isSuperShortHaul: Boolean, transferDuration: String): CharSequence {
        val preFix = if (isSuperShortHaul) R.string.ssh_transfer_time_between else R.string.transfer_time_between
        return Span.span(
            resources.getString(preFix),
            Span.darkBlue(transferDuration)
        )
    }

    /**
     * The maps link works only when transfer info exists and has maps, otherwise it is removed
     * from the layout; its description appends a second string to the terminal maps label.
     */
    private fun setupTerminalMapsLink(root: View, airportCode: String) {
        val transferInfo = viewModel.getAirportTransferInfo(airportCode)
        root.findViewById<View>(R.id.terminalMapsLink).run {
            if (transferInfo != null && transferInfo.hasMaps()) {
                setDebounceClickListener {
                    FlightUtil.openTerminalMaps(requireActivity(), transferInfo)
                }
                contentDescription = requireContext().getString(R.string.terminal_maps) +
                        requireContext().getString(R.string.not_optimized_accessibility)
            } else visibility = View.GONE
        }
    }

    /**
     * Links the timeline and the details pager: each scroller's offset listener gets a weak
     * reference to the other, so neither listener keeps the other view alive.
     */
    private fun setupHorizontalParallax() {
        timeline?.let {
            val journeyDetailsReference = journeyDetails?.let { details -> WeakReference(details) }
            it.scrollOffsetListener = JourneyFragmentHorizontalParallaxJourneyDetailsListener(journeyDetailsReference)
        }
        journeyDetails?.let {
            val timelineReference = timeline?.let { view -> WeakReference(view) }
            it.scrollOffsetListener = JourneyFragmentHorizontalParallaxTimelineListener(timelineReference)
        }
    }

    /**
     * One gesture detector, with this fragment as fling listener, serves the container and every
     * detail page, while verticalMotionHandler handles drags on the timeline and pager. The
     * container reaches the detector through a weak reference and reports the event unhandled once
     * it is gone, and every pager child is cast to JourneyDetailVerticalScrollView, the only type
     * setupJourneyDetailsView adds.
     */
    private fun setupScroll() {
        val detector = GestureDetector(
            requireContext(),
            VerticalFlingDetector(this)
        )
        val wr = WeakReference(detector)

        binding.contentContainer.setOnTouchListener { _, event -> wr.get()?.onTouchEvent(event) ?: false }
        timeline?.verticalMotionHandler = verticalMotionHandler
        journeyDetails?.verticalMotionHandler = verticalMotionHandler
        journeyDetailsContent?.let {
            for (index in 0 until it.childCount) {
                (it.getChildAt(index) as JourneyDetailVerticalScrollView).verticalFlingDetector =
                    detector
            }
        }
    }

    /**
     * Targets the last pager child, the arrival city page. Without an arrival city location it
     * shows distance unavailable; with one, both distance and municipality must be present or the
     * label is left unchanged. The map link runs from the arrival airport to the city, the reverse
     * of the departure page's device-to-airport link.
     */
    private fun setDistanceToArrivalCity(journeyUiModel: JourneyUiModel) {
        journeyDetailsContent?.let {
            val arrivalCitySection =
                it.getChildAt(it.childCount - 1)?.findViewById(
                    R.id.gettingToDirections
                ) as IconLabel?
            if (journeyUiModel.arrivalCityLocation != null) {
                safeLet(
                    journeyUiModel.distanceBetweenArrivalCityAndAirport,
                    journeyUiModel.arrivalMunicipality
                ) { distance, municipality ->
                    val distanceText = "${distance.getMessage(requireContext())}${municipality.getMessage(
                    requireContext()
                )}"
                    arrivalCitySection?.run {
                        bodyText = distanceText
                        contentDescription =
                            this@JourneyFragment.resources.getString(
                                R.string.getting_to_distance_to_airport_content
                            ).format(distanceText)
                        findViewById<View>(R.id.rightIcon).visibility = View.VISIBLE
                        if (journeyUiModel.arrivalAirportLocation != null) {
                            addOpenMapClickHandler(
                                this,
                                journeyUiModel.arrivalAirportLocation,
                                journeyUiModel.arrivalCityLocation
                            )
                        }
                    }
                }
            } else {
                arrivalCitySection?.bodyText = resources.getString(R.string.getting_to_distance_unavailable)
            }
        }
    }

    /**
     * Closing scrolls every page back to the top before locking it; opening only unlocks, so
     * scroll positions are kept.
     */
    private fun toggleJourneyDetailsScrollable(scrollable: Boolean) {
        journeyDetailsContent?.let {
            for (index in 0 until it.childCount) {
                (it.getChildAt(index) as JourneyDetailVerticalScrollView).apply {
                    if (!scrollable) {
                        smoothScrollTo(0, 0)
                    }
                    scrollEnabled = scrollable
                }
            }
        }
    }

    /**
     * Used as the link handler of the allowance information bottom sheet.
     */
    internal fun navigateToExternalBrowser(url: String){
        BrowserUtil.openURLInBrowser(context = requireContext(), uri = url)
    }
}
