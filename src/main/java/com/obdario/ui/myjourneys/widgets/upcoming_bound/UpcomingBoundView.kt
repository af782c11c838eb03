/*
 * Shows the next upcoming flight bound on the My Journeys screen, with a flight summary, an action
 * button and a horizontal list of offers, or an empty state that leads to booking. The host
 * fragment calls init, which stores the fragment and starts collecting the view model's UI state
 * and check-in events, plus the try-again stream when the host offers one. UI state drives what is
 * shown. Every click, from offers, the action button, the booking button or the pre-check-in
 * dialog, goes through onActionButtonClick, which either navigates or asks the view model to begin
 * check-in. Check-in events then come back through checkInNavigation and are routed by their type.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.databinding.ViewMyJourneysUpcomingBoundBinding
import com.obdario.ktx.ui.navigation.navigateSafe
import com.obdario.ktx.ui.views.enforceSingleScrollDirection
import com.obdario.ui.checkin.model.CheckInDetails
import com.obdario.ui.checkin.widgets.passenger_selection.PassengerSelectionFragmentHolder
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.main.NavigationTab
import com.obdario.ui.main.NavigationTabInterface
import com.obdario.ui.myjourneys.MyJourneysFragment
import com.obdario.ui.myjourneys.MyJourneysFragmentDirections
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToAncillary
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToBoardingPass
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToBooking
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToCheckIn
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToMealOffer
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToProfile
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToSeatOffer
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.NavigateToUpgradeOffer
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.ShowPreCheckInOffer
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.UpcomingBoundNavigator
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.model.FlightActionButtonUiModel
import com.obdario.ui.myjourneys.widgets.upcoming_bound.flight_action.pre_checkin_offer.PreCheckInOfferDialog
import com.obdario.ui.myjourneys.widgets.upcoming_bound.model.UpcomingBoundOfferUiModel
import com.obdario.ui.myjourneys.widgets.upcoming_bound.model.UpcomingBoundUiModel
import com.obdario.util.extensions.navigate
import com.obdario.util.extensions.navigateWithAnimations
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Needs a non-null AttributeSet, so it is built from XML inflation and not from code.
 */
