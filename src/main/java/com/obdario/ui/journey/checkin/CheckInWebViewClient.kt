/*
 * Hosts the check-in web pages. It blocks requests the whitelist service rejects and forwards
 * page-start and load-error events to its owner through nullable callbacks. After each page
 * finishes, it runs a script that reports the page's content class over the MobileCheckIn bridge.
 * After clear() the callbacks are null, so later events reach no one.
 */
package com.obdario.ui.journey.checkin

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.logger.Log

// Reports the class attribute of the page's 'BMain' element to the MobileCheckIn JS bridge
private const val GET_PAGE_CONTENT_CLASS_JAVASCRIPT_FUNCTION =
    "( function () { \n    var contentClassElement = document.getElementById('BMain');\n    var contentClass = contentClassElement ? contentClassElement.getAttribute('class') : undefined; \n    window.MobileCheckIn.pageContentClassChanged(contentClass); \n} \n) ()"

class CheckInWebViewClient(
    private val whitelistUriService: WhitelistUriService,
    private var doOnErrorReceived: (() -> Unit)?,
    private var doOnPageStarted: ((String) -> Unit)?
) : WebViewClient() {

    fun clear() {
        doOnErrorReceived = null
        doOnPageStarted = null
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val url = request?.url
        if ((url != null) && whitelistUriService.isSchemeOrUrlBlockedForWebView(url)) {
            Log.e("WEBVIEW:CheckIn: shouldInterceptRequest URL is not safe, request blocked: $url")
            // A plain-text response with a null body replaces the real resource, so the page
            // receives no content from the blocked URL.
            return WebResourceResponse("text/plain", "UTF-8", null)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        doOnPageStarted?.invoke(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        view.evaluateJavascript(
            GET_PAGE_CONTENT_CLASS_JAVASCRIPT_FUNCTION
        ) {
            // Result is not used
        }
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        // This older overload has no request, so every error it receives is reported.
        doOnErrorReceived?.invoke()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only main-frame errors trigger the callback, and so does a null request, since `!=
        // false` treats it as main frame. A failing image or script therefore does not mark the
        // whole page as failed.
        if (request?.isForMainFrame != false) {
            doOnErrorReceived?.invoke()
        }
    }
}
