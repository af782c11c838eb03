/*
 * Turns an incoming deep-link Uri into an ObdarioDeepLink. The uri is first cut at its first ';',
 * then its host, matched case-insensitively, picks check-in, add-journey or payment. Path segments
 * supply the order id and last name, and the payment case accepts its checkoutUrl query parameter
 * only when WhitelistUriService approves it for a WebView. A missing order id, a rejected url or
 * an unknown host yields MainDefault.
 */
package com.obdario.domain.deeplinks

import android.net.Uri
import com.obdario.domain.deeplinks.model.ObdarioDeepLink
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log

class DeepLinksService(
    private val whitelistUriService: WhitelistUriService,
) {
    fun parseDeepLink(deepLinkUri: Uri): ObdarioDeepLink {
        val uri = deepLinkUri.cleanDeepLinkIntentUri()

        when {
            uri.host?.equals(CHECK_IN_HOST, ignoreCase = true) == true -> {
                // getPathSegment returns null when the path has too few segments, so a checkin
                // link with no path yields MainDefault.
                val orderId = uri.getPathSegment(0)?.let { OrderId(value = it) }
                return if (orderId != null) ObdarioDeepLink.CheckIn(orderId) else ObdarioDeepLink.MainDefault
            }
            uri.host?.equals(ADD_JOURNEY_HOST, ignoreCase = true) == true -> {
                val orderId = uri.getPathSegment(0)?.let { OrderId(value = it) }
                // The last name is optional: AddJourney keeps a null lastName when the second
                // segment is missing.
                val lastName = uri.getPathSegment(1)
                return if (orderId != null) ObdarioDeepLink.AddJourney(orderId, lastName) else ObdarioDeepLink.MainDefault
            }
            uri.host?.equals(PAYMENT_HOST, ignoreCase = true) == true -> {
                val checkoutUrl = uri.getQueryParameter("checkoutUrl")
                val hasCheckoutUrl = checkoutUrl != null && whitelistUriService.isUrlSafeToOpenInWebView(checkoutUrl)
                // checkoutUrl is non-null whenever hasCheckoutUrl is true; orEmpty only satisfies
                // the nullable type.
                return if (hasCheckoutUrl) ObdarioDeepLink.Payment(checkoutUrl = checkoutUrl.orEmpty()) else ObdarioDeepLink.MainDefault
            }
        }
        return ObdarioDeepLink.MainDefault
    }

    companion object {
        private const val CHECK_IN_HOST = "checkin"
        private const val ADD_JOURNEY_HOST = "addjourney"
        private const val PAYMENT_HOST = "payment"
    }

    /*
    * Drops everything from the first ';' to the end of the uri.
    * The uri is returned unchanged when there is no ';'.
    */
    private fun Uri.cleanDeepLinkIntentUri(): Uri {
        fun indexOf(str: String, c: Char): Int {
            val strLen = str.length
            for (i in 0 until strLen) {
                if (str[i] == c) return i
            }
            return -1
        }

        val uriString = toString()
        val indexOfFirstSemicolon = indexOf(uriString, ';')
        val uriStringLength = uriString.length
        return if (indexOfFirstSemicolon < 0) {
            this
        } else {
            Uri.parse(uriString.replaceRange(indexOfFirstSemicolon, uriStringLength, "").toString())
        }
    }

    private fun Uri?.getPathSegment(index: Int): String? {
        Log.d("getPathSegment(deepLinkUri: $this, $index)")
        return this?.pathSegments?.let { segments ->
            return if (segments.size > index) {
                segments[index]
            } else {
                null
            }
        }
    }
}
