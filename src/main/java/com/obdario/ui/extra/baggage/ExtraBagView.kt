package com.obdario.ui.extra.baggage

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.R
import com.obdario.databinding.ExtraBagBinding
import com.obdario.extensions.getDB
import com.obdario.extensions.triggerBackButton
import com.obdario.model.ancillary.PrePaidBaggagesItem
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Journey
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.service.ProfileService
import com.obdario.ui.checkout.CheckoutFlowView
import com.obdario.ui.checkout.CreditCartPaymentData
import com.obdario.widget.FeedbackView
import com.obdario.widget.Font
import com.obdario.widget.Label
import com.obdario.ui.common.widgets.topbar.TopBar.Companion.DEFAULT_WITHOUT_BUTTONS
import com.obdario.ui.common.widgets.topbar.TopBar.Companion.DEFAULT_WITH_BACK_BUTTON
import com.obdario.widget.payment.PaymentView.PayActionType
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale

/**
 * Screen for buying extra baggage for one passenger on a flight. The UI is built once in init from
 * ExtraBagViewModel. Payment takes one of two paths. Points go through the view model's purchase,
 * whose Boolean result arrives on purchaseProcessStatusSubject and picks a feedback screen. Credit
 * card opens a CheckoutFlowView, whose callback reports success back to the view model.
 */
