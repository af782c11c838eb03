/*
 * Drives CheckoutViewModel against the intercepted backend. The test stores an order, builds the
 * view model from real services plus one tracking service taken from the Koin graph, and waits for
 * the checkout URL to arrive. It then checks how redirect URLs are classified against the
 * request's success and fail addresses.
 */
package com.obdario.ui.journey.checkout

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.data.checkout.model.CheckoutServiceName
import com.obdario.data.checkout.model.MobileOneUpgradeRequest
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.domain.journey.checkout.CheckoutService
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.service.RemoteConfService
import com.obdario.ui.journey.JourneyTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    /**
     * Only the one-upgrade checkout path for ORDER1 is answered; any other path gets a 404.
     */
    @Before
    fun startApp() = JourneyTestApp.start { path ->
        if ("one-upgrade/upgrade/ORDER1" in path) """{"checkoutRedirectionUrl": "https://pay.test/page"}""" else null
    }

    @After
    fun stopApp() = JourneyTestApp.stop()

    @Test
    fun checkoutOpensThePaymentPageAndKnowsWhenThePaymentReturns() {
        // The order is stored first because the checkout request must carry its passenger's last
        // name, Traveller.
        JourneyTestApp.storeOrder(JourneyTestApp.order("ORDER1"))
        val request = MobileOneUpgradeRequest(email = "test@example.com", languageCodeAndCountry = "en_GB", flights = emptyList())
        // ANCILLARY names the checkout service; the two static texts are passed through and are
        // not asserted here.
        val paymentData = CreditCardPaymentData(request, StaticStringResource("Paid"), StaticStringResource("Done"), CheckoutServiceName.ANCILLARY)

        val viewModel = CheckoutViewModel(
            orderId = OrderId("ORDER1"),
            paymentData = paymentData,
            checkoutService = CheckoutService(),
            whitelistUriService = WhitelistUriService(RemoteConfService, FirebaseGA4Analytics),
            ecommerceTrackingService = GlobalContext.get().get(),
        )
        // Returns once the URL state is a Result, or after five seconds, in which case the
        // assertions below fail.
        JourneyTestApp.awaitUntil { viewModel.checkoutUrl.value is UiViewState.Result }

        // The upgrade's checkout is asked for with the stored order's last name, and its page opens.
        assertTrue(JourneyTestApp.requests.toString(), JourneyTestApp.requests.single().contains("one-upgrade/upgrade/ORDER1?lastName=Traveller"))
        assertEquals("https://pay.test/page", (viewModel.checkoutUrl.value as UiViewState.Result).data?.value)
        // The payment page comes back to the addresses the request gave it.
        assertEquals(RedirectType.SUCCESSFUL_PURCHASE, viewModel.getRedirectType(request.paymentSuccessUrl + "?order=ORDER1"))
        // The fail address on its own, with no query, maps to a failed purchase.
        assertEquals(RedirectType.FAILED_PURCHASE, viewModel.getRedirectType(request.paymentFailUrl))
        // A payment page that names the return address in its query is still the payment page, not its outcome.
        assertEquals(RedirectType.WHITELISTED, viewModel.getRedirectType("https://payment.airline.example/checkout/PAY-1?returnUrl=" + request.paymentSuccessUrl))
        // A non-web scheme is treated as a deep link.
        assertEquals(RedirectType.DEEP_LINK, viewModel.getRedirectType("airline://trips"))
    }
}
