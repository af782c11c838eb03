package com.obdario.ui.mytrips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.fragment.BaseComposeFragment
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.fragment.getNavigationResultLiveData
import com.obdario.ktx.ui.fragment.observeNavigationResult
import com.obdario.ktx.ui.navigation.navigateSafe
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkin.model.CheckInDetails
import com.obdario.ui.checkin.model.CheckInResult
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.main.MainViewModel
import com.obdario.ui.main.NavigationTab
import com.obdario.ui.main.NavigationTabInterface
import com.obdario.ui.common.extensions.showNavigationBar
import com.obdario.ui.common.extensions.transparentTopBar
import com.obdario.ui.mytrips.model.MyTripsAction
import com.obdario.ui.mytrips.widgets.MyTripsScreen
import com.obdario.ui.mytrips.widgets.PassengerSelectionBottomSheet
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.navigate
import com.obdario.util.extensions.navigateWithAnimations
import com.obdario.util.extensions.navigateWithAnimationsBottomSheet
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTripsFragment : BaseComposeFragment() {

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.MyTrips
        get() = AnalyticConstants.GA4.Screen.MyTrips
    private val viewModel: MyTripsViewModel by viewModel()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Each extra is removed from the fragment arguments on the first read that finds it, so a
     * later read returns the default instead; read it again only if that is intended.
     */
    private val extrasOrderId by MyTripsFragmentOrderIdExtra(key = "orderId", removeFromArguments = true)
    private val extrasLastName by MyTripsFragmentLastNameExtra(key = "lastName", removeFromArguments = true)
    private val extrasFlightToOpen by MyTripsFragmentFlightToOpenExtra(key = "flightToOpen", removeFromArguments = true)
    /**
     * The defaultValue of false makes the delegate return false rather than null when the argument
     * is absent or already consumed.
     */
    private val extrasOpenAddAJourney by MyTripsFragmentOpenAddAJourneyExtra(key = "openAddAJourney", removeFromArguments = true, defaultValue = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists; when the remote flag is off the user is sent straight to
        // the journeys screen, and this fragment is left by navigation.
        checkIfFallbackEnabled()
    }

    private fun checkIfFallbackEnabled() {
        if (!RemoteConfService.isMyTripsScreenEnabled) {
            findNavController().navigate(MyTripsFragmentDirections.actionMyTripsFragmentToMyJourneysFragment())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ObdarioThemeV2 {
                    val feed by viewModel.feeds.collectAsStateWithLifecycle()
                    val bounds by viewModel.boundsList.collectAsStateWithLifecycle()
                    val nextFlight by viewModel.nextFlightUiModel.collectAsStateWithLifecycle()
                    val isRefreshing = viewModel.isRefreshing().collectAsStateWithLifecycle()

                    MyTripsScreen(
                        onAction = ::handleAction,
                        feeds = feed,
                        boundsList = bounds,
                        nextFlight = nextFlight,
                        isRefreshing = isRefreshing
                    )

                    val passengerSelectionBottomSheetState by viewModel.showPassengerSelectionBottomSheet.collectAsStateWithLifecycle()
                    // The derived visibility flips to false as soon as the view model stops
                    // emitting a Result, which lets the sheet animate out instead of vanishing.
                    val isPassengerSelectionBottomSheetVisible = remember { derivedStateOf { passengerSelectionBottomSheetState is UiViewState.Result } }
                    asResult(passengerSelectionBottomSheetState)?.data?.let { checkInNavigation ->
                        val passengerSelection = requireNotNull(checkInNavigation.passengerSelection)
                        PassengerSelectionBottomSheet(
                            isVisible = isPassengerSelectionBottomSheetVisible,
                            onDismiss = { viewModel.hidePassengerSelectionBottomSheet() },
                            passengerSelection = passengerSelection,
                            onPassengersSelected = { passengerIds ->
                                viewModel.hidePassengerSelectionBottomSheet()
                                navigateToNextGenCheckIn(checkInNavigation.checkInDetails(passengerIds))
                            }
                        )
                    }
                }
            }
        }
    }

    private fun observeCheckInNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so navigation events are not handled while the
            // fragment is stopped; consume makes each event act once even after the collector
            // restarts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.checkInNavigation.collect { checkInNavigationConsumable ->
                    checkInNavigationConsumable.consume { checkInNavigation ->
                        when (checkInNavigation) {
                            is CheckInNavigation.AmadeusWebView -> {
                                // Amadeus and non-Schengen check-ins both pass the same flight key
                                // and operation to their own screens.
                                findNavController().navigateWithAnimations(
                                    MyTripsFragmentDirections.actionMyTripsFragmentToAmadeusCheckInFragment(
                                        checkInNavigation.orderFlightKey,
                                        checkInNavigation.operation)
                                )
                            }

                            is CheckInNavigation.CancelCheckIn -> {
                                // do nothing
                            }

                            is CheckInNavigation.ExternalCheckIn -> {
                                // The fragment itself is passed along, presumably so the external
                                // flow can act on it beyond the context alone.
                                checkInNavigation.startExternalCheckIn(requireContext(), this@MyTripsFragment)
                            }

                            CheckInNavigation.NavigateUp -> {
                                // do nothing
                            }

                            is CheckInNavigation.NextGenCheckIn -> {
                                checkInNextGen(checkInNavigation)
                            }

                            is CheckInNavigation.NonSchengen -> {
                                findNavController().navigateWithAnimations(
                                    MyTripsFragmentDirections.actionMyTripsFragmentToNonSchengenCheckInFragment(
                                        checkInNavigation.orderFlightKey,
                                        checkInNavigation.operation
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transparentTopBar()
        // The observers are bound to viewLifecycleOwner, so they must be registered after the view
        // exists and are dropped again with it.
        observeCheckInNavigation()
        observeCheckInResult()
        // Runs on each view creation; the extras are consumed on the first pass, so a recreated
        // view falls through to observing the add-journey result.
        checkExtrasOrNavResultsForNavigation()
    }

    override fun onResume() {
        super.onResume()
        showNavigationBar()
        // Bookings are refreshed on each resume so that changes made on other screens show up when
        // the user returns.
        mainViewModel.updateBookings()
    }

    private fun observeCheckInResult() {
        // The key "check-in" must match the key the check-in flow sets its result under; only a
        // successful result triggers a refresh of that order.
        getNavigationResultLiveData<CheckInResult>("check-in")?.observe(viewLifecycleOwner) { checkInResult ->
            if (checkInResult.isSuccess) {
                mainViewModel.updateOrder(checkInResult.flightKey.orderId, true)
            }
        }
    }

    private fun checkExtrasOrNavResultsForNavigation() {
        // A deep-linked flight has priority over the add-journey request, and only one of the two
        // navigations happens per pass.
        extrasFlightToOpen?.let { orderFlightKey ->
            navigateToBound(orderFlightKey, true)
            return
        }
        if (extrasOpenAddAJourney == true) {
            navigateToAddAJourney(
                true,
                extrasOrderId,
                extrasLastName
            )
            return
        }
        // The add-journey result is observed only when no extra caused navigation, which keeps two
        // navigations from being started in one pass.
        observeAddJourneyResult()
    }

    private fun observeAddJourneyResult() {
        // Returning true marks the result as handled, while a null journey id returns false and
        // leaves it unhandled.
        observeNavigationResult<OrderFlightKey?>("result_add_journey_journey_id", true) { journeyId ->
            journeyId?.let {
                navigateToBound(journeyId)
                true
            } ?: false
        }
    }

    private fun checkInNextGen(nextGenCheckIn: CheckInNavigation.NextGenCheckIn) {
        // Passenger selection is shown only when a selection model exists; otherwise check-in
        // opens directly with the default details.
        if (nextGenCheckIn.passengerSelectionUiModel != null) {
            showPassengerSelectionView(nextGenCheckIn)
            return
        }
        navigateToNextGenCheckIn(nextGenCheckIn.checkInDetails())
    }

    private fun showPassengerSelectionView(nextGenCheckIn: CheckInNavigation.NextGenCheckIn) {
        nextGenCheckIn.passengerSelection?.let {
            viewModel.showPassengerSelectionBottomSheet(nextGenCheckIn = nextGenCheckIn)
        }
    }

    private fun navigateToNextGenCheckIn(checkInDetails: CheckInDetails) {
        findNavController().navigateSafe(
            MyTripsFragmentDirections.actionMyTripsFragmentToMobileCheckInFragment(
                checkInDetails = checkInDetails
            ), null)
    }

    /**
     * Actions not listed here fall through to the view model's onAction.
     */
    @Suppress("CyclomaticComplexMethod")
    fun handleAction(action: MyTripsAction) {
        when (action) {
            is MyTripsAction.NavigateToBound -> navigateToBound(action.flightKey)
            is MyTripsAction.AddAJourney -> navigateToAddAJourney(extrasOpenAddAJourney == true, extrasOrderId, extrasLastName)
            is MyTripsAction.FeedContentAction -> BrowserUtil.openURLInBrowser(requireContext(), action.url, "my-journeys")
            is MyTripsAction.NavigateToAncillary -> navigateToAncillary(action)
            is MyTripsAction.NavigateToMealOffer -> navigateToMealOffer(action)
            is MyTripsAction.NavigateToSeatOffer -> navigateToSeatOffer(action)
            is MyTripsAction.NavigateToUpgradeOffer -> navigateToUpgradeOffer(action)
            is MyTripsAction.NavigateToCheckIn -> viewModel.onCheckInOperation(action.checkInOperation, action.flightKey)
            is MyTripsAction.NavigateToBoardingPass -> findNavController().navigateWithAnimationsBottomSheet(MyTripsFragmentDirections.actionMyTripsFragmentToBoardingPassFragment(action.flightKey))
            is MyTripsAction.BookNow -> (activity as? NavigationTabInterface)?.setSelectedNavigationTab(NavigationTab.BOOKING)
            is MyTripsAction.ReviewChanges -> lifecycleScope.launch {
                // The URL is awaited outside the lifecycle check, then the browser is opened only
                // once the fragment is at least STARTED, so no activity starts while it is in the
                // background.
                viewModel.onReviewChangesClick(action.flightKey).await()?.let { changeURL ->
                    withStarted {
                        // Chrome custom tabs are used when supported for that URL; otherwise the
                        // URL opens in the default browser.
                        if (BrowserUtil.isChromeTabsSupported(requireContext(), changeURL)) {
                            BrowserUtil.openUrlInChromeTab(requireContext(), changeURL)
                        } else BrowserUtil.openURLInBrowser(requireContext(), changeURL)
                    }
                }
            }
            is MyTripsAction.ShowVoluntaryBoardingDeniedBottomSheet -> mainViewModel.showVoluntaryDeniedBoardingInfo(action.note)
            else -> viewModel.onAction(action)
        }
    }

    private fun navigateToBound(flightKey: OrderFlightKey, scrollToFlightOnInit: Boolean = false) {
        // The bound screen is used when the remote flag is on; the older journey screen is the
        // only one that receives scrollToFlightOnInit.
        if (RemoteConfService.isFLightViewEnabled) MyTripsFragmentDirections.actionToBoundFragment(flightKey).navigate(this) else MyTripsFragmentDirections.actionToJourneyFragment(
            flightKey,
            scrollToFlightOnInit
        ).navigate(this)
    }

    private fun navigateToAddAJourney(showOnlineCheckInButton: Boolean, orderId: OrderId?, lastName: String?) {
        MyTripsFragmentDirections.actionToAddJourneyFragment(showOnlineCheckInButton, orderId, lastName).navigate(this)
    }

    private fun navigateToAncillary(action: MyTripsAction.NavigateToAncillary) {
        MyTripsFragmentDirections.openAncillaryFragment(action.flightKey, action.ancillaryCategory).navigate(this)
    }

    private fun navigateToMealOffer(action: MyTripsAction.NavigateToMealOffer) {
        MyTripsFragmentDirections.actionMyTripsFragmentToMealsFragment(action.flightKey, action.mealMenuState).navigate(this)
    }

    private fun navigateToUpgradeOffer(action: MyTripsAction.NavigateToUpgradeOffer) {
        MyTripsFragmentDirections.actionMyTripsFragmentToBusinessUpgradeFragment(action.flightKey, action.showWaitListOnly).navigate(this)
    }

    private fun navigateToSeatOffer(action: MyTripsAction.NavigateToSeatOffer) {
        // The trailing false and nulls are fixed arguments of the seat route when it is opened
        // from this screen.
        MyTripsFragmentDirections.actionMyTripsFragmentToSeatFragment(action.flightKey, false, null, null).navigate(this)
    }
}