@SuppressLint("ViewConstructor")
class ExtraBagView(
    ctx: Context,

    val flight: Flight,
    val journey: Journey,
    bagOffer: PrePaidBaggagesItem,
    private val pfi: PassengerFlightInfo,

    private val switcher: SubviewSwitcher

) : FrameLayout(ctx) {

    companion object {
        private const val PAYMENT_VIEW_ANALYTICS_EVENT = "PaymentOptions-ExtraBag"
    }

    /**
     * Cleared, not disposed, on detach, so the container stays usable and subscribeAll can add new
     * subscriptions if the view is attached again.
     */
    private val disposeBag = CompositeDisposable()

    /**
     * The profile is read once, when the view is constructed. Later profile changes are not seen
     * by this screen's view model.
     */
    private val viewModel = ExtraBagViewModel(flight, journey, pfi, bagOffer, ProfileService.getProfile(), ctx.getDB().bookingDao())

    /**
     * Inflated without a parent and then added as this FrameLayout's child. It must be declared
     * before the init block, because property initializers and init blocks run in textual order
     * and setupUi reads binding.
     */
    val binding: ExtraBagBinding = ExtraBagBinding.inflate(LayoutInflater.from(context)).apply {
        addView(root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribing here and clearing in onDetachedFromWindow means every attach gets exactly
        // one live subscription to the purchase status.
        subscribeAll()

        GA.screen("Buy extra bag screen")
    }

    override fun onDetachedFromWindow() {
        disposeBag.clear()
        viewModel.onViewDetached()
        super.onDetachedFromWindow()
    }

    private fun subscribeAll() {
        // Results are moved to the main thread because the handler hides the overlay and switches
        // views.
        viewModel.purchaseProcessStatusSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handlePurchaseStatusChange(success = it) }
            .addTo(disposeBag)
    }

    init {
        setupUi()
    }

    private fun setupUi() {
        // A null max amount is treated as failed data: the failure screen replaces this view. The
        // allowance rows below are still configured in both branches.
        if (viewModel.maxAmountOfExtraBags != null) {
            binding.flightStripe.update(viewModel.flight)

            // For a multi-leg trip, the single flight stripe is hidden and each leg is listed as
            // "departure — arrival" by municipality. If allFlights is null, the list stays empty.
            if (viewModel.isMultiLeg()) {
                binding.flightStripe.visibility = GONE
                binding.extraBagFlightList.visibility = VISIBLE

                viewModel.allFlights?.forEach { flight ->
                    val label = Label(context)
                        .text("${flight.departure.municipality} — ${flight.arrival.municipality}")
                        .colorRef(R.color.nordicBlue)
                        .font(Font.Regular)
                        .sp(16f)

                    binding.extraBagFlightList.addView(label)
                }
            }

            binding.extraBagBannerInfo.updatePricesInfo(viewModel.moneyPriceFromOffer, viewModel.offerCurrency, viewModel.pointsPriceFromOffer, false)

            setupPaymentSection()
            setupBagsLimits()
        } else {
            showDataLoadingFailureScreen()
        }

        showCarryOn(viewModel.showCarryOnRow)
        if (viewModel.showCheckedBagsRow) {
            showCheckedBags()
        } else {
            binding.checkedBags.visibility = GONE
        }
        // Sports equipment shows only alongside the checked-bags row, so it also stays hidden when
        // that row is not shown.
        binding.sportsEquipment.visibility = if (viewModel.showCheckedBagsRow && viewModel.freeSportsEquipment) VISIBLE else GONE
    }

    /**
     * Falls back step by step. A piece count above 0 gives a plural text. With a count of 0 but,
     * say, 23 kg free, a generic "some checked bags" text is shown. With neither, the row is
     * hidden.
     */
    private fun showCheckedBags() {
        val baggageAllowance = viewModel.getBaggageAllowance()
        if (baggageAllowance > 0) {
            val baggageQuantityPlural =
                resources.getQuantityString(R.plurals.baggage_checked_pieces, baggageAllowance, baggageAllowance)
            binding.checkedBags.text = baggageQuantityPlural
        } else if (viewModel.freeAllowanceTotalKg > 0) {
            val baggageQuantityPlural = resources.getString(R.string.baggage_someCheckedBags)
            binding.checkedBags.text = baggageQuantityPlural
        } else {
            binding.checkedBags.visibility = GONE
        }
    }

    /**
     * Joins the plural carry-on text and the personal-item text with one space.
     */
    private fun showCarryOn(show: Boolean) {
        if (show) {
            val carryOnAllowance = viewModel.getCarryOnAllowance()
            val carryOnBagQuantityPlural =
                resources.getQuantityString(R.plurals.baggage_carryon_pieces, carryOnAllowance, carryOnAllowance)

            val personalItemText = context.getString(R.string.baggage_personalItem)
            binding.carryOnBags.text = String.format("%s %s", carryOnBagQuantityPlural, personalItemText)
        } else {
            binding.carryOnBags.visibility = GONE
        }
    }

    private fun setupBagsLimits() {
        // Only business class changes the weight text; other classes keep the layout's default
        // label.
        if (viewModel.isBusinessClass()) {
            binding.maxWeightLabel.text = context.getString(R.string.baggage_max_weight_business_description)
        }
    }

    private fun setupPaymentSection() {
        with(binding.paymentView) {
            setAnalyticsEventName(PAYMENT_VIEW_ANALYTICS_EVENT)

            // API means paying with points and CHECKOUT_FLOW means paying by card. Any other
            // action type does nothing.
            setPayActionListener { payActionType: PayActionType ->
                when (payActionType) {
                    PayActionType.API -> purchaseWithPoints()
                    PayActionType.CHECKOUT_FLOW -> openCheckoutFlow()
                    else -> {}
                }
            }

            if (viewModel.isPayWithPointsAvailable()) {
                val pointsPrice = viewModel.pointsPriceFromOffer
                // With no profile loaded, the owned balance is passed as 0.
                val currentlyOwnedPoints = viewModel.userProfile?.awardPoints ?: 0
                addPointsPaymentMethod(pointsPrice, currentlyOwnedPoints)
                { viewModel.getEnoughPoints() }
            }

            // The card option appears only for a positive money price, so a points-only offer
            // shows no card method.
            if (viewModel.moneyPriceFromOffer > 0.0) {
                addCreditCardPaymentMethod(viewModel.moneyPriceFromOffer, viewModel.offerCurrency)
                { true }
            }

            // If no method was added (no points option and price 0.0), nothing can be selected and
            // paying is disabled.
            if (!selectFirstAvailable()) {
                disablePayAction()
            }

            recordAnalyticsOfVisiblePaymentMethods()
        }
    }

    private fun openCheckoutFlow() {
        val orderPayload = viewModel.orderPayLoad
        val flowTitle = resources.getString(R.string.extraBag_success_title)
        // Locale.ROOT keeps a dot separator, so a price of 12.5 is shown as "12.50" whatever the
        // device locale.
        val flowDescription = resources.getString(
            R.string.extraBag_success_credit_card_description,
            String.format(Locale.ROOT, "%.2f", viewModel.moneyPriceFromOffer),
            viewModel.offerCurrency
        )

        // If the flight has no journey or booking, tapping pay opens nothing.
        flight.journey?.booking?.let { booking ->
            val checkoutFlowView = CheckoutFlowView(
                context, switcher, pfi, booking,
                "Buy extra bag with credit card success screen",
                "Buy extra bag with credit card failed screen",
                CreditCartPaymentData(orderPayload, flowTitle, flowDescription),
                checkoutStatusCallback
            )

            switcher.showSubview(checkoutFlowView, DEFAULT_WITH_BACK_BUTTON)
        }
    }

    /**
     * Only success is forwarded. This property is initialized after the init block, but it is
     * first read when the user pays, by which time it is set.
     */
    private val checkoutStatusCallback: (success: Boolean) -> Unit = { success ->
        if (success) {
            viewModel.purchaseSuccessfulWithCreditCard()
        }
    }

    /**
     * The overlay shown here is hidden in handlePurchaseStatusChange when the status arrives. The
     * context must be a MainActivity for the cast to succeed.
     */
    private fun purchaseWithPoints() {
        binding.extraBagLoadingOverlay.show()
        (context as MainActivity).hideSoftKeyboard()
        viewModel.purchaseWithPoints()
    }

    private fun handlePurchaseStatusChange(success: Boolean) {
        // Hidden for both outcomes, so the overlay never stays after a result.
        binding.extraBagLoadingOverlay.hide()

        if (success) {
            GA.screen("Buy extra bag with points success screen")
            val successDescription =
                resources.getString(R.string.extraBag_success_description, viewModel.pointsPriceFromOffer)
            showSuccessScreen(successDescription)
        } else {
            GA.screen("Buy extra bag with points failed screen")
            showPurchaseFailureScreen()
        }
    }

    private fun showSuccessScreen(description: String) {
        val title = resources.getString(R.string.extraBag_success_title)
        // Replaces the purchase view instead of stacking on it, unlike the failure screen below.
        switcher.replaceCurrentlyDisplayedView(
            FeedbackView.purchaseSucceededView(context, title, description),
            DEFAULT_WITHOUT_BUTTONS
        )
    }

    private fun showPurchaseFailureScreen() {
        // Pushed on top, so the purchase view stays beneath it.
        switcher.showSubview(FeedbackView.purchaseFailedView(context))
    }

    private fun showDataLoadingFailureScreen() {
        GA.screen("Data loading failed screen")
        val title = context.getString(R.string.checkout_flow_loading_problem_feedback_title)
        val description = context.getString(R.string.checkout_flow_loading_problem_feedback_text)
        val buttonText = context.getString(R.string.checkout_flow_feedback_button)
        // The button's action triggers the back button on the context.
        switcher.replaceCurrentlyDisplayedView(FeedbackView.dataLoadingFailedView(context, title, description, buttonText) {
            context.triggerBackButton()
        })
    }
}
