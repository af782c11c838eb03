/*
 * Runs the seat selection screen of one flight as a view over view model flows. onCreate builds
 * the view model factory from the navigation arguments, so the lazily created view model can exist
 * only after that. onViewCreated wires the static views, registers a listener for the checkout
 * result and starts four flow collectors that run only while the view is at least STARTED.
 * Emissions redraw the seat map, the selection summary and payment button, or a feedback screen,
 * or trigger navigation. A seat tap passes through onSeatChosen, which may first open a passenger
 * or exit row bottom sheet, and the payment button's handler then chooses between the view model's
 * cart, complimentary and checkout calls.
 */
package com.obdario.ui.journey.seat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.common.feedback.FeedbackScreen
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentSeatReservationBinding
import com.obdario.domain.cart.ShoppingCartService
import com.obdario.ktx.ui.fragment.observeNavigationResult
import com.obdario.model.SeatPassenger
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.payment.PaymentMethod
import com.obdario.ui.common.widgets.payment.PaymentView
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.journey.checkout.CheckoutFragment
import com.obdario.ui.journey.seat.model.SeatReservationUiModel
import com.obdario.ui.journey.seat.model.SeatSelectionHistoryItemUiModel
import com.obdario.ui.journey.seat.model.SeatSelectionsUiModel
import com.obdario.ui.journey.seat.widget.bottomsheet.SeatSelectionBottomSheetHelper
import com.obdario.ui.journey.seat.widget.seatmap.BubbleTip
import com.obdario.ui.journey.seat.widget.seatmap.BubbleTipCallback
import com.obdario.ui.journey.seat.widget.seatmap.SeatMapView
import com.obdario.ui.journey.seat.widget.seatmap.SeatView
import com.obdario.util.extensions.navigateWithAnimations
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows the seat map of one flight, lets the user pick a seat for each passenger and confirms
 * free seats directly, paid ones through the checkout screen, or hands them to the shopping cart.
 */
class SeatReservationFragment : BaseFragment<FragmentSeatReservationBinding>(), BubbleTipCallback {

    /**
     * Set in onCreate and read only inside the viewModels lambda, so the view model must not be
     * accessed before onCreate has run or this throws.
     */
    private lateinit var viewModelFactory: SeatReservationViewModelFactory

    /**
     * Created lazily on first access and kept across configuration changes by the viewModels
     * delegate, so the factory is used only the first time.
     */
    private val viewModel: SeatReservationViewModel by viewModels { viewModelFactory }

    private val navArgs: SeatReservationFragmentArgs by navArgs()

    private val bottomSheetHelper = SeatSelectionBottomSheetHelper()

    /**
     * Built inside a posted runnable in showSeatMap, so it stays null until after the container's
     * layout pass; cleared in onDestroyView.
     */
    private var seatMapView: SeatMapView? = null

    /**
     * Replaced by showSeatMap and cleared in onDestroyView; bubble calls use ?. so they do nothing
     * while it is null.
     */
    private var bubbleTip: BubbleTip? = null

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSeatReservationBinding
        get() = FragmentSeatReservationBinding::inflate

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen
        get() = AnalyticConstants.GA4.Screen.SeatSelectionEconomy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = SeatReservationViewModelFactory(
            navArgFlightOrderFlightKey = navArgs.navArgFlightOrderFlightKey,
            offersEnabledPassengerIds = navArgs.offersEnabledPassengerIds?.toList(),
            isShoppingCartMode = navArgs.isShoppingCartMode,
            shoppingCartService = ShoppingCartService.getInstance(),
            prefetchedSeatMapId = navArgs.prefetchedSeatMapId,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        binding.paymentView.setPaymentLegalInfo(viewModel.getPaymentLegalInfo())
        // Removing a seat in the summary only unselects it in the view model; the redraw comes
        // back through seatSelections.
        binding.selectedSeatsSummary.init(false) { viewModel.unselectSeat(it.seatId) }
        binding.seatDescriptionEconomyLayout.setOnClickListener { openSeatDescriptions() }
        // Every flow observer below collects on the view's lifecycle scope, so collection ends
        // with the view and restarts each time the view is recreated.
        observeCheckoutResult()
        observeSeatMap()
        observeSeatSelections()
        observePurchaseProcessStatus()
        observeCheckoutRedirect()
    }

    override fun onDestroyView() {
        // Dropped so the fragment holds no reference to views of the destroyed view hierarchy.
        seatMapView = null
        bubbleTip = null
        super.onDestroyView()
    }

    private fun observeCheckoutResult() {
        observeNavigationResult<CheckoutFragment.Companion.PaymentResult>("payment", true) { result ->
            when (result.status) {
                CheckoutFragment.Companion.PaymentStatus.SUCCESSFUL ->
                    viewModel.updateDataAfterSuccessfulPurchase(viewModel.selectedSeats, result.orderId)
                CheckoutFragment.Companion.PaymentStatus.FAILED -> viewModel.updateDataAfterFailedPurchase()
            }
            findNavController().navigateUp()
            true
        }
    }

