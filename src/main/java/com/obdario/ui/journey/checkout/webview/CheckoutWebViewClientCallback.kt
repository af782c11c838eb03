/*
 * The host implements these hooks for the checkout web client. They classify navigation URLs and
 * take over browser opens, deep links, page lifecycle, load errors and payment results.
 */
package com.obdario.ui.journey.checkout.webview

import android.net.Uri
import com.obdario.ui.journey.checkout.RedirectType

interface CheckoutWebViewClientCallback {
    fun navigateToBrowser(uri: String)

    fun openDeepLink(uri: Uri)
    fun getRedirectType(url: String): RedirectType?
    fun onReceivedErrorInWebView()
    fun onPageStartedInWebView()
    fun onPageFinishedInWebView()
    fun handleSuccessfulPayment()
    fun handleFailedPayment()
}
