/*
 * Shows a flight's meal offers across a pre-order tab and an onboard tab, lets the user assign
 * meals to passengers, and sends the chosen meals to checkout. onCreate builds the view model
 * factory from navigation args and service singletons, so it must run before viewModel is first
 * read in onViewCreated. onViewCreated then starts the observers. The meal data stream rebuilds
 * the meal list, order summary and payment state, the request status stream drives the loading
 * overlay, and the onboard stream replaces the onboard menu view. A selection goes straight to the
 * view model for a single passenger, or through a bottom sheet built on first use for several. A
 * checkout result arriving under the "payment" key refreshes the view model and leaves the screen.
 */
package com.obdario.ui.journey.meals.selection

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.CheckoutOrigin
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.BottomSheetHeaderMultipaxMealBinding
import com.obdario.databinding.FragmentMealsBinding
import com.obdario.domain.account.AccountService
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.journey.preordermeal.PreOrderMealService
import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.OrderService
import com.obdario.ktx.ui.fragment.getNavigationResultLiveData
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ktx.ui.livedata.observe
import com.obdario.ktx.ui.views.setFontWeight
import com.obdario.service.RemoteConfService
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetView
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel
import com.obdario.ui.common.widgets.payment.PaymentMethod
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.journey.checkout.CheckoutFragment
import com.obdario.ui.journey.meals.selection.model.MealsUiModel
import com.obdario.ui.journey.meals.selection.model.MenuFoodUiModel
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.meals.selection.model.OnboardMenuUiModel
import com.obdario.ui.journey.meals.selection.widgets.BottomSheetBodyMultipaxMeal
import com.obdario.ui.journey.meals.selection.widgets.MealListItem
import com.obdario.ui.journey.meals.selection.widgets.OnBoardMenuView
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.util.extensions.navigateWithAnimations
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Gets its binding from inflateViewBinding, which BaseFragment uses to inflate the layout.
 */
class MealsFragment : BaseFragment<FragmentMealsBinding>() {
    /**
     * Built only on the first multi-passenger selection and added to the root view. It is cleared
     * in onDestroyView, so a recreated view gets a fresh sheet.
     */
    private var bottomSheetView: BottomSheetView? = null

    /**
     * Holds the tab chosen during setup until the first data for that tab arrives, then goes back
     * to null. This lets the pre-order tracking in observeMealPassengersMap fire only once per
     * setting.
     */
    private var initialTab: Int? = null
    /**
     * These indices follow the tab order before initMealTab removes any tab. After a removal,
     * TabLayout positions shift down.
     */
    private val preOrderTabIndex = 0
    private val onboardTabIndex = 1

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.OnboardMenu

