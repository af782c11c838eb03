/*
 * Drives the checkout web flow by fetching a checkout redirection URL and sorting navigation URLs
 * into redirect types. Each resume starts a fetch that publishes ONGOING, then either stores
 * checkoutUrl and publishes COMPLETED or publishes FAILED, so readers should take checkoutUrl once
 * COMPLETED arrives. Detaching clears the disposable bag, which drops the result of any fetch
 * still in flight. redirectType checks the scheme and the localhost result prefixes before it
 * consults the remote-config block and allow lists.
 */
package com.obdario.ui.checkout

import com.obdario.backend.checkout.CheckoutService
import com.obdario.backend.checkout.CheckoutUrlResponse
import com.obdario.extensions.onBackground
import com.obdario.model.booking.BookingSummaryInterface
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.service.RemoteConfServiceInterface
import com.obdario.ui.checkout.CheckoutUrlFetchStatus.*
import com.obdario.ui.checkout.RedirectType.*
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject

class CheckoutFlowViewModel(private val pfi: PassengerFlightInfo,
                            private val booking: BookingSummaryInterface,
                            private val requestPayload: JSONObject,
                            private val remoteConfService: RemoteConfServiceInterface,
                            private val checkoutService: CheckoutService) {

    var checkoutUrl: String? = null
        private set
    /**
     * BehaviorSubject replays the latest status, so a view that subscribes after a fetch has
     * started still receives its current state.
     */
    val checkoutUrlFetchStatusSubject = BehaviorSubject.create<CheckoutUrlFetchStatus>()
    var initialPageLoadingCompleted = false
    var displayingFeedback = false
    private val disposeBag = CompositeDisposable()

    // data access
    private fun getAllowedUrls() = remoteConfService.getCheckoutWhiteListUrls()
    private fun getBlockedUrls() = remoteConfService.getCheckoutBlackListedUrls()

    // checkout flow lifecycle
    fun onViewResumed() {
        fetchCheckoutUrl()
    }

    fun onViewDetached() {
        // clear, unlike dispose, leaves the bag usable, so the next onViewResumed can add a new
        // subscription.
        disposeBag.clear()
    }

    /**
     * When client user navigates in the web flow, a following redirection type is enabled.
     * Default strategy is to check if the URL starts with https, if checkWhitelist is enabled whitelist logic is used
     * If no exceptions is detected the default strategy is used and function returns OPEN_EXTERNAL
     */
    fun redirectType(url: String, checkWhiteList: Boolean): RedirectType = when {
        // Any URL not starting with https, plain http included, becomes a deep link before any
        // list is checked.
        !url.startsWith("https") -> {
            DEEP_LINK
        }
        // The result prefixes are tested before the block list, so a list entry can never hide a
        // purchase outcome.
        url.startsWith("https://localhost/success") -> {
            SUCCESSFUL_PURCHASE
        }
        url.startsWith("https://localhost/fail") -> {
            FAILED_PURCHASE
        }
        (blackListedUrl(url)) -> {
            BLACKLISTED
        }
        // With checkWhiteList false, every remaining https URL is WHITELISTED, so OPEN_EXTERNAL is
        // never returned.
        !checkWhiteList || whiteListedUrl(url) -> {
            WHITELISTED
        }
        else -> {
            OPEN_EXTERNAL
        }
    }

    private fun whiteListedUrl(url: String): Boolean {
        // An entry matches only as a case-insensitive prefix right after the scheme, so a
        // subdomain placed in front of it does not match.
        getAllowedUrls().forEach { urlSubStr ->
            if (url.startsWith("https://$urlSubStr", true) || url.startsWith("http://$urlSubStr", true)) return true
        }
        return false
    }

    private fun blackListedUrl(url: String): Boolean {
        getBlockedUrls().forEach { urlSubStr ->
            if (url.startsWith("https://$urlSubStr", true) || url.startsWith("http://$urlSubStr", true)) return true
        }
        return false
    }

    fun fetchCheckoutUrl() {
        notifyCheckoutUrlFetchStatusChange(ONGOING)

        checkoutService.fetchCheckoutUrl(booking.getTypedRecloc(), pfi, requestPayload)
            .onBackground()
            .subscribe { response, throwable ->
                handleCheckoutUrlFetchResponse(response, throwable)
            }
            .addTo(disposeBag)
    }

    private fun handleCheckoutUrlFetchResponse(response: CheckoutUrlResponse?, throwable: Throwable?) {
        // A null response without an error also reports FAILED.
        if (response != null && throwable == null) {
            checkoutUrl = response.checkoutRedirectionUrl
            notifyCheckoutUrlFetchStatusChange(COMPLETED)
        } else {
            notifyCheckoutUrlFetchStatusChange(FAILED)
        }
    }

    private fun notifyCheckoutUrlFetchStatusChange(status: CheckoutUrlFetchStatus) = checkoutUrlFetchStatusSubject.onNext(status)
}
