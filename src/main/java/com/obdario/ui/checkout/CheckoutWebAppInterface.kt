/*
 * Handles calls from page JavaScript in the checkout WebView: back navigation, back-button state
 * during processing, and a whitelist flag the host reads.
 */
package com.obdario.ui.checkout

import android.content.Context
import android.webkit.JavascriptInterface
import com.obdario.MainActivity
import com.obdario.extensions.setBackButtonState
import com.obdario.extensions.setExternalCheckoutPageStatus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class CheckoutWebAppInterface(val context: Context) {

    var whiteListCheckEnabled = true
        private set

    @JavascriptInterface
    fun goBack() {
        // JavaScript interface calls arrive off the main thread, so onBackPressed is posted to the
        // UI thread, and the cast throws unless context is a MainActivity.
        doAsync {
            uiThread {
                (context as MainActivity).onBackPressed()
            }
        }
    }

    @JavascriptInterface
    fun processingStarted() {
        context.setBackButtonState(true)
    }

    @JavascriptInterface
    fun processingEnded() {
        context.setBackButtonState(false)
    }

    @JavascriptInterface
    fun setWhiteListEnabled(value: Boolean) {
        // Turning the check off marks the checkout page as external, and turning it on clears that
        // mark.
        whiteListCheckEnabled = value
        context.setExternalCheckoutPageStatus(!value)
    }

    @JavascriptInterface
    fun isBackButtonShown(): Boolean = true

    @JavascriptInterface
    fun isMenuButtonShown(): Boolean = false
}
