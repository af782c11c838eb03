/*
 * Shows the user's next upcoming flight, or an empty state with a booking button when there is
 * none, plus a horizontal list of offers for that flight. The host fragment must call init first.
 * It stores the fragment and starts collecting the view model's UI state, its check-in navigation
 * events and the main view model's try-again events, all tied to the fragment's view lifecycle.
 * Every click from the summary button, the offer list and the pre-check-in dialog goes through
 * onActionButtonClick. That method either hands check-in requests to the view model or navigates
 * with MyJourneysFragmentDirections. Check-in results come back as events and are routed to the
 * matching check-in screen. onParentFragmentDestroyView must be called when the fragment's view
 * goes away, and only after init, because it resets the lateinit adapter.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.databinding.ViewMyJourneysUpcomingBoundBinding
import com.obdario.ktx.ui.navigation.navigateSafe
import com.obdario.ktx.ui.views.enforceSingleScrollDirection
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkin.model.CheckInDetails
import com.obdario.ui.checkin.widgets.passenger_selection.PassengerSelectionFragmentHolder
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.main.NavigationTab
import com.obdario.ui.main.NavigationTabInterface
import com.obdario.ui.myjourneys.MyJourneysFragment
import com.obdario.ui.myjourneys.MyJourneysFragmentDirections
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToAncillary
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToBoardingPass
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToBooking
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToCheckIn
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToMealOffer
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToProfile
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToSeatOffer
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.NavigateToUpgradeOffer
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.ShowPreCheckInOffer
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.UpcomingBoundNavigator
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.model.FlightActionButtonUiModel
import com.obdario.ui.myjourneys.widgets.upcomingbound.flightaction.precheckinoffer.PreCheckInOfferDialog
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.UpcomingBoundOfferUiModel
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.UpcomingBoundUiModel
import com.obdario.util.extensions.navigate
import com.obdario.util.extensions.navigateWithAnimations
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UpcomingBoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToParent true makes the layout a child of this view during
     * construction, so binding views are usable from the first call.
     */
    private val binding = ViewMyJourneysUpcomingBoundBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by init and cleared by onParentFragmentDestroyView. Every navigation helper reads it
     * through a null check, so while it is null those helpers do nothing.
     */
    private var parentFragment: Fragment? = null

    /**
     * Assigned only in initAdapter. Any use before init, including onParentFragmentDestroyView,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var offerAdapter: OfferListAdapter

    /**
     * Kept in a field so the holder's own confirm callback can hide it before check-in starts.
     */
    private var checkInPaxSelectionFragment: PassengerSelectionFragmentHolder? = null

    /**
     * Resolved lazily on first access, which is normally inside init. The view must then be
     * attached under a ViewModelStoreOwner, or the !! throws. ViewModelProvider returns the same
     * instance for the same owner and class, so views under one owner share this model.
     */
    private val viewModel: UpcomingBoundViewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[UpcomingBoundViewModel::class.java]
    }

    /**
     * The fragment is stored first because each observe method reads parentFragment and does
     * nothing when it is null. The adapter is created before any UI state is collected, since
     * showOffers uses it. Calling init a second time starts a second set of collectors.
     */
    fun init(fragment: Fragment) {
        this.parentFragment = fragment
        initAdapter()
        observeUiState()
        observeCheckInNavigation()
        observeTryAgainCheckIn()
    }

    /**
     * Drops the fragment reference so later clicks cannot navigate from a destroyed view, and
     * resets the offer list.
     */
    fun onParentFragmentDestroyView() {
        this.parentFragment = null
        offerAdapter.reset()
    }

    private fun initAdapter() {
        // Offer clicks use the same dispatcher as the summary button, so an offer can carry any
        // UpcomingBoundNavigator action.
        offerAdapter = OfferListAdapter {
            onActionButtonClick(it.action)
        }
        binding.offersRecyclerView.adapter = offerAdapter
    }

    private fun observeUiState() {
        parentFragment?.let {
            // Collection runs only while the fragment's view lifecycle is at least STARTED and is
            // cancelled with that view's scope. States other than Idle and Result are ignored, and
            // a Result with null data renders nothing.
            viewModel.uiState
                .onEach { state ->
                    when (state) {
                        is UiViewState.Idle -> {
                            showEmptyState()
                        }

                        is UiViewState.Result -> state.data?.let { data ->
                            showFlightSummary(data)
                            showOffers(data.offerItems)
                        }

                        else -> {}
                    }
                }
                .flowWithLifecycle(it.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(it.viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun observeCheckInNavigation() {
        parentFragment?.let { parent ->
            viewModel.checkInNavigation.onEach { event ->
                event.consume { checkInNavigation ->
                    checkInNavigation.analyticsInfo?.let { analyticsInfo ->
                        if (analyticsInfo.isTryAgain) {
                            // A retried check-in logs only the try-again event. A first attempt
                            // logs the start event labelled with analyticsInfo.name. Nothing is
                            // logged when analyticsInfo is null.
                            FirebaseGA4Analytics.trackEvent("checkin_try_again")
                        } else {
                            FirebaseGA4Analytics.trackEventWithParam(
                                "checkin_start",
                                "event_label",
                                analyticsInfo.name
                            )
                        }
                    }
                    // CancelCheckIn and NavigateUp need no action here. The web view and
                    // non-Schengen routes use this view's own navigation controller, found through
                    // the view hierarchy, not the fragment's controller.
                    when (checkInNavigation) {
                        is CheckInNavigation.NextGenCheckIn -> checkInNextGen(checkInNavigation)
                        is CheckInNavigation.CancelCheckIn, CheckInNavigation.NavigateUp -> {}
                        is CheckInNavigation.ExternalCheckIn -> parentFragment?.let {
                            // parentFragment is read again here rather than the captured parent,
                            // so the external flow is skipped if the fragment was cleared before
                            // the event arrived.
                            checkInNavigation.startExternalCheckIn(context, it)
                        }
                        is CheckInNavigation.AmadeusWebView -> findNavController().navigateWithAnimations(
                            MyJourneysFragmentDirections.actionMyJourneysFragmentToAmadeusCheckInFragment(
                                checkInNavigation.orderFlightKey,
                                checkInNavigation.operation
                            )
                        )
                        is CheckInNavigation.NonSchengen -> findNavController().navigateWithAnimations(
                            MyJourneysFragmentDirections.actionMyJourneysFragmentToNonSchengenFragment(
                                checkInNavigation.orderFlightKey,
                                checkInNavigation.operation
                            )
                        )
                    }
                }
            }.flowWithLifecycle(parent.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(parent.viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun observeTryAgainCheckIn() {
        parentFragment?.let {
            // The subscription exists only when the parent is a MyJourneysFragment whose
            // mainViewModel and tryAgainCheckIn are both non-null. Otherwise retries are never
            // received by this view.
            if (parentFragment is MyJourneysFragment) {
                (parentFragment as MyJourneysFragment).mainViewModel?.tryAgainCheckIn?.onEach { event ->
                    event.consume {
                        // Passing true here routes the retry to the try-again analytics branch in
                        // observeCheckInNavigation.
                        viewModel.onCheckInOperation(it.checkInOperation, it.orderFlightKey, true)
                    }
                }?.flowWithLifecycle(it.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    ?.launchIn((parentFragment as MyJourneysFragment).viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    /**
     * The view is not rendered directly. The view model updates its uiState, and observeUiState
     * draws the result.
     */
    fun addJourney(upcomingBoundUiModel: UpcomingBoundUiModel) {
        viewModel.addJourney(upcomingBoundUiModel)
    }

    fun removeJourney() {
        viewModel.removeJourney()
    }

    /**
     * Runs on every Result. It hands the new list to the adapter and sets a fresh horizontal
     * LinearLayoutManager each time.
     */
    private fun showOffers(offerItems: List<UpcomingBoundOfferUiModel>) {
        offerAdapter.updateOffers(offerItems)
        with(binding.offersRecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            enforceSingleScrollDirection()
        }
    }

    private fun showEmptyState() {
        binding.flightSummaryWrapper.visibility = GONE
        binding.noFlightView.noFlightWrapper.visibility = VISIBLE
        // The booking button switches the main tab and does not navigate inside this fragment's
        // graph.
        binding.noFlightView.bookingButton.setDebounceClickListener {
            onActionButtonClick(NavigateToBooking)
        }
    }

    private fun showFlightSummary(flightSummary: UpcomingBoundUiModel) {

        // The title and the arrow next to it open the same journey screen for upcomingFlightKey.
        binding.flightSummary.flightTitle.apply {
            text = flightSummary.flightTitle.getMessage(context)

            setDebounceClickListener {
                navigateToJourney(flightSummary.upcomingFlightKey)
            }
        }

        binding.flightSummary.titleArrow.setDebounceClickListener {
            navigateToJourney(flightSummary.upcomingFlightKey)
        }

        binding.flightSummary.flightViaCity.apply {
            // The via-city line appears only for flights with a stopover and is hidden otherwise,
            // so an earlier value cannot linger.
            if (flightSummary.stopOver != null) {
                text = flightSummary.stopOver.getMessage(context)
                visibility = VISIBLE
            } else {
                visibility = GONE
            }
        }

        binding.flightSummary.flightDate.text = flightSummary.departureDate.getMessage(context)

        initActionButton(flightSummary.actionButton)

        // The summary is shown and the empty view hidden only after all fields are filled, the
        // reverse of showEmptyState.
        binding.flightSummaryWrapper.visibility = VISIBLE
        binding.noFlightView.noFlightWrapper.visibility = GONE

        if (flightSummary.voluntaryDeniedBoardingNote != null) {
            binding.voluntaryDeniedBoardingInfo.voluntaryDeniedBoardingInfoView.visibility = VISIBLE
            // This button does something only when the parent is a MyJourneysFragment. For any
            // other parent the click does nothing.
            binding.voluntaryDeniedBoardingInfo.voluntaryDeniedBoardingInfoButton.setDebounceClickListener {
                (parentFragment as? MyJourneysFragment)?.showVoluntaryDeniedBoardingInfo(flightSummary.voluntaryDeniedBoardingNote)
            }
        } else {
            binding.voluntaryDeniedBoardingInfo.voluntaryDeniedBoardingInfoView.visibility = GONE
        }
    }

    private fun initActionButton(actionButton: FlightActionButtonUiModel?) {
        // A null model hides the button. Because GONE is reapplied on every render, an earlier
        // action cannot stay visible.
        if (actionButton == null) {
            binding.flightSummary.flightActionButton.visibility = GONE
            return
        }
        binding.flightSummary.flightActionButton.apply {
            text = actionButton.label.getMessage(context)
            // When there is no description, the accessibility text falls back to an empty string
            // instead of keeping an older value.
            contentDescription = actionButton.description?.getMessage(context) ?: ""
            setDebounceClickListener {
                onActionButtonClick(actionButton.clickAction)
            }
            visibility = VISIBLE
        }
    }

    private fun onActionButtonClick(clickAction: UpcomingBoundNavigator) {
        // Check-in is not navigated here. The request goes to the view model with isTryAgain
        // false, and the outcome returns as a checkInNavigation event.
        when (clickAction) {
            is NavigateToCheckIn -> viewModel.onCheckInOperation(
                clickAction.checkInOperation,
                clickAction.flightKey,
                isTryAgain = false
            )
            is NavigateToBoardingPass -> navigateToBoardingPass(clickAction.flightKey)
            is NavigateToBooking -> navigateToBooking()
            is NavigateToProfile -> navigateToProfile()
            is ShowPreCheckInOffer -> {
                // The dialog's clicks re-enter this same dispatcher, so an offer inside it can
                // trigger any action, including check-in.
                PreCheckInOfferDialog(
                    context = context,
                    model = clickAction.offer,
                    onClick = { onActionButtonClick(it) }
                ).show()
            }
            is NavigateToSeatOffer -> navigateToSeatOffer(clickAction.flightKey)
            is NavigateToMealOffer -> navigateToMealOffer(clickAction.flightKey, clickAction.mealMenuState)
            is NavigateToUpgradeOffer -> navigateToUpgradeOffer(clickAction.flightKey, clickAction.showWaitListOnly)
            is NavigateToAncillary -> navigateToAncillary(clickAction.flightKey, clickAction.ancillaryCategory)
        }
    }

    private fun navigateToAncillary(flightKey: OrderFlightKey, ancillaryCategory: AncillaryCategory?) {
        parentFragment?.let {
            // Like the other navigate helpers, this does nothing when the fragment has already
            // been released.
            MyJourneysFragmentDirections.openAncillaryFragment(flightKey, ancillaryCategory).navigate(it)
        }
    }

    private fun navigateToBoardingPass(flightKey: OrderFlightKey) {
        parentFragment?.let {
            MyJourneysFragmentDirections.actionMyJourneysFragmentToBoardingPassFragment(flightKey).navigate(it)
        }
    }

    private fun navigateToUpgradeOffer(flightKey: OrderFlightKey, showWaitListOnly: Boolean) {
        parentFragment?.let {
            MyJourneysFragmentDirections.actionMyJourneysFragmentToBusinessUpgradeFragment(
                flightKey,
                showWaitListOnly
            ).navigate(it)
        }
    }

    private fun navigateToSeatOffer(flightKey: OrderFlightKey) {
        parentFragment?.let {
            // The seat screen is opened from here with the last three arguments fixed to false,
            // null and null.
            MyJourneysFragmentDirections.actionMyJourneysFragmentToSeatFragment(
                flightKey,
                false,
                null,
                null
            ).navigate(it)
        }
    }

    private fun navigateToJourney(flightKey: OrderFlightKey) {
        parentFragment?.let {
            // A remote config flag picks the screen. When it is on, the bound screen opens. When
            // it is off, the journey screen opens with false as its second argument.
            if (RemoteConfService.isFLightViewEnabled()) {
                MyJourneysFragmentDirections.actionToBoundFragment(flightKey).navigate(it)
            } else {
                MyJourneysFragmentDirections.actionToJourneyFragment(flightKey, false).navigate(it)
            }
        }
    }

    private fun navigateToMealOffer(flightKey: OrderFlightKey, mealMenuState: MenuState) {
        parentFragment?.let {
            MyJourneysFragmentDirections.actionMyJourneysFragmentToMealsFragment(flightKey, mealMenuState).navigate(it)
        }
    }

    private fun navigateToBooking() {
        // This works only if the host activity implements NavigationTabInterface. Otherwise
        // navigationTabInterface is null and nothing happens.
        navigationTabInterface?.setSelectedNavigationTab(NavigationTab.BOOKING)
    }

    private fun navigateToProfile() {
        navigationTabInterface?.setSelectedNavigationTab(NavigationTab.ACCOUNT)
    }

    private fun startCheckIn(checkInDetails: CheckInDetails) {
        // navigateSafe is used on the fragment's controller. Nothing happens if the fragment has
        // been released.
        parentFragment?.findNavController()?.navigateSafe(
            MyJourneysFragmentDirections.actionMyJourneysFragmentToMobileCheckInFragment(checkInDetails)
        )
    }

    private fun checkInNextGen(checkInNavigation: CheckInNavigation.NextGenCheckIn) {
        // When passengerSelectionUiModel is present, passengers are chosen first. Otherwise
        // check-in starts at once with the navigation's default details.
        if (checkInNavigation.passengerSelectionUiModel != null) {
            showPassengerSelectionView(checkInNavigation)
        } else {
            startCheckIn(checkInNavigation.checkInDetails())
        }
    }

    private fun showPassengerSelectionView(checkInDetails: CheckInNavigation.NextGenCheckIn) {
        parentFragment?.let {
            // The holder is added through the fragment manager that hosts the parent fragment, not
            // through the parent's child manager.
            val fragmentManager: FragmentManager = it.parentFragmentManager

            // Nothing is shown, and check-in does not start, when passengerSelection is null.
            checkInDetails.passengerSelection?.let { data ->
                checkInPaxSelectionFragment = PassengerSelectionFragmentHolder(
                    uiModel = data,
                    manager = fragmentManager
                ) {
                    checkInPaxSelectionFragment?.hide(PassengerSelectionFragmentHolder::class.java.name)
                    // Selected items are reduced to a set of passenger ids, so duplicates
                    // collapse. For example, two picks of the same id produce one entry.
                    startCheckIn(checkInDetails.checkInDetails(it.map { id -> id.passengerId }.toSet()))
                }.also { fh ->
                    fh.show(PassengerSelectionFragmentHolder::class.java.name)
                    // The modal's screen view is tracked once, when the holder is shown.
                    FirebaseGA4Analytics.trackContent(
                        screen = AnalyticConstants.GA4.Screen.MyJourneys,
                        content = AnalyticConstants.GA4.Content.CheckinSelectPassengersModal
                    )
                }
            }
        }
    }

    /**
     * Evaluated on each access, so it follows the current parentFragment and becomes null after
     * onParentFragmentDestroyView.
     */
    private val navigationTabInterface: NavigationTabInterface? get() = parentFragment?.activity as? NavigationTabInterface
}