    private lateinit var viewModelFactory: MealsViewModelFactory
    /**
     * The factory is lateinit, so reading viewModel before createViewModelFactory has run in
     * onCreate would throw.
     */
    private val viewModel by viewModels<MealsViewModel> { viewModelFactory }
    private val navArgs by navArgs<MealsFragmentArgs>()

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMealsBinding =
        FragmentMealsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        // If no embedded scroll view is returned, the scroll view is not linked to the activity's
        // top bar.
        binding.scrollView.getEmbeddedScrollView()?.let {
            initScrollView(it, (requireActivity() as ToolbarsHolder).topBar)
        }
        observePaymentNavigationResult()
        // menuState comes from the navigation args and stays fixed for the fragment's lifetime.
        // The same value is passed to both observers and to initMealTab.
        observeMealPassengersMap(navArgs.menuState)
        observeOnboardFlightMenu()
        observeMealOfferUpdateStatus(navArgs.menuState)
        initMealTab(navArgs.menuState)
        initMealDescription()
        initOrderSummaryView()
        initPaymentLegalInfo()
    }

    override fun onStop() {
        (requireActivity() as ToolbarsHolder).resetTopBarElevation()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the sheet attached to the destroyed view's root.
        // showPassengerSelectionWidget then builds a new one the next time it is needed.
        bottomSheetView = null
    }

    private fun createViewModelFactory() {
        // requireActivity is usable here because onCreate runs after the fragment is attached.
        val application = requireActivity().application
        val flight = navArgs.flight
        val orderService = OrderService.getInstance()
        val cmsService = CmsService.getInstance(requireActivity().application)
        val accountService = AccountService.getInstance()
        val mealService = MealService.getInstance(PreOrderMealService.getInstance(), MobileOffersService.getInstance())
        viewModelFactory = MealsViewModelFactory(
            application, flight, orderService,
            cmsService, accountService, mealService
        )
    }

    private fun observePaymentNavigationResult() {
        // The getter may return null, and the safe call then skips observing. Only SUCCESSFUL and
        // FAILED act; other statuses leave the screen as it is.
        getNavigationResultLiveData<CheckoutFragment.Companion.PaymentResult>("payment")?.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                CheckoutFragment.Companion.PaymentStatus.SUCCESSFUL -> {
                    viewModel.updateDataAfterSuccessfulPurchase(result.orderId)
                    // The same result is passed on to the previous back stack entry only when the
                    // remote flag is on. It is stored before navigateUp, so that entry can read it
                    // once it resumes.
                    if (RemoteConfService.isFLightViewEnabled()) {
                        findNavController().previousBackStackEntry?.savedStateHandle
                            ?.set("payment", result)
                    }
                    findNavController().navigateUp()
                }
                // A failed payment also refreshes view model data and pops this screen. The result
                // is not passed back.
                CheckoutFragment.Companion.PaymentStatus.FAILED -> {
                    viewModel.updateDataAfterFailedPurchase()

                    findNavController().navigateUp()
                }
                else -> Unit
            }
        }
    }

    private fun observeMealPassengersMap(menuState: MenuState) {
        // Null emissions are ignored, so the UI keeps whatever it last rendered.
        observe(viewModel.mealsUiData) { mealsUiModel ->
            mealsUiModel?.let {
                // Update UI
                if (initialTab != null && initialTab == preOrderTabIndex) {
                    viewModel.trackPreOrderMeals()
                    initialTab = null
                }
                initFlightInfo(it.flight)
                // The selection status is read fresh on each emission and drives the selected
                // state of each meal row.
                populateMealList(it, menuState, viewModel.getMealSelectionStatus(), it.mealOfferStatus)
                binding.mealOrderSummaryList.update(it.mealToPassengers)

                // Update payment details
                updatePaymentSection()
                updateScrollToConfirmButton()
            }
        }
    }

    private fun observeMealOfferUpdateStatus(menuState: MenuState) {
        // Loading shows the overlay. Result hides it, refreshes the banner (only for a
        // pre-order-only menu) and reinstalls the payment section. Any other state only hides the
        // overlay.
        viewModel.mealsRequestStatus
            .onEach { status ->
                when (status) {
                    is UiViewState.Loading -> binding.mealListLoadingOverlay.show()
                    is UiViewState.Result -> {
                        binding.mealListLoadingOverlay.hide()
                        if (menuState == MenuState.OnlyPreOrderMenu) updateBannerInfo()
                        initPaymentSection()
                    }
                    else -> binding.mealListLoadingOverlay.hide()
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initMealTab(menuState: MenuState) {
        when (menuState) {
            // Both tabs stay, and the pre-order tab is shown first. updateSelectedView already
            // tracks pre-order meals here.
            MenuState.BothMenus -> {
                initialTab = preOrderTabIndex
                updateSelectedView(preOrderTabIndex)
            }
            MenuState.OnlyOnBoardMenu -> with(binding.mealTabLayout) {
                // Removing index 0 moves the onboard tab to position 0. That remaining tab is made
                // non-clickable and loses its indicator.
                removeTabAt(preOrderTabIndex)
                val tabAt = getTabAt(preOrderTabIndex)
                tabAt?.view?.isClickable = false
                setSelectedTabIndicator(null)

                initialTab = onboardTabIndex
                updateSelectedView(onboardTabIndex)
            }
            MenuState.OnlyPreOrderMenu -> with(binding.mealTabLayout) {
                // Removing index 1 leaves the pre-order tab alone at position 0.
                removeTabAt(onboardTabIndex)
                val tabAt = getTabAt(preOrderTabIndex)
                tabAt?.view?.isClickable = false
                setSelectedTabIndicator(null)

                initialTab = onboardTabIndex
                updateSelectedView(preOrderTabIndex)
            }
            else -> {}
        }
        // The listener below is added afterwards and does not fire for the tab already selected,
        // so the current tab is bolded here by hand.
        binding.mealTabLayout.getTabAt(binding.mealTabLayout.selectedTabPosition)?.setFontWeight(Typeface.BOLD)
        // The tab position is passed straight to updateSelectedView, so positions here are the
        // ones left after any removal above.
        binding.mealTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    setFontWeight(Typeface.BOLD)
                    updateSelectedView(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.setFontWeight(Typeface.NORMAL)
            }

            // Reselecting re-runs the view switch. On the pre-order tab that refreshes the scroll
            // button and tracks again.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    updateSelectedView(position)
                }
            }
        })
    }

    /**
     * Indices other than 0 and 1 change nothing. Only the pre-order branch tracks and refreshes
     * the scroll-to-confirm button; the onboard branch hides that button.
     */
    private fun updateSelectedView(index: Int) = when (index) {
        preOrderTabIndex -> {
            binding.onboardMenuWrapper.visibility = View.GONE
            binding.preorderMenuWrapper.visibility = View.VISIBLE
            updateScrollToConfirmButton()
            viewModel.trackPreOrderMeals()
        }
        onboardTabIndex -> {
            binding.preorderMenuWrapper.visibility = View.GONE
            binding.onboardMenuWrapper.visibility = View.VISIBLE
            binding.scrollView.hideDefaultButton()
        }
        else -> {
            /* do nothing */
            Unit
        }
    }

    private fun initMealDescription() {
        // A null or blank description leaves the text view with its layout default.
        viewModel.getMealOfferWindowDescription(requireContext())?.let {
            if (it.isNotBlank()) {
                binding.mealsDescription.text = it
            }
        }
    }

    private fun initFlightInfo(flight: FlightInfoUiModel) {
        binding.flightStripe.update(flight)
    }

    private fun initOrderSummaryView() {
        // The login state is read once, when the summary is set up. The removal callback passes
        // the meal and passenger names to the view model.
        binding.mealOrderSummaryList.init(
            viewModel.isUserLoggedIn()
        ) { mealToBeRemoved, paxNames ->
            viewModel.removePassengerSelection(mealToBeRemoved, paxNames)
        }
    }

    private fun initPaymentLegalInfo() {
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed before
        // the legal info arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.paymentView.setPaymentLegalInfo(viewModel.getPaymentLegalInfo())
        }
    }

    private fun observeOnboardFlightMenu() {
        // A null model or null items skip rendering, and initialTab then stays set.
        viewModel.onboardMenuForFlight.onEach { onboardUiModel ->
            onboardUiModel?.items?.let { items ->
                if (initialTab != null && initialTab == onboardTabIndex) {
                    initialTab = null
                }
                // If the fragment has no context, this emission is dropped without rendering, and
                // the next emission tries again.
                onboardUiModel.detail.getMessage(context ?: return@onEach)
                    .toString().let { detailInfo ->
                        showOnBoardMenuView(items, detailInfo)
                    }
            }
        }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showOnBoardMenuView(menuItems: List<MenuFoodUiModel>, detailText: String) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // Returns before touching the wrapper when there is no context, so the previous onboard
        // view stays.
        val onBoardMenuView = OnBoardMenuView(context ?: return, menuItems, detailText)
        // Clearing first means each emission replaces the onboard view instead of stacking another
        // one.
        binding.onboardMenuWrapper.removeAllViews()
        binding.onboardMenuWrapper.addView(onBoardMenuView, layoutParams)
    }

    private fun populateMealList(
        uiModel: MealsUiModel,
        menuState: MenuState,
        mealsSelection: List<Pair<Meal, Boolean>>,
        mealOfferStatus: MealOfferStatus
    ) {
        // Leaves the screen when the offer is not available and pre-order is the only menu. The
        // loop below still runs for this emission.
        if (mealOfferStatus == MealOfferStatus.NOT_AVAILABLE && menuState == MenuState.OnlyPreOrderMenu) findNavController().navigateUp()
        // A meal whose price tag is null is skipped. It is never added, and an existing row for it
        // is not updated.
        mealsSelection.forEach { (meal, isMealSelected) ->
            val mealPrice = meal.priceTagForSegment(requireContext())
            val mealPoint = meal.pointsForSegment()
            mealPrice?.run {
                addOrUpdateMealItem(
                    meal, uiModel,
                    mealPrice, mealPoint, isMealSelected
                )
            }
        }
    }

    private fun addOrUpdateMealItem(meal: Meal, uiModel: MealsUiModel, price: String, point: Int?, isSelected: Boolean) {
        // Rows are tagged with their Meal and found by tag, so a meal already shown is updated in
        // place rather than added twice.
        val mealListItem = binding.mealList.findViewWithTag<MealListItem>(meal)
        if (mealListItem == null) {
            // create & add new meal widget
            addNewMealItem(meal, uiModel, price, point, isSelected)
        } else {
            // The current login state is passed on each update, so the rows follow login changes
            // between emissions.
            mealListItem.updateData(
                meal,
                price,
                point,
                isSelected,
                viewModel.isUserLoggedIn()
            )
        }
    }

    private fun addNewMealItem(meal: Meal, uiModel: MealsUiModel, price: String, point: Int?, isSelected: Boolean) {
        // The select button callback captures the uiModel of the emission that created the row.
        val mealListItem = MealListItem(requireContext()).apply {
            initData(
                meal, price, point,
                viewModel.isUserLoggedIn(),
                isSelectedMeal = isSelected
            ) { onMealSelectButtonClick(meal, uiModel) }
            // This tag is the key addOrUpdateMealItem uses to find the row again.
            tag = meal
            // Tapping the row itself, not its select button, opens the meal details screen.
            setDebounceClickListener {
                navigateToMealDetails(meal)
            }
        }
        binding.mealList.addView(mealListItem)
    }

    private fun updateBannerInfo() {
        // Shows the minimum price, the offer currency and the minimum points value taken from the
        // view model.
        binding.mealBannerInfo.showPrices(
            viewModel.getMinimumPriceValue(),
            viewModel.getOfferCurrency(),
            viewModel.getMinimumPointsValue(),
            true
        )
    }

    private fun onMealSelectButtonClick(meal: Meal, uiModel: MealsUiModel) {
        // Only show widget selection if order has multiple passenger
        if (uiModel.isMultiPassengerOrder) {
            showPassengerSelectionWidget(meal, uiModel)
        } else {
            updateSingleMealSelection(meal, uiModel)
        }
    }

    private fun updateSingleMealSelection(meal: Meal, uiModel: MealsUiModel) {
        // Only the first passenger is updated. With an empty passenger list, nothing happens.
        uiModel.passengers.firstOrNull()?.run {
            viewModel.updateMealForPassenger(meal, setOf(this))
        }
    }

    private fun showPassengerSelectionWidget(mealToSelect: Meal, uiModel: MealsUiModel) {
        // Scrolling and list clicks stay off while the sheet is open. The confirm and cancel
        // callbacks turn them back on.
        changeScrollViewScrollStatus(isScrollEnable = false)
        val multiPassengersSelectionList = viewModel.getMultiPassengersSelectionList(uiModel)
        // The sheet is built once, so its body height comes from the passenger count at first
        // creation. Later calls reuse that height.
        if (bottomSheetView == null) {
            // initialize widget
            createPassengerSelectionWidget(multiPassengersSelectionList.size)
        }

        bottomSheetView?.headerLayout?.run {
            findViewById<TextView>(R.id.headerTv).text = mealToSelect.title?.capitalise()
            findViewById<TextView>(R.id.priceTv).text = mealToSelect.priceTagForSegment(requireContext())?.capitalise()
            // With no points for the segment, the points text is hidden.
            mealToSelect.pointsForSegment()?.let {
                findViewById<TextView>(R.id.pointTv).text = getString(R.string.or_points_avios, it.formatWithLocale())
            } ?: run {
                findViewById<TextView>(R.id.pointTv).visibility = View.GONE
            }
        }
        // If the body is not a BottomSheetBodyMultipaxMeal, the safe cast gives null and the
        // content update is skipped.
        val bodyView = (bottomSheetView?.body as? BottomSheetBodyMultipaxMeal)
        bodyView?.updateContent(
            mealToSelect,
            multiPassengersSelectionList
        )

        bottomSheetView?.show()

        viewModel.trackSelectEvent(mealToSelect)
    }

    // Passenger Selector widget
    private fun createPassengerSelectionWidget(numberOfPassengers: Int) {
        // The header is inflated without a parent, because BottomSheetView.Builder attaches it.
        val headerView = BottomSheetHeaderMultipaxMealBinding.inflate(LayoutInflater.from(requireContext())).root

        val bodyView = BottomSheetBodyMultipaxMeal(
            requireContext(),
            passengerSelectionConfirmedCallback = { passengersNeedUpdate, meal ->
                viewModel.updateMealForPassenger(meal, passengersNeedUpdate)
                changeScrollViewScrollStatus(isScrollEnable = true)
                bottomSheetView?.setPositiveButtonEnabled(false)
            },
            cancelButtonCallback = {
                changeScrollViewScrollStatus(isScrollEnable = true)
                bottomSheetView?.setPositiveButtonEnabled(false)
            },
            positiveBtnStatusCallback = { isEnabled ->
                bottomSheetView?.setPositiveButtonEnabled(isEnabled)
            }
        ).apply {
            desiredHeight = calculateMealBottomSheetBodyHeight(numberOfPassengers)
        }

        // The false flag makes the confirm button start disabled.
        bottomSheetView = BottomSheetView.Builder(requireContext())
            .setHeader(headerView)
            .setPositiveButton(R.string.meals_selector_confirm, false)
            .setNegativeButton(R.string.meals_selector_cancel)
            .setBodyContent(bodyView)
            .create()

        // The sheet is added to the fragment's root at full size, so it overlays the whole screen.
        binding.root.addView(bottomSheetView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * With the COMPLEX_UNIT_PX unit, applyDimension returns 3.5 unchanged, so the height is the
     * item height times 3.5. For example, a 100px item height gives 350px. Three or fewer
     * passengers use WRAP_CONTENT.
     */
    private fun calculateMealBottomSheetBodyHeight(numberOfPassengers: Int) =
        if (numberOfPassengers > 3) {
            (resources.getDimension(R.dimen.bottom_sheet_body_item_default_height) *
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 3.5f, resources.displayMetrics)).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

    private fun changeScrollViewScrollStatus(isScrollEnable: Boolean) {
        // List clickability is switched together with scrolling, so both turn on and off as one.
        binding.mealList.setWholeViewClickable(isScrollEnable)
        binding.scrollView.changeScrollStatus(isScrollEnable)
    }

    private fun updateScrollToConfirmButton() {
        binding.scrollView.updateDefaultButtonText(R.string.meals_scroll_to_bottom_title)
        // The scroll-to-confirm button is enabled only while at least one meal is selected.
        if (viewModel.hasSelectedMeal()) binding.scrollView.enableScrollButton()
        else binding.scrollView.disableScrollButton()
    }

    /**
     * Unlike updatePaymentSection, this also installs the pay listener. It runs on each Result
     * status, replacing the listener each time.
     */
    private fun initPaymentSection() {
        binding.paymentView.apply {
            changeStatusToOnlyPayment(viewModel.hasSelectedMeal())
            // The first listener argument is ignored. Only the selected card is used for checkout.
            payActionListener = { _, selectedCreditCard ->
                navigateToCheckout(selectedCreditCard)
            }
        }
    }

    private fun updatePaymentSection() {
        binding.paymentView.apply {
            changeStatusToOnlyPayment(viewModel.hasSelectedMeal())
        }
    }

    private fun navigateToCheckout(paymentMethod: PaymentMethod) {
        val flight = navArgs.flight
        // The order id comes from the navigation args' flight, while the payment data and the
        // selected meals come from the view model at the moment of the tap.
        val args = MealsFragmentDirections.openCheckout(
            flight.orderId,
            viewModel.buildCreditCardPaymentData(),
            paymentMethod,
            viewModel.getSelectedMealsForCheckout(),
            CheckoutOrigin.Meal
        )
        NavHostFragment.findNavController(this).navigateWithAnimations(args)
        // Begin-checkout tracking runs right after the navigation call.
        viewModel.trackBeginCheckoutEvent()
    }

    private fun navigateToMealDetails(meal: Meal) {
        // The whole Meal object is passed as the argument to the details screen.
        val arg = MealsFragmentDirections.openMealDetails(meal)
        NavHostFragment.findNavController(this).navigateWithAnimations(arg)
    }
}