    private fun observeSeatMap() {
        viewModel.seatMapDataUpdateStatus
            .onEach { state ->
                when (state) {
                    is UiViewState.Loading -> binding.seatLoadingOverlay.show()
                    is UiViewState.Result -> {
                        binding.seatLoadingOverlay.hide()
                        // A result without data hides the overlay but leaves the current map
                        // untouched.
                        state.data?.let { showSeatMap(it) }
                    }
                    is UiViewState.Error -> {
                        binding.seatLoadingOverlay.hide()
                        // A failed load shows the feedback screen the view model builds for that
                        // case.
                        showFeedbackView(viewModel.buildFeedbackViewUiModelForSeatMapFetchFail())
                    }
                    else -> Unit
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeSeatSelections() {
        viewModel.seatSelections
            .onEach { it?.let { selections -> showSeatSelections(selections) } }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observePurchaseProcessStatus() {
        viewModel.purchaseProcessStatus
            .onEach { state ->
                if (state is UiViewState.Result) {
                    binding.seatLoadingOverlay.hide()
                    state.data?.let { showFeedbackView(it.feedbackViewUiModel) }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Paid seats lead to the checkout screen; in shopping cart mode the seats are in the cart and
     * the screen closes.
     */
    private fun observeCheckoutRedirect() {
        viewModel.checkoutRedirect
            .onEach { consumable ->
                when (val redirect = consumable.consume()) {
                    is NavDirections -> findNavController().navigateWithAnimations(redirect)
                    true -> findNavController().navigateUp()
                    else -> Unit
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showSeatMap(uiModel: SeatReservationUiModel) {
        // Returns early while the fragment is detached from its host, when context is null.
        val context = context ?: return
        binding.headerUpperTitle.text = uiModel.headerUpperTitle.getMessage(context)
        binding.headerTravelClass.setText(uiModel.travelClassResourceId)
        binding.headerDescription.setText(uiModel.seatDescriptionResourceId)
        binding.headerFlightTime.text = uiModel.getHeaderFlightTime(context)
        binding.flightStripe.update(uiModel.flightInfoUiModel)
        binding.economySeatHeroInfo.showPrices(uiModel.lowestSeatValue, uiModel.offerCurrency, uiModel.lowestPointsValue, true)
        bubbleTip = BubbleTip(context).also { binding.root.addView(it) }
        val container = binding.seatmapContainerEconomy
        // Clears any earlier seat map so a reload does not stack a second map under the first.
        container.removeAllViews()
        // The seat map needs the container's measured width, so it is built after layout.
        container.post {
            // Both seat callbacks end in onSeatChosen; the second reads the seat id from the
            // tapped view's tag.
            seatMapView = SeatMapView(
                context, container.measuredWidth, false, uiModel.seatMapStructure,
                { model, seatId -> onSeatChosen(model, seatId) }, this,
                { model, seatView -> onSeatChosen(model, seatView.tag.toString()) }, uiModel
            ).also {
                container.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /** The seat types' descriptions of the loaded seat map, as the graph's action to the seat description screen. */
    private fun openSeatDescriptions() {
        // Does nothing until the view model holds a loaded model.
        val uiModel = viewModel.currentUiModel ?: return
        findNavController().navigateWithAnimations(
            SeatReservationFragmentDirections.actionSeatFragmentToSeatDescriptionFragment(
                uiModel.seatMap, uiModel.identifiedPassenger, uiModel.travelClassResourceId
            )
        )
    }

    private fun showSeatSelections(selections: SeatSelectionsUiModel) {
        val context = context ?: return
        // seatMapView is null until the posted build in showSeatMap has run; until then only the
        // summary, disclaimer and payment view update.
        seatMapView?.updateSeatSelections(selections.seatIdToSeatDisplayInfoUiModel)
        binding.selectedSeatsSummary.update(selections.summaryViewItemsUiModel)
        binding.seatReservationDisclaimer.seatReservationDisclaimerDescriptionTv.text = selections.disclaimerText?.getMessage(context)
        with(binding.paymentView) {
            val button = selections.confirmationButtonUiModel
            // A slider button puts the payment view into its complimentary state; otherwise it
            // shows a payment button with the model's text, enabled as the model says.
            if (button.isSlider) {
                changeStatusToComplimentary(button.isEnabled)
            } else {
                changeStatusToOnlyPayment(button.isEnabled, button.buttonText)
            }
            // Assigned on each update; the new lambda replaces the old one, so only one handler is
            // active.
            payActionListener = { type, method -> onPayAction(type, method) }
        }
    }

    private fun onSeatChosen(uiModel: SeatReservationUiModel, seatId: String) {
        // trackSelectEvent runs before the branch, so it runs for every tap whichever path
        // follows.
        viewModel.trackSelectEvent(uiModel, seatId)
        // Branch order decides the flow: with several passengers the passenger sheet opens even
        // for an exit row seat, and that sheet routes exit row picks to confirmation itself. With
        // one passenger an exit row seat always asks for confirmation, even if already selected.
        // Only other seats toggle: tapping a selected seat unselects it, and tapping a free one
        // selects it for the current passenger.
        when {
            uiModel.hasMultiplePassengers -> showPassengerSelection(uiModel, seatId)
            uiModel.isExitRowSeat(seatId) -> showExitSeatConfirmation(uiModel, seatId, null)
            viewModel.selectedSeats.any { it.seatId == seatId } -> viewModel.unselectSeat(seatId)
            else -> viewModel.selectSeatForCurrentPassenger(seatId)
        }
    }

    private fun showPassengerSelection(uiModel: SeatReservationUiModel, seatId: String) {
        // No sheet is shown for a seat whose type the model cannot resolve.
        val seatType = uiModel.seatType(seatId)?.first ?: return
        val sheet = bottomSheetHelper.buildPassengerSelectionWidget(
            requireContext(), seatId, seatType, uiModel.seatOffer(seatId, null),
            viewModel.generateAllPassengersSeatSelectionHistory(seatId), uiModel.isExitRowSeat(seatId),
            { selections, selectingExitSeat ->
                if (selectingExitSeat) {
                    showExitSeatConfirmation(uiModel, seatId, selections)
                } else {
                    viewModel.updateSeatSelectionForMultipax(selections)
                }
            },
            { bottomSheetHelper.bottomSheetView.setPositiveButtonEnabled(false) }
        ) { _, _ -> bottomSheetHelper.bottomSheetView.setPositiveButtonEnabled(true) }
        showBottomSheet(sheet)
    }

    /**
     * An exit row seat is taken only once the user confirms it; a multi-passenger selection is
     * passed along and applied on confirmation.
     */
    private fun showExitSeatConfirmation(
        uiModel: SeatReservationUiModel,
        seatId: String,
        selections: Map<SeatPassenger, SeatSelectionHistoryItemUiModel?>?,
    ) {
        // seatType gives the seat type and the exit row flag together; null ends the method
        // without a sheet.
        val (seatType, isExitRowSeat) = uiModel.seatType(seatId) ?: return
        val sheet = bottomSheetHelper.buildExitSeatConfirmationWidget(
            requireContext(), seatId, selections == null, seatType, isExitRowSeat, uiModel.seatOffer(seatId, null)
        ) { accepted ->
            if (accepted) {
                // Declining changes nothing; accepting applies the single seat or the stored
                // multi-passenger selections.
                if (selections == null) viewModel.selectSeatForCurrentPassenger(seatId)
                else viewModel.updateSeatSelectionForMultipax(selections)
            }
        }
        showBottomSheet(sheet)
    }

    private fun showBottomSheet(sheet: View) {
        // Removes the view tagged as the seat selection sheet, if present, before adding the new
        // one.
        binding.root.removeView(binding.root.findViewWithTag<View>("BottomSheetViewSeatSelection"))
        binding.root.addView(sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bottomSheetHelper.bottomSheetView.show()
    }

    private fun onPayAction(type: PaymentView.PayActionType, method: PaymentMethod) {
        when {
            // Cart mode comes first: seats go to the cart whatever button type was used.
            viewModel.isShoppingCartMode -> viewModel.addSeatsToShoppingCart()
            type == PaymentView.PayActionType.API -> {
                // The overlay shown here is hidden by observePurchaseProcessStatus when the
                // purchase result arrives.
                binding.seatLoadingOverlay.show()
                viewModel.selectComplimentarySeat()
            }
            else -> viewModel.openCheckoutFlow(method)
        }
    }

    override fun showBubbleTip(model: SeatReservationUiModel, view: SeatView, withAnimation: Boolean) {
        val seatId = view.tag.toString()
        val context = context ?: return
        // The bubble text is set only when the seat has an offer; the tip is shown either way.
        model.seatOffer(seatId, null)?.let {
            bubbleTip?.seatTextToBubble(seatId, context.getString(view.seatType.titleSimplified()), it.formattedPriceTag(context))
        }
        bubbleTip?.showBubbleTip(view, withAnimation)
    }

    override fun hideBubbleTip() {
        bubbleTip?.hideBubbleTip()
    }

    /**
     * Closing the feedback screen leaves the seat map.
     */
    private fun showFeedbackView(feedbackViewUiModel: FeedbackViewUiModel) {
        // A new full-size ComposeView is added over the root on each call.
        with(ComposeView(requireContext())) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                ObdarioThemeV2 {
                    FeedbackScreen(feedbackViewUiModel) {
                        findNavController().navigateUp()
                    }
                }
            }
            binding.root.addView(this)
        }
    }
}
