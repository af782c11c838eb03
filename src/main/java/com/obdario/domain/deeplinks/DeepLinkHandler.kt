/*
 * Maps an incoming deep link Uri to a DeepLink value, choosing the variant by matching the host
 * without regard to case. parse first cuts the link at its first ';', then reads path segments or
 * query parameters for that host. An unknown host, a missing order id or a rejected checkout URL
 * yields DeepLink.MainDefault.
 */
package com.obdario.domain.deeplinks

import android.net.Uri
import androidx.core.net.toUri

import com.obdario.domain.deeplinks.model.DeepLink
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log

import org.koin.core.annotation.Factory

@Factory
class DeepLinkHandler(
    private val whitelistUriService: WhitelistUriService
) {

    fun parse(deepLinkUri: Uri): DeepLink {

        // Drops everything from the first ';' to the end of the link.
        val uri = deepLinkUri.cleanDeepLinkIntentUri()
        // A null host matches no branch and so ends in MainDefault.
        val host = uri.host
        return when {
            host.equals(DEEPLINK_ORMB_HOST, ignoreCase = true) -> {
                getPathSegment(uri, 0)?.let {
                    DeepLink.CheckIn(OrderId(it))
                } ?: DeepLink.MainDefault
            }

            host.equals(DEEPLINK_ADD_JOURNEY_HOST, ignoreCase = true) -> {
                // lastName is optional, so a one-segment path still builds AddJourney with a null
                // last name.
                val orderId = getPathSegment(uri, 0)
                val lastName = getPathSegment(uri, 1)
                orderId?.let {
                    DeepLink.AddJourney(OrderId(it), lastName)
                } ?: DeepLink.MainDefault
            }

            host.equals(DEEPLINK_PAYMENT_HOST, ignoreCase = true) -> {
                val checkoutUrl = uri.getQueryParameter("checkoutUrl")
                // The checkout URL is used only when it is present and WhitelistUriService
                // approves it for a WebView.
                if (checkoutUrl != null && whitelistUriService.isUrlSafeToOpenInWebView(checkoutUrl)) {
                    DeepLink.Payment(checkoutUrl)
                } else {
                    DeepLink.MainDefault
                }
            }

            host.equals(DEEPLINK_AUTH_HOST, ignoreCase = true) -> {
                val state = uri.getQueryParameter("state")
                val authCode = uri.getQueryParameter("code")
                // Both values may be null and are passed on as they are, so this branch never
                // falls back to MainDefault.
                DeepLink.Auth(state, authCode)
            }

            else -> DeepLink.MainDefault
        }
    }

    private fun Uri.cleanDeepLinkIntentUri(): Uri {
        val data = this.toString()
        val badSchemeIndex = data.indexOfFirst { it == ';' }
        val length = data.length
        // With no ';' the same Uri is returned without being reparsed.
        if (badSchemeIndex < 0) return this
        return data.replaceRange(badSchemeIndex, length, "").toUri()
    }

    private fun getPathSegment(deepLinkUri: Uri?, index: Int): String? {
        Log.d("getPathSegment(deepLinkUri: $deepLinkUri, $index)")
        // For example, the path "/ABC" with index 1 gives segments ["ABC"], and since size 1 is
        // not above 1 the result is null.
        return deepLinkUri?.pathSegments?.take(index + 1)?.let { segments ->
            if (segments.size > index) segments[index] else null
        }
    }

    companion object {
        private const val DEEPLINK_ORMB_HOST = "checkin"
        private const val DEEPLINK_ADD_JOURNEY_HOST = "addjourney"
        private const val DEEPLINK_PAYMENT_HOST = "payment"
        private const val DEEPLINK_AUTH_HOST = "auth"
    }
}
