/*
 * Shows the user's journeys as a list with an upcoming-bound card, an add-journey button and
 * pull-to-refresh, and routes to journey detail or add-journey screens. onCreate builds the view
 * model factory from service singletons before onViewCreated first touches the lazily created view
 * model. onViewCreated then wires the views, subscribes to view model streams and the check-in
 * navigation result, requests loading, and finally acts on launch arguments. A flight-key argument
 * wins over the add-journey flag, and the add-journey result listener is registered only when
 * neither is present. Each resume re-shows the bars and asks the activity-scoped MainViewModel to
 * refresh bookings.
 */
package com.obdario.ui.myjourneys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.databinding.FragmentMyJourneysBinding
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.journey.preordermeal.PreOrderMealService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.fragment.extra
import com.obdario.ktx.ui.fragment.getNavigationResultLiveData
import com.obdario.ktx.ui.fragment.observeNavigationResult
import com.obdario.ktx.ui.livedata.observe
import com.obdario.ktx.ui.views.addLiftOnScrollListener
import com.obdario.ktx.ui.views.enforceSingleScrollDirection
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkin.model.CheckInResult
import com.obdario.ui.common.extensions.showNavigationBar
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.recyclerview.LinearSpacingItemDecoration
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.main.MainViewModel
import com.obdario.ui.myjourneys.widgets.MyJourneysScreenAdapter
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.VoluntaryDeniedBoardingNote
import com.obdario.util.extensions.navigate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyJourneysFragment : BaseFragment<FragmentMyJourneysBinding>() {
    override val inflateViewBinding: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentMyJourneysBinding = FragmentMyJourneysBinding::inflate

    /**
     * Assigned in onCreate; the viewModels delegate reads it only when viewModel is first
     * accessed, so touching viewModel before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: MyJourneysViewModelFactory
    private val viewModel by viewModels<MyJourneysViewModel> { viewModelFactory }

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the hosting
     * activity.
     */
    val mainViewModel by activityViewModels<MainViewModel>()

    private val extrasOrderId: OrderId? by extra(default = null, key = "orderId", removeFromArguments = true)
    private val extrasLastName: String? by extra(default = null, key = "lastName", removeFromArguments = true)
    private val extrasFlightToOpen: OrderFlightKey? by extra(default = null, key = "flightToOpen", removeFromArguments = true)
    /**
     * Nullable despite the false default; every check compares with == true, so null behaves like
     * false.
     */
    private val extrasOpenAddAJourney: Boolean? by extra(
        key = "openAddAJourney",
        removeFromArguments = true,
        default = false
    )

    override val screenNameForAnalytics
        get() = AnalyticConstants.GA4.Screen.MyJourneys

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, whose first use of viewModel instantiates it through this
        // factory.
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUpcomingBoundView()
        initAddJourney()
        initRecyclerView()
        initSwipeToRefresh()

        // Observers are attached before loading is requested, and the extras-driven navigation
        // runs last, once the views and subscriptions are in place.
        observeScreenContent()
        observeUpcomingBound()
        observeCheckInResult()
        loadScreenData()
        checkExtrasOrNavResultsForNavigation()
    }

    override fun onResume() {
        super.onResume()
        showBars()
        // Runs on every resume, including returns from detail or add-journey screens, so bookings
        // refresh each time.
        mainViewModel.updateBookings()
    }

    override fun onDestroyView() {
        // The child view is notified before the base class teardown runs.
        binding.upcomingBoundView.onParentFragmentDestroyView()
        super.onDestroyView()
    }

    private fun initUpcomingBoundView() {
        binding.upcomingBoundView.init(
            fragment = this
        )
    }

    private fun showBars() {
        showTopBarWithTheme(theme = TopBar.CLEAR_DARK)
        showNavigationBar()
    }

    private fun initAddJourney() {
        // The online check-in button is shown only when the screen was launched with the
        // add-journey flag; the order id and last name extras are forwarded even when null.
        binding.addJourney.setDebounceClickListener {
            navigateToAddAJourney(
                showOnlineCheckInButton = extrasOpenAddAJourney == true,
                orderId = extrasOrderId,
                lastName = extrasLastName
            )
        }
    }

    private fun initRecyclerView() {
        val rv = binding.myJourneysRecycler

        val adapter = MyJourneysScreenAdapter(
            onJourneyClicked = { navigateToBound(flightKey = it) },
            onExpandButtonClicked = {
                onJourneysExpandedButtonClicked()
            }
        ).apply {
            // Stable ids let RecyclerView match items across setItems updates, which requires the
            // adapter to return a unique id per item.
            setHasStableIds(true)
        }

        rv.addItemDecoration(
            LinearSpacingItemDecoration(requireContext(), R.dimen.padding_large)
        )

        // Change animations are turned off next, so updated items are rebound in place without a
        // cross-fade.
        rv.adapter = adapter
        (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        rv.enforceSingleScrollDirection()
        // Lifts the content container as the list scrolls away from its top.
        rv.addLiftOnScrollListener(4, views = *arrayOf(binding.contentContainer))
    }

    private fun initSwipeToRefresh() {
        // When the view model exposes no enabled flow, no refresh listener is set and the layout's
        // own enabled state stays.
        viewModel.swipeToRefreshEnabled?.let { swipeToRefreshEnabled ->
            binding.swipeToRefresh.setOnRefreshListener {
                viewModel.reloadBookings()
                // The spinner is hidden immediately after requesting the reload rather than when
                // the reload finishes.
                binding.swipeToRefresh.isRefreshing = false
            }

            // Collected only while the view is at least STARTED and cancelled with the view
            // lifecycle scope, so no binding access happens after the view is gone.
            swipeToRefreshEnabled
                .onEach {
                    binding.swipeToRefresh.isEnabled = it
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun createViewModelFactory() {
        val mealService = MealService.getInstance(
            preOrderMealService = PreOrderMealService.getInstance(),
            mobileOffersService = MobileOffersService.getInstance()
        )
        // MobileOffersService.getInstance() is requested both here and for the meal service.
        viewModelFactory =
            MyJourneysViewModelFactory(
                OrderService.getInstance(),
                MobileOffersService.getInstance(),
                RemoteConfService,
                CmsService.getInstance(requireActivity().application),
                mealService
            )
    }

    private fun observeScreenContent() {
        observe(viewModel.screenContent) { recyclerViewContent ->
            getMyJourneysAdapter()?.setItems(recyclerViewContent)
            // Posting defers the work until the new items have been laid out; the isVisible check
            // skips it if the fragment is no longer shown when the runnable runs.
            binding.myJourneysRecycler.post {
                if (isVisible) {
                    // Destroy and inflate item decorations again once the current layout pass is done.
                    binding.myJourneysRecycler.invalidateItemDecorations()
                }
            }
        }
    }

    private fun observeUpcomingBound() {
        // A Result with null data leaves the card as it is, Loading clears it, and any other state
        // is ignored.
        observe(viewModel.upcomingBoundUiModel) { upcomingBound ->
            when (upcomingBound) {
                is UiViewState.Result -> upcomingBound.data?.let { binding.upcomingBoundView.addJourney(it) }
                is UiViewState.Loading -> binding.upcomingBoundView.removeJourney()
                else -> {}
            }
        }
    }

    private fun observeCheckInResult() {
        // If no navigation result holder is available, nothing is observed.
        getNavigationResultLiveData<CheckInResult>("check-in")?.observe(
            viewLifecycleOwner
        ) { checkInResult ->
            if (checkInResult.isSuccess) {
                // Only successful check-ins refresh the order, for the order id taken from the
                // flight key.
                mainViewModel.updateOrder(
                    checkInResult.flightKey.orderId
                )
            }
        }
    }

    private fun loadScreenData() {
        viewModel.loadScreenData()
    }

    private fun checkExtrasOrNavResultsForNavigation() {
        // A flight key passed at launch opens that flight and scrolls to it on the journey screen.
        extrasFlightToOpen?.let { flightKey ->
            navigateToBound(
                flightKey = flightKey,
                scrollToFlightOnInit = true
            )
            // Returning here skips both the add-journey launch and the add-journey result
            // listener.
            return
        }

        if (extrasOpenAddAJourney == true) {
            navigateToAddAJourney(
                showOnlineCheckInButton = true,
                orderId = extrasOrderId,
                lastName = extrasLastName
            )
            return
        }

        // Reached only when neither launch extra is set.
        observeAddJourneyResult()
    }

    private fun navigateToAddAJourney(
        showOnlineCheckInButton: Boolean,
        orderId: OrderId?,
        lastName: String?
    ) {
        // The order id is unwrapped to its raw value; a null id passes null.
        MyJourneysFragmentDirections.actionToAddJourneyFragment(showOnlineCheckInButton, orderId?.value, lastName)
            .navigate(this)
    }

    private fun navigateToBound(flightKey: OrderFlightKey, scrollToFlightOnInit: Boolean = false) {
        // The remote flag picks the bound screen, which takes no scroll argument, so
        // scrollToFlightOnInit only affects the journey screen.
        if (RemoteConfService.isFLightViewEnabled()) {
            MyJourneysFragmentDirections.actionToBoundFragment(flightKey)
                .navigate(this)
        } else {
            val action = MyJourneysFragmentDirections.actionToJourneyFragment(
                flightKey,
                scrollToFlightOnInit
            )

            action.navigate(this)
        }
    }

    private fun observeAddJourneyResult() {
        // The lambda reports true only when a flight key arrived and navigation to it was started,
        // and false for a null result.
        observeNavigationResult<OrderFlightKey>(
            "result_add_journey_journey_id",
            removeResultOnListening = true
        ) { flightKey ->
            flightKey?.let {
                navigateToBound(it)
                true
            } ?: false
        }
    }

    internal fun onJourneysExpandedButtonClicked() {
        // Scrolls back to the first item before toggling, so expanding or collapsing starts from
        // the top of the list.
        binding.myJourneysRecycler.layoutManager?.smoothScrollToPosition(
            binding.myJourneysRecycler,
            null,
            0
        )
        viewModel.expandOrCollapseJourneys()
    }

    fun showVoluntaryDeniedBoardingInfo(note: VoluntaryDeniedBoardingNote) {
        // Delegates to the activity-scoped view model rather than showing anything from this
        // fragment.
        mainViewModel.showVoluntaryDeniedBoardingInfo(note)
    }

    private fun getMyJourneysAdapter(): MyJourneysScreenAdapter? {
        // The safe cast yields null when no adapter is set or it is another type, and
        // observeScreenContent then skips setItems.
        return binding.myJourneysRecycler.adapter as? MyJourneysScreenAdapter
    }
}
