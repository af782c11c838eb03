/*
 * Screen where the user picks paid extras for one flight of an order, pays for them, and sees the
 * result. The view model is built in onCreate from service singletons. onCreateView attaches two
 * Compose hosts, for the booking-includes sheet and the extra sections. onViewCreated sets up the
 * top bar, the payment-result listener and the list, starts collecting two view model flows, and
 * then asks the view model to load data from the nav args. The sale model fills the header, while
 * the item list fills the adapter, the order summary and the payment view. Paying opens checkout,
 * and its result returns under the "payment" key to finish the purchase and leave.
 */
package com.obdario.ui.journey.ancillaries

import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ModalBottomSheetValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.CheckoutOrigin
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentAncillaryBinding
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.order.OrderService
import com.obdario.ktx.ui.fragment.getNavigationResultLiveData
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel
import com.obdario.ui.common.widgets.payment.PaymentMethod
import com.obdario.ui.common.widgets.recyclerview.DividerItemDecoration
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.journey.ancillaries.model.AncillaryOrderItemUiModel
import com.obdario.ui.journey.ancillaries.model.AncillarySaleUiModel
import com.obdario.ui.journey.ancillaries.model.AncillarySellableItemUiModel
import com.obdario.ui.journey.ancillaries.model.SelectedAncillaryContainer
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.SinglePassengerWithCtaUiModel
import com.obdario.ui.journey.ancillaries.model.getOrderItems
import com.obdario.ui.journey.ancillaries.model.hasOrder
import com.obdario.ui.journey.ancillaries.widgets.AncillariesAdapter
import com.obdario.ui.journey.ancillaries.widgets.additional_sections.AncillaryAdditionalSections
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.BookingIncludesBottomSheet
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.BookingIncludesUiModel
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.passengers.AncillaryPassengersBottomSheetHolder
import com.obdario.ui.journey.checkout.CheckoutFragment
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.longErrorToast
import com.obdario.util.extensions.navigateWithAnimations
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AncillaryFragment : BaseFragment<FragmentAncillaryBinding>() {

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAncillaryBinding =
        FragmentAncillaryBinding::inflate

    /**
     * Must be assigned in onCreate before viewModel is first read, because the viewModels delegate
     * asks for the factory on first access; reading viewModel earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: AncillaryViewModelFactory
    private val viewModel by viewModels<AncillaryViewModel> { viewModelFactory }
    private val navArgs by navArgs<AncillaryFragmentArgs>()
    /**
     * Created on the first tile click and reused for later clicks; released in onDestroyView so a
     * recreated view gets a fresh holder on its new root.
     */
    private var bottomSheetHolder: AncillaryPassengersBottomSheetHolder? = null

    /**
     * Reads viewModel, so it is valid only after onCreate has set up the factory; a null here also
     * blocks navigation to checkout in navigateToCheckout.
     */
    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen?
        get() = viewModel.getScreenNameForGA(navArgs.navArgAncillaryCategory)

    /**
     * The as? cast yields null when no adapter is set or it has another type, and showAncillaries
     * then skips the update.
     */
    private val ancillariesAdapter : AsyncListDifferDelegationAdapter<AncillarySellableItemUiModel>?
    get() = binding.ancillariesRecycler.adapter as? AsyncListDifferDelegationAdapter<AncillarySellableItemUiModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super inflates the binding first, so the Compose containers exist when the setContent
        // calls run.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            createBottomSheetComposeView()
            createAdditionalSectionsComposeView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTopBar()
        observeNavigationResult()
        initAncillariesRecycler()
        observeAncillaryUiModel()
        observeAncillaryItems()
        // Runs after both collectors are set up, so the states produced by loading reach the UI
        // once the view is STARTED.
        viewModel.loadAncillaryDisplayItemAndFlight(navArgs.navArgOrderFlightKey, navArgs.navArgAncillaryCategory)
    }

    override fun onDestroyView() {
        // Detaches the sheet from the current root while the binding is still reachable, which is
        // why it comes before super.onDestroyView.
        bottomSheetHolder?.onDestroyFragmentView(binding.root)
        bottomSheetHolder = null
        binding.paymentView.onDestroyView()
        super.onDestroyView()
    }

    override fun onStop() {
        (requireActivity() as ToolbarsHolder).resetTopBarElevation()
        super.onStop()
    }

    private fun createViewModelFactory() {
        // The application context is passed so the view model does not hold this fragment's
        // context.
        val applicationContext = requireContext().applicationContext as Application
        val orderService = OrderService.getInstance()
        val mobileOffersService = MobileOffersService.getInstance()

        viewModelFactory = AncillaryViewModelFactory(
            appContext = applicationContext,
            orderService = orderService,
            mobileOffersService = mobileOffersService)
    }

    private fun createBottomSheetComposeView() {
        // Sheet visibility and content are read from view model state flows; both hide and close
        // go to the same view model call, so the flag is the only source of truth for whether the
        // sheet shows.
        binding.bottomSheetContainer.setContent {
            val showBookingIncludesBottomSheet =
                viewModel.showBookingIncludesBottomSheet.collectAsStateWithLifecycle()
            val bookingIncludesViewState =
                viewModel.bookingIncludesViewState.collectAsStateWithLifecycle()

            ObdarioThemeV2 {
                BookingIncludesBottomSheet(
                    bookingIncludesUiModel = bookingIncludesViewState.value,
                    showBottomSheet = showBookingIncludesBottomSheet,
                    onHideBottomSheet = viewModel::hideBookingIncludesBottomSheet,
                    onCloseButtonClick = viewModel::hideBookingIncludesBottomSheet,
                    onExtraInfoClick = this::openUrlInBrowser,
                    initialValue = ModalBottomSheetValue.Hidden
                )
            }
        }
    }

    private fun createAdditionalSectionsComposeView() {
        binding.additionalSectionsComposeContainer.setContent {
            // While the state is null nothing is composed and the container stays empty.
            val model = viewModel.additionalSectionsViewState.collectAsStateWithLifecycle().value
            if (model != null) {
                ObdarioThemeV2 {
                    AncillaryAdditionalSections(additionalSectionsUiModel = model)
                }
            }
        }
    }

    private fun initTopBar() {
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        // The scroll view is tied to the activity's top bar, whose elevation onStop resets.
        initScrollView(binding.scrollView, (requireActivity() as ToolbarsHolder).topBar)
    }

    private fun initFlightInfo(flightInfoUiModel: FlightInfoUiModel) {
        binding.flightStripe.update(flightInfoUiModel)
    }

    private fun observeNavigationResult() {
        // The key must match the one the checkout screen writes its result under; a null LiveData
        // means nothing is observed.
        getNavigationResultLiveData<CheckoutFragment.Companion.PaymentResult>(
            "payment"
        )?.observe(
            viewLifecycleOwner
        ) { result ->
            when (result.status) {
                CheckoutFragment.Companion.PaymentStatus.SUCCESSFUL -> {
                    // The cast relies on the SelectedAncillaryContainer that navigateToCheckout
                    // hands to checkout; any other type there throws ClassCastException.
                    viewModel.doOnSuccessfulPurchase(
                        (result.selectedData as SelectedAncillaryContainer).ancillaryOffers,
                        result.orderId
                    )

                    // With the flag on, the same result is copied to the previous back-stack entry
                    // before leaving, so the screen below receives it under the same key.
                    if (RemoteConfService.isFLightViewEnabled()) {
                        findNavController().previousBackStackEntry?.savedStateHandle
                            ?.set("payment", result)
                    }

                    findNavController().navigateUp()
                }
                // A failed payment also closes this screen after telling the view model which
                // order failed.
                CheckoutFragment.Companion.PaymentStatus.FAILED -> {
                    viewModel.doOnFailedPurchase(result.orderId)
                    findNavController().navigateUp()
                }
                else -> /* No-Op */ Unit
            }
        }
    }

    private fun initAncillariesRecycler() {
        val ancillariesAdapter = AncillariesAdapter(
            onItemAmountChanged = viewModel::changeItemAmountForSinglePassenger,
            onItemClicked = this::showMultiPaxDialog
        )

        // The decoration is added each time the view is created, which matches the new
        // RecyclerView that each view brings.
        DividerItemDecoration(
            requireContext(),
            R.drawable.meal_list_separator,
            1,
            true,
            true,
            Rect(0, 0, 0, 0)
        ).apply {
            binding.ancillariesRecycler.addItemDecoration(this)
        }

        // This is the instance that the ancillariesAdapter getter later reads back.
        binding.ancillariesRecycler.adapter = ancillariesAdapter
    }

    /** Single passenger tile click should open bottom sheet and selected passenger and it's selected amount should be reflected
     * in the bottom sheet list
     */
    internal fun showMultiPaxDialog(
        itemIndex: Int,
        ancillaryItem: AncillarySellableItemUiModel,
        passengers: List<SinglePassengerWithCtaUiModel>
    ) {
        // Copied to a local so the nullable var can be smart-cast.
        val existingBottomSheet = bottomSheetHolder
        if (existingBottomSheet == null) {
            // First click: build the holder with the view model callbacks for multi- and
            // single-passenger changes, attach it to the root, record the select event, fill it
            // with the passenger selector model and show it. The select event is sent only on this
            // creation path.
            bottomSheetHolder = AncillaryPassengersBottomSheetHolder.Factory.create(
                requireContext(),
                viewModel::changeItemsAmountsForMultiplePassengers,
                viewModel::changeItemAmountForBottomSheet
            ).apply {
                addToParentView(binding.root)
                viewModel.trackSelectEvent(ancillaryItem, itemIndex.toLong())
                initData(viewModel.getPassengerSelectorUiModel(ancillaryItem.ancillaryVariant, passengers))
                showBottomSheet()
            }
            return
        }

        // A second tap while the sheet is open is logged and ignored rather than reloading it.
        if (existingBottomSheet.isBottomSheetVisible()) {
            Log.e("Bottom sheet is already visible")
            return
        }
        // bottom sheet can be initData with a new list, so we should update showBottomSheet list,
        // before showing it
        existingBottomSheet.initData(
            viewModel.getPassengerSelectorUiModel(ancillaryItem.ancillaryVariant, passengers)
        )
        // Reuse path: the data was refreshed just above, so the sheet opens with the passengers
        // and item of this tap.
        existingBottomSheet.showBottomSheet()
    }

    private fun showOrderSummary(
        ancillarySellableItemUiModels: List<AncillarySellableItemUiModel>
    ) = with(binding) {
        // Order items come from the current list, and hasOrder decides between showing and hiding
        // the summary.
        val selectedOrderItems = ancillarySellableItemUiModels.getOrderItems()
        if (selectedOrderItems.hasOrder()) {
            orderSummaryView.showData(
                selectedOrderItems.flatMap { it.getOrderPriceSummaryItems() }
            )
            // Visibility is only changed when the summary is not shown yet
            if (orderSummaryView.visibility != View.VISIBLE) {
                orderSummaryView.visibility = View.VISIBLE
                vOrderSummaryDivider.visibility = View.VISIBLE
            }
        } else {
            // With no order, the summary and its divider are hidden together.
            orderSummaryView.visibility = View.GONE
            vOrderSummaryDivider.visibility = View.GONE
        }
    }

    private fun initBookingIncludesView(bookingIncludesUiModel: BookingIncludesUiModel?) {
        // When there is nothing included, the row is hidden and a spacer takes its place to keep
        // the layout spacing.
        if (bookingIncludesUiModel == null) {
            binding.clIncludedItems.visibility = View.GONE
            binding.spaceForGoneInclidedItems.visibility = View.VISIBLE
        } else {
            binding.spaceForGoneInclidedItems.visibility = View.GONE
            binding.clIncludedItems.apply {
                visibility = View.VISIBLE
                // The listener is set again on every sale model emission, so only the latest one
                // is active.
                setDebounceClickListener {
                    viewModel.showBookingIncludesBottomSheet()
                }
            }
        }
    }

    /**
     * Visibility and payment status both follow hasOrder. The pay listener is replaced on every
     * list emission, so checkout always receives the selection from the latest emission.
     */
    private fun showPaymentSection(selectedOrderItems: List<AncillaryOrderItemUiModel>) = with(binding.paymentView) {
        visibility = if (selectedOrderItems.hasOrder()) View.VISIBLE else View.GONE

        changeStatusToOnlyPayment(selectedOrderItems.hasOrder())
        payActionListener = { _, paymentMethod ->
            navigateToCheckout(paymentMethod, selectedOrderItems)
        }
    }

    private fun observeAncillaryUiModel() {
        // Each emission wraps the state in a consumable, and collection runs only while the view
        // lifecycle is at least STARTED.
        viewModel.ancillarySaleUiModel
            .onEach { consumable ->
                consumable.consume { state ->
                    when (state) {
                        is UiViewState.Error, is UiViewState.ErrorV2 -> {
                            // Any error shows a generic backend message and leaves the screen.
                            showError(getString(R.string.backend_error_unknown))
                            navigateBack()
                        }

                        is UiViewState.Result -> {
                            // A Result with null data changes nothing.
                            state.data?.let { showAncillary(it) }
                        }
                        else -> { /* ignore rest*/ }
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showAncillary(ancillary: AncillarySaleUiModel) {
        Log.d("showAncillary($ancillary)")

        binding.title.text = ancillary.headerTitle.getMessage(requireContext())
        showHeaderData(ancillary)
        initFlightInfo(ancillary.flightInfo)
        initHeaderDescription(ancillary.headerDescription)
        initBookingIncludesView(ancillary.bookingIncludesUiModel)
    }

    private fun initHeaderDescription(headerDescription: StringResource) {
        binding.headerDescription.text = headerDescription.getMessage(requireContext())
    }

    private fun showHeaderData(ancillarySaleUiModel: AncillarySaleUiModel) {
        with(binding.ancillaryHeaderView) {
            setImage(ancillarySaleUiModel.heroImage)

            // Destructuring is by position through componentN, so the order currency, amount,
            // precision must match startingPrice's component order.
            val (currencyCode, amount, precision) =
                ancillarySaleUiModel.startingPrice

            showPrices(amount, currencyCode, precision, startingPrice = true)
        }
    }

    private fun showError(errorMessage: String) {
        Log.d("showError($errorMessage)")
        // After the fragment is detached the context is null and no toast is shown.
        context?.let { it.longErrorToast(errorMessage) }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Only result states are handled here.
     */
    private fun observeAncillaryItems() {
        viewModel.ancillarySellableItems
            .onEach { consumable ->
                consumable.consume { state ->
                    if (state is UiViewState.Result) {
                        // Null data ends this consume block without touching the UI.
                        val itemUIModels = state.data ?: return@consume
                        // The list, the summary and the payment view are all refreshed from the
                        // same snapshot of items.
                        showAncillaries(itemUIModels)
                        showOrderSummary(itemUIModels)
                        showPaymentSection(itemUIModels.getOrderItems())
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateToCheckout(
        paymentMethod: PaymentMethod,
        selectedOrderItems: List<AncillaryOrderItemUiModel>
    ) = navArgs.navArgOrderFlightKey.orderId.let { orderId ->
        val checkoutOfferItems = viewModel.getOffersCheckoutPayload(selectedOrderItems, orderId)

        // toSet drops order items that are equal, so duplicates are sent to checkout only once.
        val selected = SelectedAncillaryContainer(selectedOrderItems.toSet())
        viewModel.trackBeginCheckoutEvent(selected.ancillaryOffers.toList())

        val travelClass = viewModel.travelClass

        // When there is no screen name for the category, nothing is navigated and the pay tap has
        // no effect.
        screenNameForAnalytics?.let {
            AncillaryFragmentDirections.openCheckoutFragment(
                navArgs.navArgOrderFlightKey.orderId,
                viewModel.buildCreditCardPaymentData(
                    checkoutOfferItems,
                    navArgs.navArgAncillaryCategory.apiName
                ),
                paymentMethod,
                selected,
                CheckoutOrigin.Ancillary
            ).setTravelClass(travelClass).let {
                findNavController().navigateWithAnimations(it)
            }
        }
    }

    private fun showAncillaries(itemUIModels: List<AncillarySellableItemUiModel>) {
        ancillariesAdapter?.let {
            it.setItems(itemUIModels)
            // The view-item-list event is sent on every list emission, but only when the adapter
            // is present.
            viewModel.trackViewItemListEvent(itemUIModels)
        }
    }

    internal fun openUrlInBrowser(url: String) {
        // The context check keeps requireContext from throwing when the fragment is no longer
        // attached.
        if (context != null) {
            BrowserUtil.openURLInBrowser(requireContext(), url)
        }
    }
}