class UpcomingBoundView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this
     * ConstraintLayout.
     */
    private val binding: ViewMyJourneysUpcomingBoundBinding =
        ViewMyJourneysUpcomingBoundBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set in init; calling onParentFragmentDestroyView before init throws because this lateinit
     * field is still unset.
     */
    private lateinit var offerAdapter: OfferListAdapter

    /**
     * Every navigation helper and observer reads this field and quietly does nothing while it is
     * null, so nothing works before init or after onParentFragmentDestroyView.
     */
    private var parentFragment: Fragment? = null

    /**
     * Created on first use from the view tree's ViewModelStoreOwner; the !! throws if neither this
     * view nor an ancestor has an owner set, so the first access must happen once the view is
     * attached to such a tree.
     */
    private val viewModel by lazy {
        ViewModelProvider(ViewTreeViewModelStoreOwner.get(this)!!)[UpcomingBoundViewModel::class.java]
    }

    /**
     * Kept in a field so the selection callback can hide the same holder it came from.
     */
    private var checkInPaxSelectionFragment: PassengerSelectionFragmentHolder? = null

    /**
     * Returns null when there is no parent fragment, it has no activity, or the activity does not
     * implement NavigationTabInterface, and tab switching is then skipped.
     */
    private fun getNavigationTabInterface(): NavigationTabInterface? {
        return parentFragment?.activity as? NavigationTabInterface
    }

    /**
     * The fragment must be stored first, because each observe call reads parentFragment and
     * registers nothing if it is null; the adapter is built before the state observer so that a
     * Result can fill it.
     */
    fun init(fragment: Fragment) {
        this.parentFragment = fragment
        initAdapter()
        observeUiState()
        observeCheckInNavigation()
        observeTryAgainCheckIn()
    }

    /**
     * Clears the fragment reference so later clicks or events do not navigate through a fragment
     * whose view is gone, and resets the offer adapter.
     */
    fun onParentFragmentDestroyView() {
        parentFragment = null
        offerAdapter.reset()
    }

    private fun initAdapter() {
        // Each offer click forwards the offer's action to the same dispatcher the action button
        // uses.
        offerAdapter = OfferListAdapter {
            onActionButtonClick(it.action)
        }

        binding.offersRecyclerView.adapter = offerAdapter
    }

    /**
     * Collection runs only while the fragment's view lifecycle is at least STARTED, and it ends
     * with that view's lifecycleScope. Idle shows the empty state, Result shows the summary and
     * offers, and any other state leaves the current views unchanged.
     */
    private fun observeUiState() {
        parentFragment?.apply {
            viewModel.uiState
                .onEach {
                    when (it) {
                        is UiViewState.Idle -> showEmptyState()
                        is UiViewState.Result -> {
                            showFlightSummary(it.data)
                            showOffers(it.data.offerItems)
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Analytics goes first: a null analyticsInfo skips tracking, a try-again sends
     * checkin_try_again, and otherwise checkin_start is sent with the info's name as the label.
     * The event type then picks the route.
     */
    private fun observeCheckInNavigation() {
        parentFragment?.apply {
            viewModel.checkInNavigation.onEach {
                it.consume { event ->
                    event.analyticsInfo?.apply {
                        if (isTryAgain) {
                            FirebaseGA4Analytics.trackEvent("checkin_try_again")
                        } else {
                            FirebaseGA4Analytics.trackEventWithParam(
                                "checkin_start",
                                "event_label",
                                name
                            )
                        }
                    }
                    when (event) {
                        is CheckInNavigation.NextGenCheckIn -> {
                            checkInNextGen(event)
                        }

                        is CheckInNavigation.AmadeusWebView -> {
                            // The explicit label calls the View extension, so the NavController is
                            // the one found from this view's hierarchy and not the fragment's.
                            this@UpcomingBoundView.findNavController().navigateWithAnimations(
                                MyJourneysFragmentDirections.actionMyJourneysFragmentToAmadeusCheckInFragment(
                                    event.orderFlightKey,
                                    event.operation
                                )
                            )
                        }

                        is CheckInNavigation.NonSchengen -> {
                            this@UpcomingBoundView.findNavController().navigateWithAnimations(
                                MyJourneysFragmentDirections.actionMyJourneysFragmentToNonSchengenFragment(
                                    event.orderFlightKey,
                                    event.operation
                                )
                            )
                        }

                        is CheckInNavigation.ExternalCheckIn -> {
                            // Reads the field again and does not use the fragment captured by
                            // apply, so an event that arrives after onParentFragmentDestroyView
                            // starts nothing.
                            this@UpcomingBoundView.parentFragment?.let {
                                event.startExternalCheckIn(this@UpcomingBoundView.context, it)
                            }
                        }

                        is CheckInNavigation.CancelCheckIn -> {
                            // No-op
                        }
                    }
                }
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Registers only when the host is MyJourneysFragment and its mainViewModel and tryAgainCheckIn
     * are non-null; otherwise it returns without observing. Each event is replayed into the view
     * model with the try-again flag set to true.
     */
    private fun observeTryAgainCheckIn() {
        val fragment = (parentFragment as? MyJourneysFragment) ?: return

        val tryAgainCheckIn = fragment.mainViewModel?.tryAgainCheckIn ?: return

        tryAgainCheckIn.onEach {
            it.consume { event ->
                viewModel.onCheckInOperation(event.checkInOperation, event.orderFlightKey, true)
            }
        }.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Hands the model to the view model; what is shown depends on the uiState it emits next, not
     * on this call.
     */
    fun addJourney(upcomingBoundUiModel: UpcomingBoundUiModel) {
        viewModel.addJourney(upcomingBoundUiModel)
    }

    fun removeJourney() {
        viewModel.removeJourney()
    }

    /**
     * The adapter gets the new list first. The horizontal layout manager and the single-direction
     * scroll rule are then applied on every Result, not only once.
     */
    private fun showOffers(actionList: List<UpcomingBoundOfferUiModel>) {
        offerAdapter.updateOffers(actionList)
        with(binding.offersRecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            enforceSingleScrollDirection()
        }
    }

    /**
     * The booking button switches to the BOOKING tab through the shared click dispatcher; the
     * listener is set again on every Idle state.
     */
    private fun showEmptyState() {
        binding.flightSummaryWrapper.visibility = View.GONE
        binding.noFlightView.noFlightWrapper.visibility = View.VISIBLE
        binding.noFlightView.bookingButton.setDebounceClickListener {
            onActionButtonClick(NavigateToBooking)
        }
    }

    /**
     * The title and its arrow both open the same journey. The via-city line is shown only when
     * stopOver is non-null, and the wrapper visibilities are swapped at the end.
     */
    private fun showFlightSummary(upcomingBoundUiModel: UpcomingBoundUiModel) {
        with(binding.flightSummary) {
            flightTitle.text = upcomingBoundUiModel.flightTitle.getMessage(flightTitle.context)
            flightTitle.setDebounceClickListener {
                navigateToJourney(upcomingBoundUiModel.upcomingFlightKey)
            }
            titleArrow.setDebounceClickListener {
                navigateToJourney(upcomingBoundUiModel.upcomingFlightKey)
            }
            upcomingBoundUiModel.stopOver?.apply {
                flightViaCity.text = getMessage(flightViaCity.context)
                flightViaCity.visibility = View.VISIBLE
            } ?: kotlin.run {
                flightViaCity.visibility = View.GONE
            }
            // The context here is the flight summary binding's own, as with the other texts.
            flightDate.text = upcomingBoundUiModel.departureDate.getMessage(context)
        }

        initActionButton(upcomingBoundUiModel.actionButton)

        binding.flightSummaryWrapper.visibility = View.VISIBLE
        binding.noFlightView.noFlightWrapper.visibility = View.GONE
    }

    /**
     * A null model hides the button. Otherwise the label, click action and visibility are set, and
     * a null description becomes an empty content description.
     */
    private fun initActionButton(actionButtonUiModel: FlightActionButtonUiModel?) {
        if (actionButtonUiModel == null) {
            binding.flightSummary.flightActionButton.visibility = View.GONE
            return
        }

        binding.flightSummary.flightActionButton.apply {
            text = actionButtonUiModel.label.getMessage(context)
            contentDescription = actionButtonUiModel.description?.getMessage(context) ?: ""
            setDebounceClickListener { onActionButtonClick(actionButtonUiModel.clickAction) }
            visibility = View.VISIBLE
        }
    }

    /**
     * Central dispatcher for every flight and offer action. Most branches navigate within the
     * parent fragment, booking and profile switch the bottom tab, and check-in is passed to the
     * view model instead of navigating straight away.
     */
    private fun onActionButtonClick(upcomingBoundNavigator: UpcomingBoundNavigator) {
        when (upcomingBoundNavigator) {
            is NavigateToSeatOffer -> {
                navigateToSeatOffer(upcomingBoundNavigator.flightKey)
            }

            is NavigateToBoardingPass -> navigateToBoardingPass(upcomingBoundNavigator.flightKey)
            is NavigateToBooking -> navigateToBooking()
            is NavigateToProfile -> navigateToProfile()
            is NavigateToMealOffer -> {
                navigateToMealOffer(
                    upcomingBoundNavigator.flightKey,
                    upcomingBoundNavigator.mealMenuState
                )
            }

            is NavigateToUpgradeOffer -> navigateToUpgradeOffer(
                upcomingBoundNavigator.flightKey,
                upcomingBoundNavigator.currentAppUserPassengerId,
                upcomingBoundNavigator.showWaitListOnly
            )

            is NavigateToAncillary -> {
                navigateToAncillary(
                    upcomingBoundNavigator.flightKey,
                    upcomingBoundNavigator.ancillaryCategory
                )
            }

            is NavigateToCheckIn -> {
                // Passing false marks this as a first attempt, while the try-again observer passes
                // true.
                viewModel.onCheckInOperation(
                    operation = upcomingBoundNavigator.checkInOperation,
                    orderFlightKey = upcomingBoundNavigator.flightKey,
                    isTryingAgain = false
                )
            }

            is ShowPreCheckInOffer -> {
                // The dialog gives the chosen action back to this same dispatcher, so an offer
                // picked in the dialog takes the same path as a direct click.
                PreCheckInOfferDialog(
                    context = context,
                    upcomingBoundOfferUiModel = upcomingBoundNavigator.offer
                ) {
                    onActionButtonClick(it)
                }.show()
            }
        }
    }

    /**
     * Like the other navigate helpers, does nothing when parentFragment is null and passes the
     * fragment to the shared navigate extension.
     */
    private fun navigateToAncillary(
        flightKey: OrderFlightKey,
        ancillaryCategory: AncillaryCategory
    ) {
        parentFragment?.apply {
            navigate(
                MyJourneysFragmentDirections.openAncillaryFragment(
                    flightKey,
                    ancillaryCategory
                ),
                this
            )
        }
    }

    private fun navigateToBoardingPass(flightKey: OrderFlightKey) {
        parentFragment?.apply {
            navigate(
                MyJourneysFragmentDirections.actionMyJourneysFragmentToBoardingPassFragment(
                    flightKey
                ),
                this
            )
        }
    }

    private fun navigateToUpgradeOffer(
        flightKey: OrderFlightKey,
        currentAppUserPassengerId: PassengerId,
        showWaitListOnly: Boolean
    ) {
        parentFragment?.apply {
            navigate(
                MyJourneysFragmentDirections.actionMyJourneysFragmentToBusinessUpgradeFragment(
                    flightKey,
                    currentAppUserPassengerId,
                    showWaitListOnly
                ),
                this
            )
        }
    }

    /**
     * The trailing false and two nulls are passed as they stand to the seat fragment's arguments.
     */
    private fun navigateToSeatOffer(flightKey: OrderFlightKey) {
        parentFragment?.apply {
            navigate(
                MyJourneysFragmentDirections.actionMyJourneysFragmentToSeatFragment(
                    flightKey,
                    false,
                    null,
                    null,
                ), this
            )
        }
    }

    /**
     * Opens the journey for the given key, with false as the second argument.
     */
    private fun navigateToJourney(flightKey: OrderFlightKey) {
        parentFragment?.apply {
            navigate(
                MyJourneysFragmentDirections.actionToJourneyFragment(
                    flightKey,
                    false
                ),
                this
            )
        }
    }

    private fun navigateToMealOffer(flightKey: OrderFlightKey, state: MenuState) {
        parentFragment?.apply {
            navigate(
                MyJourneysFragmentDirections.actionMyJourneysFragmentToMealsFragment(
                    flightKey,
                    state
                ), this
            )
        }
    }

    /**
     * Switches to the booking tab in the host activity; no fragment navigation happens.
     */
    private fun navigateToBooking() {
        getNavigationTabInterface()?.setSelectedNavigationTab(NavigationTab.BOOKING)
    }

    /**
     * Same route as booking but selects the ACCOUNT tab.
     */
    private fun navigateToProfile() {
        getNavigationTabInterface()?.setSelectedNavigationTab(NavigationTab.ACCOUNT)
    }

    /**
     * Inside apply this is the fragment, so the fragment's own NavController is used, through
     * navigateSafe with null as the second argument.
     */
    private fun startCheckIn(checkInDetails: CheckInDetails) {
        parentFragment?.apply {
            findNavController().navigateSafe(
                MyJourneysFragmentDirections.actionMyJourneysFragmentToMobileCheckInFragment(
                    checkInDetails
                ),
                null
            )
        }
    }

    /**
     * Depends only on whether passengerSelectionUiModel is set.
     */
    private fun CheckInNavigation.NextGenCheckIn.shouldShowPaxSelection(): Boolean {
        return passengerSelectionUiModel != null
    }

    /**
     * With a selection model the user picks passengers first and check-in starts from that
     * callback; without one, check-in starts at once with default details.
     */
    private fun checkInNextGen(checkInNavigation: CheckInNavigation.NextGenCheckIn) {
        if (checkInNavigation.shouldShowPaxSelection()) {
            showPassengerSelectionView(checkInNavigation)
            return
        }
        startCheckIn(checkInNavigation.checkInDetails())
    }

    /**
     * Uses the parent fragment's parentFragmentManager and does nothing when there is no parent
     * fragment or passengerSelection is null. Both show and hide use the holder's class name as
     * the tag. On selection the holder is hidden and check-in starts with the chosen passengers.
     */
    private fun showPassengerSelectionView(checkInNavigation: CheckInNavigation.NextGenCheckIn) {
        parentFragment?.parentFragmentManager?.let { fragmentManager ->
            checkInNavigation.passengerSelection?.let { model ->
                checkInPaxSelectionFragment = PassengerSelectionFragmentHolder(
                    passengerSelection = model,
                    fm = fragmentManager,
                    onPassengerSelected = { selectedPassengers ->
                        checkInPaxSelectionFragment?.hide(
                            PassengerSelectionFragmentHolder::class.java.name
                        )
                        startCheckIn(checkInNavigation.checkInDetails(selectedPassengers))
                    }
                )

                // Shown immediately after it is built; the check-in itself waits for the selection
                // callback.
                checkInPaxSelectionFragment?.show(
                    PassengerSelectionFragmentHolder::class.java.name
                )

                // Logged as modal content right after the selection view is shown, not when a
                // passenger is picked.
                FirebaseGA4Analytics.trackContent(
                    screenName = AnalyticConstants.GA4.Screen.MyJourneys,
                    contentType = AnalyticConstants.GA4.Content.CheckinSelectPassengersModal
                )
            }
        }
    }
}
