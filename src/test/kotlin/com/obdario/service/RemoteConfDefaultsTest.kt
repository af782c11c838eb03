/*
 * Checks the default remote-config values as seen through WhitelistUriService and
 * RemoteConfService. FirebaseApp is initialised in @Before, ahead of any service use. The first
 * test covers which web-view URLs count as booking pages, which may open inside the web view, and
 * which are blocked. The second test pins the exact text and parameter order of two generated
 * booking links.
 */
package com.obdario.service

import com.google.firebase.FirebaseApp
import com.obdario.domain.deeplinks.WhitelistUriService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RemoteConfDefaultsTest {

    @Before
    fun startFirebase() {
        // Uses the Robolectric application as context and runs again before every test.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun webViewsOpenTheAirlinesAndPaymentPagesAndBlockOnlyTheListedOnes() {
        val whitelist = WhitelistUriService()
        // The booking page carries the hide-hamburger-menu query parameter and is still expected
        // to be recognised as a booking URL and not blocked.
        val booking = "https://www.airline.example/en/booking?hide-hamburger-menu=true"

        assertTrue(whitelist.isBookingUrl(booking))
        assertFalse(whitelist.isUrlBlocked(booking))
        assertTrue(whitelist.canOpenUrlInsideWebView("https://payment.airline.example/pay?session=S1"))
        assertFalse(whitelist.canOpenUrlInsideWebView("https://news.elsewhere.example/"))
        // Blocking is per listed URL: the booking page above is not blocked, while this logout
        // path is.
        assertTrue(whitelist.isUrlBlocked("https://auth.example/cas/logout"))
    }

    @Test
    fun bookingPagesAreFormattedWithLanguageReferenceAndLastNameInThatOrder() {
        // The language argument becomes the second half of the locale path segment ("en" gives
        // fi-en). The two methods take their arguments in different orders: reference, name,
        // language here, and language first for the check-in link. The check-in link also has no
        // campaign parameter.
        assertEquals(
            "https://www.airline.example/fi-en/manage?recLoc=KX4P2Q&lastName=Virtanen" +
                "&utm_source=obdario-app&utm_medium=app-webview&utm_campaign=manage-booking",
            RemoteConfService.getManageBookingUrl("KX4P2Q", "Virtanen", "en")
        )
        assertEquals(
            "https://www.airline.example/fi-fi/check-in?recLoc=KX4P2Q&lastName=VIRTANEN" +
                "&utm_source=obdario-app&utm_medium=app-webview",
            RemoteConfService.getNonSchengenUrl("fi", "KX4P2Q", "VIRTANEN")
        )
    }
}
