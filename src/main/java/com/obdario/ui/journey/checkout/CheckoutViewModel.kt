/*
 * Drives a checkout screen that loads a payment redirect address for an order and then decides how
 * each address the page navigates to is handled. Construction starts the fetch, and checkoutUrl
 * moves from loading to either the address or an error. A failed request also sets
 * unableToRemoveUnpaidServices, which later picks the analytics screen for the load-failure
 * feedback. getRedirectType sorts navigated addresses using the whitelist service, and
 * setWhiteListCheckStatus can switch the whitelist part off. The remaining methods report
 * purchases and unsupported deep links to analytics and build the feedback models shown after a
 * success, a failure or a load error, each tagged by the screen the checkout came from.
 */
package com.obdario.ui.journey.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.CheckoutOrigin
import com.obdario.analytics.events.EcommerceEvent
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.domain.journey.checkout.CheckoutService
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.service.GA4EcommerceTrackingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * orderId and paymentData are sent with the redirect-address request and reused by purchase
 * tracking and the success feedback; checkoutService falls back to a new instance when the caller
 * passes none.
 */
class CheckoutViewModel(
    val orderId: OrderId,
    val paymentData: CreditCardPaymentData,
    val checkoutService: CheckoutService = CheckoutService(),
    private val whitelistUriService: WhitelistUriService,
    private val ecommerceTrackingService: GA4EcommerceTrackingService,
) : ViewModel() {

    /**
     * Starts in the loading state because init begins the fetch; the address is wrapped with
     * toConsumable before it is emitted as a result.
     */
    private val _checkoutUrl: MutableStateFlow<UiViewState<Consumable<String>>> =
        MutableStateFlow(UiViewState.loading())
    val checkoutUrl: StateFlow<UiViewState<Consumable<String>>> = _checkoutUrl

    var displayingFeedback: Boolean = false
    var initialPageLoadingCompleted: Boolean = false

    /**
     * Set only when the redirect request fails outright, not when it succeeds with no address;
     * nothing here clears it, and it selects the error screens in
     * buildFeedbackViewUiModelWhenUnableToLoadFlow.
     */
    var unableToRemoveUnpaidServices: Boolean = false
    /**
     * When false, every address that is not a deep link, a success or failure address, or a
     * blocked address is classed as WHITELISTED.
     */
    private var whiteListCheckEnabled = true

    /**
     * Runs once per instance, so a screen recreated while this ViewModel survives keeps the
     * current state instead of fetching again.
     */
    init {
        fetchCheckoutUrl()
    }

    private fun fetchCheckoutUrl() {
        viewModelScope.launch {
            checkoutService.loadCheckoutRedirectionUrl(paymentData, orderId)
                .onSuccess {
                    // A successful call with no address gets the same error message as a failure
                    // but leaves unableToRemoveUnpaidServices false, so the feedback uses the
                    // load-failure screens.
                    if (it == null) {
                        _checkoutUrl.emit(UiViewState.error(REDIRECT_URL_FETCHING_FAILED))
                    } else {
                        _checkoutUrl.emit(UiViewState.result(it.toConsumable()))
                    }
                }.onFailure {
                    // Set before the emit so anything reacting to this error state already sees
                    // the flag.
                    unableToRemoveUnpaidServices = true
                    _checkoutUrl.emit(UiViewState.error(REDIRECT_URL_FETCHING_FAILED))
                }
        }
    }

    /**
     * Checks are applied in a fixed order and the first match wins: an address that is both
     * blocked and whitelisted yields BLACKLISTED, and a success address is never checked against
     * the block list.
     */
    fun getRedirectType(
        url: String
    ): RedirectType {
        // Any address not starting with https, such as a custom app scheme, is classed as a deep
        // link before any other check.
        val deepLink = !url.startsWith("https")
        // A prefix match, so the success address may carry its own longer path or query
        // parameters, but does not match when it appears inside another page's query parameters.
        val validSuccessUrl: Boolean = url.startsWith("https://www.airline.example/success")
        // Same prefix rule as the success address.
        val validFailUrl: Boolean = url.startsWith("https://www.airline.example/fail")
        // Both service lookups run even when an earlier case wins; only the first true branch of
        // the when below decides the result.
        val blackListed = whitelistUriService.isUrlBlocked(url)
        val whiteListed = !whiteListCheckEnabled ||
                whitelistUriService.canOpenUrlInsideWebView(url)

        return when {
            deepLink -> RedirectType.DEEP_LINK
            validSuccessUrl -> RedirectType.SUCCESSFUL_PURCHASE
            validFailUrl -> RedirectType.FAILED_PURCHASE
            blackListed -> RedirectType.BLACKLISTED
            whiteListed -> RedirectType.WHITELISTED
            else -> RedirectType.OPEN_EXTERNAL
        }
    }

    /**
     * Only affects later getRedirectType calls; results already returned are not recomputed.
     */
    fun setWhiteListCheckStatus(status: Boolean) {
        whiteListCheckEnabled = status
    }

    fun trackUnsupportedDeepLinkInFirebase(uri: String) {
        FirebaseGA4Analytics.setCustomKey("UNSUPPORTED_DEEP_LINK", uri)
    }

    /**
     * Asks the whitelist service directly and ignores the whitelist switch, unlike
     * getRedirectType.
     */
    fun isUrlSafeToOpenInWebView(url: String): Boolean =
        whitelistUriService.isUrlSafeToOpenInWebView(url)

    /**
     * Always reported as a money payment on the checkout screen, with this ViewModel's order id.
     */
    fun trackPurchaseEvent(itemsForCheckout: ItemsForCheckout, travelClass: String?) {
        ecommerceTrackingService.trackPurchaseEvent(
            orderId = orderId,
            itemsForCheckout = itemsForCheckout,
            travelClass = travelClass,
            paymentType = EcommerceEvent.PaymentType.Money,
            screen = AnalyticConstants.GA4.Screen.Checkout,
        )
    }

    fun buildFeedbackViewUiModelWhenUnableToLoadFlow(
        originScreen: CheckoutOrigin,
    ): FeedbackViewUiModel =
        FeedbackViewUiModel(
            icon = AndroidImageResource(com.obdario.resources.R.drawable.ic_cross_round_filled),
            title = AndroidStringResource(com.obdario.R.string.checkout_flow_loading_problem_feedback_title),
            description = AndroidStringResource(com.obdario.R.string.checkout_flow_loading_problem_feedback_text),
            buttonText = AndroidStringResource(com.obdario.R.string.btn_ok),
            gaScreen = if (unableToRemoveUnpaidServices) {
                // The error screens apply when the redirect request itself failed. Otherwise, such
                // as after a successful request with no address, the load-failure screens below
                // are used.
                when (originScreen) {
                    CheckoutOrigin.Ancillary -> AnalyticConstants.GA4.Screen.AncillaryPurchaseError
                    CheckoutOrigin.Meal -> AnalyticConstants.GA4.Screen.PreorderMealError
                    CheckoutOrigin.TravelClassUpgrade -> AnalyticConstants.GA4.Screen.TravelClassUpgradeError
                    CheckoutOrigin.SeatSelection -> AnalyticConstants.GA4.Screen.SeatSelectionError
                }
            } else {
                when (originScreen) {
                    CheckoutOrigin.Ancillary -> AnalyticConstants.GA4.Screen.AncillaryCheckoutLoadFailure
                    CheckoutOrigin.Meal -> AnalyticConstants.GA4.Screen.PreorderMealLoadFailure
                    CheckoutOrigin.TravelClassUpgrade -> AnalyticConstants.GA4.Screen.TravelClassUpgradeLoadFailure
                    CheckoutOrigin.SeatSelection -> AnalyticConstants.GA4.Screen.SeatSelectionLoadFailure
                }
            }
        )

    fun buildFeedbackViewUiModelForSuccessfulPurchase(
        originScreen: CheckoutOrigin,
    ): FeedbackViewUiModel =
        FeedbackViewUiModel(
            icon = AndroidImageResource(com.obdario.resources.R.drawable.ic_checkmark_round_filled),
            title = paymentData.successFeedbackTitle,
            description = paymentData.successFeedbackDescription,
            buttonText = AndroidStringResource(com.obdario.R.string.btn_ok),
            gaScreen = when (originScreen) {
                CheckoutOrigin.Ancillary -> AnalyticConstants.GA4.Screen.AncillaryPurchaseSuccess
                CheckoutOrigin.Meal -> AnalyticConstants.GA4.Screen.PreorderMealSuccess
                CheckoutOrigin.TravelClassUpgrade -> AnalyticConstants.GA4.Screen.TravelClassUpgradeSuccess
                CheckoutOrigin.SeatSelection -> AnalyticConstants.GA4.Screen.SeatSelectionSuccess
            }
        )

    fun buildFeedbackViewUiModelForFailedPurchase(
        originScreen: CheckoutOrigin,
    ): FeedbackViewUiModel =
        FeedbackViewUiModel.buildPurchaseFailedModel(
            screen = when (originScreen) {
                CheckoutOrigin.Ancillary -> AnalyticConstants.GA4.Screen.AncillaryPurchaseFailure
                CheckoutOrigin.Meal -> AnalyticConstants.GA4.Screen.PreorderMealFailure
                CheckoutOrigin.TravelClassUpgrade -> AnalyticConstants.GA4.Screen.TravelClassUpgradeFailure
                CheckoutOrigin.SeatSelection -> AnalyticConstants.GA4.Screen.SeatSelectionFailure
            }
        )

    companion object {
        // Carried by both error states of checkoutUrl, so the message alone does not tell a failed
        // request from a missing address.
        const val REDIRECT_URL_FETCHING_FAILED = "Failed to fetch checkout url"
    }
}
