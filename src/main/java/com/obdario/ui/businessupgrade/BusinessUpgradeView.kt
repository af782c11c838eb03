/*
 * Shows the offer to buy a business-class upgrade for one flight and runs its purchase. A view
 * model over the flight, passenger and booking database publishes offer-load and purchase results;
 * this view subscribes to them on the main thread while attached and clears the subscriptions on
 * detach, so results that arrive while detached are not seen here. Once the offer is loaded it
 * fills in the banner prices, benefits, passenger list and payment options. Points and voucher
 * payments go through the view model and come back on the purchase stream. Card payments open a
 * checkout subview, and the view model's payingViaCheckoutFlow flag then stops this view from
 * showing its own feedback pages.
 */
package com.obdario.ui.businessupgrade

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.obdario.Configuration
import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.R
import com.obdario.Util
import com.obdario.backend.businessupgrade.BusinessUpgradeOfferHandler
import com.obdario.databinding.BusinessUpgradeViewBinding
import com.obdario.event.BusinessUpgradeInProgressEvent
import com.obdario.event.Event
import com.obdario.extensions.getDB
import com.obdario.extensions.setBackButtonState
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.service.LanguageService
import com.obdario.service.PassengerFlightInfoService
import com.obdario.service.ProfileService
import com.obdario.ui.checkout.CheckoutFlowView
import com.obdario.ui.checkout.CreditCartPaymentData
import com.obdario.widget.FeedbackView
import com.obdario.widget.Font
import com.obdario.widget.Label
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.payment.PaymentMethod
import com.obdario.widget.payment.PaymentView
import com.obdario.widget.subviewswitcher.SubviewInterface
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.jetbrains.anko.textResource

