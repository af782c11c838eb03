/*
 * Steers the checkout WebView and reports back to its callback. It blocks resource requests that
 * the whitelist service rejects. It asks the callback to classify each navigation and acts on the
 * returned redirect type. It also reports page start, page finish and known load errors. The
 * callback is a nullable var set at construction or through the setter; without one, every
 * navigation is cancelled and events go nowhere. Both error overloads apply the same rule.
 */
package com.obdario.ui.journey.checkout.webview

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.ktx.ui.views.isKnownError
import com.obdario.ktx.ui.views.knownWebViewErrorCode
import com.obdario.logger.Log
import com.obdario.ui.common.widgets.webview.IObdarioWebViewClient
import com.obdario.ui.journey.checkout.RedirectType

class CheckoutWebViewClient(
    private val whitelistUriService: WhitelistUriService,
    private var callback: CheckoutWebViewClientCallback?
) : WebViewClient(), IObdarioWebViewClient {

    fun setWebViewClientCallback(callback: CheckoutWebViewClientCallback?) {
        this.callback = callback
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val url = request?.url
        // A blocked URL gets an empty plain-text response with no body, so the resource never
        // loads; any other request falls to the default, which lets WebView fetch it normally.
        if (url != null && whitelistUriService.isSchemeOrUrlBlockedForWebView(url)) {
            Log.e("WEBVIEW:Checkout: shouldInterceptRequest URL is not safe, request blocked: $url")
            return WebResourceResponse("text/plain", "UTF-8", null)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        if (url != null) {
            // The callback alone classifies the URL; returning true below cancels the WebView's
            // own load, while false lets it proceed.
            val redirectType = callback?.getRedirectType(url)
            if (redirectType != null) {
                Log.d("WEBVIEW:Checkout: shouldOverrideUrlLoading URL=$url")
                when (redirectType) {
                    RedirectType.OPEN_EXTERNAL -> {
                        callback?.navigateToBrowser(url)
                        return true
                    }

                    RedirectType.SUCCESSFUL_PURCHASE -> {
                        callback?.handleSuccessfulPayment()
                        return true
                    }

                    RedirectType.FAILED_PURCHASE -> {
                        callback?.handleFailedPayment()
                        return true
                    }

                    RedirectType.DEEP_LINK -> {
                        callback?.openDeepLink(url.toUri())
                        return true
                    }

                    // Blacklisted URLs are swallowed without any callback, so the page stays where
                    // it is.
                    RedirectType.BLACKLISTED -> return true

                    // Only whitelisted URLs are allowed to load inside the WebView itself.
                    RedirectType.WHITELISTED -> return false
                }
            }
        }
        // This is reached when the URL is null, no callback is set or the callback returns no
        // type, and the navigation is cancelled.
        return true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Log.e("WEBVIEW:Checkout: ReceivedError on WebView. ERROR CODE is ${error?.errorCode}")
        Log.e("WEBVIEW:Checkout: description is ${error?.description}")
        Log.e("WEBVIEW:Checkout: failingUrl is ${request?.url}")
        // Only a known error on a URL that is not whitelisted reaches the callback; other errors
        // are just logged.
        if (error != null && error.isKnownError()) {
            val url = request?.url?.toString()
            if (!isErrorUrlWhiteListed(url)) callback?.onReceivedErrorInWebView()
        }
    }

    /**
     * This is the older WebView entry point, and it applies the same rule as the request-based
     * overload above.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        Log.e("WEBVIEW:Checkout: ReceivedError on WebView. ERROR CODE is $errorCode")
        Log.e("WEBVIEW:Checkout: description is $description")
        Log.e("WEBVIEW:Checkout: failingUrl is $failingUrl")
        if (errorCode.knownWebViewErrorCode() && !isErrorUrlWhiteListed(failingUrl)) {
            callback?.onReceivedErrorInWebView()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.d("WEBVIEW:Checkout: onPageStarted URL=$url")
        callback?.onPageStartedInWebView()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Log.d("WEBVIEW:Checkout: onPageFinished URL=$url")
        callback?.onPageFinishedInWebView()
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        Log.d("WEBVIEW: onReceivedHttpAuthRequest")
        // Every HTTP auth challenge is answered with the same fixed credentials, whatever the host
        // or realm.
        handler?.proceed("<HTTP_AUTH_USER>", "<HTTP_AUTH_PASSWORD>")
    }
}
