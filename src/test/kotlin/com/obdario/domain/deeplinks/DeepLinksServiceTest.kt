/*
 * Parses obdario deep links with DeepLinksService. Check-in and add-journey links become typed
 * links carrying the order. A link that lacks its order, or a payment link whose checkout URL is
 * off the trusted payment host, falls back to MainDefault.
 */
package com.obdario.domain.deeplinks

import android.net.Uri
import com.google.firebase.FirebaseApp
import com.obdario.domain.deeplinks.model.ObdarioDeepLink
import com.obdario.domain.order.model.OrderId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeepLinksServiceTest {

    /**
     * WhitelistUriService is what the payment branch relies on to accept or refuse the checkout
     * URL's host.
     */
    private val service = DeepLinksService(WhitelistUriService())

    @Test
    fun checkInAndAddJourneyLinksCarryTheOrder() {
        assertEquals(
            ObdarioDeepLink.CheckIn(OrderId("ABC123")),
            service.parseDeepLink(Uri.parse("obdario://checkin/ABC123"))
        )
        assertEquals(
            ObdarioDeepLink.AddJourney(OrderId("ABC123"), "Virtanen"),
            service.parseDeepLink(Uri.parse("obdario://addjourney/ABC123/Virtanen"))
        )
        // A check-in link with no order segment cannot build CheckIn, so it falls back to
        // MainDefault.
        assertEquals(ObdarioDeepLink.MainDefault, service.parseDeepLink(Uri.parse("obdario://checkin")))
    }

    @Test
    fun aPaymentLinkReopensTheCheckoutOnlyOnTheTrustedPaymentPage() {
        // Firebase is initialized in this test only, before any payment link is parsed.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val checkoutUrl = "https://payment.airline.example/pay?session=S1"

        // The checkout URL is percent-encoded into the query parameter and must come back decoded
        // to the same string.
        assertEquals(
            ObdarioDeepLink.Payment(checkoutUrl),
            service.parseDeepLink(Uri.parse("obdario://payment?checkoutUrl=" + Uri.encode(checkoutUrl)))
        )
        // The same kind of link with a checkout URL on another host yields MainDefault instead of
        // Payment.
        assertEquals(
            ObdarioDeepLink.MainDefault,
            service.parseDeepLink(Uri.parse("obdario://payment?checkoutUrl=" + Uri.encode("https://pay.elsewhere.example/pay")))
        )
    }
}