/**
 * The constructor takes extra arguments beyond the standard view constructors, so the view can
 * only be created in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class BusinessUpgradeView(
    context: Context,
    private val flight: Flight,
    private val pfi: PassengerFlightInfo,
    private val viewSwitcher: SubviewSwitcher,
    private val waitlistOnly: Boolean
) : FrameLayout(context), SubviewInterface {

    /**
     * Inflated with attachToRoot set to true, so the layout becomes a child of this FrameLayout as
     * soon as the view is constructed.
     */
    val binding = BusinessUpgradeViewBinding.inflate(LayoutInflater.from(context), this, true)

    companion object

    /**
     * The cast runs on first use and throws ClassCastException if the view was built with a
     * context that is not a MainActivity.
     */
    private val mainActivity by lazy { context as MainActivity }

    /**
     * Holds both stream subscriptions; clear() disposes them but leaves the bag usable, so a later
     * attach can subscribe again.
     */
    private val disposeBag = CompositeDisposable()

    /**
     * Created on first access, which is normally subscribeAll on attach; the booking DAO comes
     * from the context's database.
     */
    private val viewModel by lazy {
        BusinessUpgradeViewModel(
            flight,
            pfi,
            context.getDB().bookingDao()
        )
    }

    /**
     * Shares the view model's repository; here it only builds the card order payload.
     */
    private val businessUpgradeOfferHandler by lazy {
        BusinessUpgradeOfferHandler(viewModel.repository)
    }

    /**
     * Passed to CheckoutFlowView; only a successful card payment is forwarded to the view model,
     * and a failed one causes nothing in this view.
     */
    private val checkoutStatusCallback: (succeeded: Boolean) -> Unit = { succeeded ->
        if (succeeded) {
            viewModel.handlePurchaseResult(true)
        }
    }

    override fun viewIsHidden() {
        super.viewIsHidden()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeAll()
    }

    /**
     * Subscriptions are cleared before the view model is told about the detach, so anything it
     * emits during onViewDetached no longer reaches this view.
     */
    override fun onDetachedFromWindow() {
        disposeBag.clear()
        viewModel.onViewDetached()
        super.onDetachedFromWindow()
    }

    /**
     * Any visibility other than VISIBLE, whether INVISIBLE or GONE, counts as detached, so
     * onViewDetached can run here and again in onDetachedFromWindow.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            viewModel.onViewResumed()
        } else {
            viewModel.onViewDetached()
        }
    }

    /**
     * Called when the switcher shows this view again; it resumes the view model only if card
     * checkout was opened from here, otherwise it does nothing.
     */
    override fun viewIsShowing() {
        if (viewModel.payingViaCheckoutFlow) {
            viewModel.onViewResumed()
        }
    }

    /**
     * Both handlers change views, so emissions are moved to the main thread whichever thread the
     * view model uses.
     */
    private fun subscribeAll() {
        viewModel.offerLoadStatusSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { offerStatus -> handleOfferStatusChange(offerStatus) }
            .addTo(disposeBag)

        viewModel.purchaseProcessStatusSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { purchaseSucceeded -> handlePurchaseStatusChange(purchaseSucceeded) }
            .addTo(disposeBag)
    }

    private fun handleOfferStatusChange(offerStatus: BusinessUpgradeViewModel.OfferStatus) {
        when (offerStatus) {
            // During card checkout an invalid offer sends the switcher back to the main view
            // instead of showing the loading error page.
            BusinessUpgradeViewModel.OfferStatus.INVALID -> {
                if (viewModel.payingViaCheckoutFlow) {
                    viewSwitcher.returnToMainView()
                } else {
                    // Show error page
                    showFailureToLoadFeedback()
                }
            }

            BusinessUpgradeViewModel.OfferStatus.LOADING -> {
                binding.upgradeLoadingOverlay.show()
            }

            // Clearing the flag here means later purchase results show their feedback pages from
            // this view again.
            BusinessUpgradeViewModel.OfferStatus.LOADED -> {
                viewModel.payingViaCheckoutFlow = false
                binding.upgradeLoadingOverlay.hide()
                setupUi()
            }

            else -> {
                // No-op
            }
        }
    }

    /**
     * Can run on every LOADED status; the purchase section appears only when a new offer handler
     * finds an available offer for this passenger and flight.
     */
    private fun setupUi() {
        loadHeroInfo()

        binding.flightStripe.update(flight)
        updateBenefits()
        val offer = BusinessUpgradeOfferHandler(viewModel.repository).getAvailableBusinessUpgradeOffer(pfi, flight)
        if (offer != null) {
            setupPurchaseView()
        }

        mainActivity.showingPurchaseFeedbackView = false
    }

    /**
     * The amenity-kit line is only ever made visible for A330 or A350 flights that are not
     * economy-comfort short-haul; it is never hidden again here.
     */
    private fun updateBenefits() {
        if (flight.isA330() || flight.isA350()) {
            if (!flight.isEconomyComfortShortHaulFlight()) {
                binding.businessUpgradeBenefits.bizUpgradeAmenityKitDescription.visibility = VISIBLE
            }
        }
    }

    /**
     * Both the title and the header text switch to their waitlist versions when the view model
     * says only the waitlist is available.
     */
    private fun setupPurchaseView() {
        binding.upgradeTo.visibility = VISIBLE
        binding.upgradeTo.textResource =
            if (viewModel.onlyWaitlistAvailable) R.string.businessUpgrade_waitlist_upper_title else R.string.businessUpgrade_upper_title

        binding.headerDescription.textResource =
            if (viewModel.onlyWaitlistAvailable) R.string.businessUpgrade_waitlist_header_description else R.string.businessUpgrade_header_description
        binding.businessUpgradePurchaseView.businessUpgradePurchaseView.visibility = VISIBLE

        binding.businessUpgradeDisclaimer.upgradeTermsButton.setOnClickListener { openTermsAndConditionInBrowser() }
        binding.businessUpgradeDisclaimer.upgradeTravelUpdatesButton.setOnClickListener { openTravelUpdatesInBrowser() }

        setupPassengerList()
        setupPaymentSection()

        GA.screen("Business upgrade screen")
    }

    /**
     * The first label comes from the constructor's waitlistOnly, while later labels after a method
     * is picked come from viewModel.isWaitlist().
     */
    private fun setupPaymentSection() {
        val paymentView = binding.businessUpgradePurchaseView.paymentView
        paymentView.analyticsEventName = "PaymentOptions-BusinessUpgrade"
        paymentView.changeStatusToDefault(
            if (waitlistOnly) R.string.businessUpgrade_waitlist_purchase else R.string.businessUpgrade_purchase
        )

        paymentView.setPayActionListener { payActionType ->
            handlePayAction(payActionType)
        }

        paymentView.setPaymentMethodSelectionListener { paymentMethod ->
            viewModel.selectedPaymentMethod = paymentMethod
            paymentView.changeStatusToDefault(
                if (viewModel.isWaitlist()) R.string.businessUpgrade_waitlist_purchase else R.string.businessUpgrade_purchase
            )
        }

        // Points and vouchers are offered only when a profile exists; the points option is enabled
        // through isEnoughPoints, and vouchers need both a required count and a voucher type, with
        // the profile's count for that type passed in.
        val profile = ProfileService.getProfile()
        profile?.run {
            viewModel.getRequiredPoints()?.let { requiredPoints ->
                paymentView.addPointsPaymentMethod(requiredPoints.toInt(), awardPoints, {
                    viewModel.isEnoughPoints()
                })
            }
            viewModel.getRequiredNumberVouchers()?.let { numberVouchers ->
                viewModel.getRequiredVoucherType()?.let { voucherType ->
                    paymentView.addVoucherPaymentMethod(voucherType,
                        numberVouchers, getVoucherCount(voucherType), { true })
                }
            }
        }

        // The card option is added only for a positive amount; a null currency is passed as an
        // empty string.
        viewModel.getRequiredValue()?.let { requiredValue ->
            if (requiredValue > 0.0) {
                paymentView.addCreditCardPaymentMethod(requiredValue, viewModel.getCurrency() ?: "", { true })
            }
        }

        // When no payment method can be selected, the pay button is disabled.
        if (!paymentView.selectFirstAvailable()) {
            paymentView.disablePayAction()
        }
        paymentView.recordAnalyticsOfVisiblePaymentMethods()
    }

    /**
     * API payments run through the view model, CHECKOUT_FLOW opens the card subview, and any other
     * action type is ignored.
     */
    private fun handlePayAction(payActionType: PaymentView.PayActionType) {
        mainActivity.hideSoftKeyboard()
        when (payActionType) {
            PaymentView.PayActionType.API -> doBusinessUpgradeWithPointsOrVouchers()
            PaymentView.PayActionType.CHECKOUT_FLOW -> openCheckoutFlow()
            else -> Unit
        }
    }

    /**
     * The card path needs an order payload, the current passenger flight info and the journey's
     * booking; if any of them is null, the failure page is shown instead.
     */
    private fun openCheckoutFlow() {
        val orderPayload = businessUpgradeOfferHandler.buildOrderPayload(
            PaymentMethod.CREDIT_CARD, pfi, flight)

        val creditCardFeedbackData =
            buildSuccessFeedbackTitleAndDescription(viewModel.isWaitlist())

        val currentPfi = PassengerFlightInfoService(viewModel.repository).findCurrentPfi(flight)
        val booking = flight.journey?.booking

        if (orderPayload != null && currentPfi != null
            && booking != null) {
            val upgradeSuccessAnalyticsScreenName = upgradeSuccessAnalyticsScreenName(
                PaymentMethod.CREDIT_CARD, viewModel.isWaitlist())
            val paymentData = CreditCartPaymentData(orderPayload, creditCardFeedbackData.first, creditCardFeedbackData.second)
            val creditCardPaymentView = CheckoutFlowView(context, viewSwitcher,
                currentPfi, booking, upgradeSuccessAnalyticsScreenName,
                "Business upgrade failed screen", paymentData, checkoutStatusCallback)
            viewSwitcher.showSubview(creditCardPaymentView, TopBar.DEFAULT_WITH_BACK_BUTTON)
            // Set after the subview is shown; from then on the failure and success pages here are
            // suppressed until a LOADED status clears the flag.
            viewModel.payingViaCheckoutFlow = true
        } else {
            showFailureFeedback()
        }
    }

    /**
     * For a card payment of 123.4 in EUR the amount reads "123.40 EUR", formatted with the default
     * locale, so the decimal separator can be a comma. A null voucher count is used as quantity 0,
     * and payment methods not listed give an empty description.
     */
    private fun buildSuccessFeedbackTitleAndDescription(isWaitlist: Boolean): Pair<String, String> {
        val feedbackTitle = resources.getString(if (isWaitlist) R.string.businessUpgrade_success_waitlist_title else R.string.businessUpgrade_success_title)

        val feedbackDescription =
            when (viewModel.selectedPaymentMethod) {
                PaymentMethod.OBDARIO_PLUS_POINTS -> resources.getString(
                    if (isWaitlist) R.string.businessUpgrade_success_waitlist_points else R.string.businessUpgrade_success_points,
                    viewModel.getRequiredPoints()
                )

                PaymentMethod.CREDIT_CARD -> {
                    val formattedAmount =
                        "%.2f %s".format(viewModel.getRequiredValue(), viewModel.getCurrency())
                    resources.getString(
                        if (isWaitlist) R.string.businessUpgrade_success_waitlist_credit_card else R.string.businessUpgrade_success_credit_card,
                        formattedAmount
                    )
                }

                PaymentMethod.VOUCHER -> {
                    val requiredNumberVouchers = viewModel.getRequiredNumberVouchers()
                    resources.getQuantityString(
                        if (isWaitlist) R.plurals.businessUpgrade_success_waitlist_voucher else R.plurals.businessUpgrade_success_voucher,
                        requiredNumberVouchers ?: 0,
                        requiredNumberVouchers
                    )
                }

                else -> ""
            }
        return Pair(feedbackTitle, feedbackDescription)
    }

    /**
     * Locks the back button and shows the overlay while the request runs; the flag is true for
     * every method except VOUCHER, and the result arrives on purchaseProcessStatusSubject.
     */
    private fun doBusinessUpgradeWithPointsOrVouchers() {
        setBackButtonState(mainActivity, true)
        binding.upgradeLoadingOverlay.show()
        viewModel.upgradeWithPointsOrVouchers(viewModel.selectedPaymentMethod != PaymentMethod.VOUCHER)
    }

    /**
     * Undoes the overlay and back-button lock from doBusinessUpgradeWithPointsOrVouchers before
     * choosing a feedback page.
     */
    private fun handlePurchaseStatusChange(purchaseSucceeded: Boolean) {
        binding.upgradeLoadingOverlay.hide()
        setBackButtonState(mainActivity, false)

        if (purchaseSucceeded) {
            showSuccessFeedback(viewModel.isWaitlist())
        } else {
            showFailureFeedback()
        }
    }

    /**
     * The passenger list is shown only for multi-passenger bookings; the list is handed to the
     * view model for sorting and then shown as it stands after that call.
     */
    private fun setupPassengerList() {
        if (viewModel.isMultipax()) {
            val passengers = flight.passengerFlightInfos()
            viewModel.sortPassengers(passengers)
            setupPassengerList(passengers)
        } else {
            binding.businessUpgradePurchaseView.businessUpgradePassengerList.visibility = GONE
        }
    }

    /**
     * Returns once the container holds more than one child, so a second LOADED status does not add
     * the names twice.
     */
    private fun setupPassengerList(passengers: ArrayList<PassengerFlightInfo>) {
        // Prevent adding duplicates to list
        if (binding.businessUpgradePurchaseView.businessUpgradePassengerList.childCount > 1) {
            return
        }
        for (pfi in passengers) {
            binding.businessUpgradePurchaseView.businessUpgradePassengerList.addView(
                Label(context)
                    .text(pfi.passengerName())
                    .colorRef(R.color.nordicBlue)
                    .font(Font.Regular)
                    .sp(16f)
            )
        }
    }

    /**
     * Shows the error page with a retry-style button text and no top-bar buttons.
     */
    private fun showFailureToLoadFeedback() {
        val feedbackTitle = context.getString(R.string.businessUpgrade_loading_offer_fail_feedback_title)
        val buttonText = context.getString(R.string.businessUpgrade_feedback_button)
        val description = context.getString(R.string.businessUpgrade_loading_offer_fail_feedback_text)
        val feedbackView =
            FeedbackView.dataLoadingFailedView(context, feedbackTitle, description, buttonText)
        GA.screen("Business upgrade loading failed screen")
        viewSwitcher.showSubview(feedbackView, TopBar.DEFAULT_WITHOUT_BUTTONS)
    }

    /**
     * Does nothing during card checkout; otherwise it shows the generic purchase-failed page and
     * marks the activity as showing purchase feedback.
     */
    private fun showFailureFeedback() {
        if (!viewModel.payingViaCheckoutFlow) {
            GA.screen("Business upgrade failed screen")
            val feedbackView = FeedbackView.purchaseFailedView(context)
            viewSwitcher.showSubview(feedbackView, TopBar.DEFAULT_WITHOUT_BUTTONS)
            mainActivity.showingPurchaseFeedbackView = true
        }
    }

    /**
     * For example, a waitlist card purchase for three passengers gives "Waitlist purchased for 3
     * pax with credit card screen". For a single passenger, any method other than points or card
     * falls into the voucher wording.
     */
    private fun upgradeSuccessAnalyticsScreenName(paymentMethod: PaymentMethod, isWaitlist: Boolean) : String {
        val purchaseType = if (isWaitlist) "Waitlist" else "Business upgrade"

        return if (viewModel.isMultipax())
            when (paymentMethod) {
                PaymentMethod.OBDARIO_PLUS_POINTS -> purchaseType + " purchased for "  + viewModel.getPassengerCount() + " pax with points screen"
                PaymentMethod.CREDIT_CARD -> purchaseType + " purchased for "  + viewModel.getPassengerCount() + " pax with credit card screen"
                PaymentMethod.VOUCHER -> purchaseType + " purchased for "  + viewModel.getPassengerCount() + " pax with voucher screen with voucher type: " + viewModel.getRequiredVoucherType()
                else -> purchaseType + " purchased for "  + viewModel.getPassengerCount() + " pax with UNDEFINED screen"
            }
        else
            when (paymentMethod) {
                PaymentMethod.OBDARIO_PLUS_POINTS -> purchaseType + " purchased with points screen"
                PaymentMethod.CREDIT_CARD -> purchaseType + " purchased with credit card screen"
                else -> purchaseType + " purchased with voucher screen with voucher type: " + viewModel.getRequiredVoucherType()
            }
    }

    /**
     * The success page is skipped during card checkout, but the in-progress event is posted to the
     * bus in both cases.
     */
    private fun showSuccessFeedback(isWaitlist: Boolean) {
        if (!viewModel.payingViaCheckoutFlow) {
            GA.screen(upgradeSuccessAnalyticsScreenName(viewModel.selectedPaymentMethod, isWaitlist))

            val (feedbackTitle, feedbackDescription) =
                buildSuccessFeedbackTitleAndDescription(isWaitlist)
            val feedbackView =
                FeedbackView.purchaseSucceededView(context, feedbackTitle, feedbackDescription)

            viewSwitcher.showSubview(feedbackView, TopBar.DEFAULT_WITHOUT_BUTTONS)

            mainActivity.showingPurchaseFeedbackView = true
        }

        Event.bus.post(BusinessUpgradeInProgressEvent(flight, pfi))
    }

    /**
     * The listener fires after the next layout pass, fills in the banner prices from the view
     * model and then removes itself, so it runs only once per setupUi call.
     */
    private fun loadHeroInfo() {
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.businessUpgradeBannerInfo.updatePricesInfo(
                        viewModel.getRequiredValue(),
                        viewModel.getCurrency(),
                        viewModel.getRequiredPoints(),
                        false
                    )
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    /**
     * Builds the terms URL for the current app language, opens it in a browser and logs the click.
     */
    private fun openTermsAndConditionInBrowser() {
        val appLanguage = LanguageService.getCurrentAppLanguage()
        val url = Configuration.businessUpgradeTermsUrl(appLanguage)
        val uri = Uri.parse(url)
        Util.safeOpenURLInBrowser(context, uri)
        GA.screen("Clicked on external business upgrade terms and conditions link")
    }

    /**
     * Same steps as the terms link, using the travel-updates URL.
     */
    private fun openTravelUpdatesInBrowser() {
        val appLanguage = LanguageService.getCurrentAppLanguage()
        val url = Configuration.businessUpgradeUpdatesUrl(appLanguage)
        val uri = Uri.parse(url)
        Util.safeOpenURLInBrowser(context, uri)
        GA.screen("Clicked on external business upgrade travel updates link")
    }
}
