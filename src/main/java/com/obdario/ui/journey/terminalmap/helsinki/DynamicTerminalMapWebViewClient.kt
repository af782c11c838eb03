/*
 * Guards and monitors the WebView that shows a dynamic terminal map. Every request is checked
 * against the whitelist service, and rejected ones are answered locally instead of being loaded.
 * Page completion and load errors are reported through two optional callbacks. Errors from URLs
 * containing an ignored fragment are dropped. After onDestroy clears both callbacks, later WebView
 * events do nothing.
 */
package com.obdario.ui.journey.terminalmap.helsinki

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.logger.Log

class DynamicTerminalMapWebViewClient(
    private val whitelistUriService: WhitelistUriService,
    private var doOnErrorReceived: (() -> Unit)?,
    private var doOnPageFinished: (() -> Unit)?
) : WebViewClient() {

    private val ignoredPaths: List<String> = listOf("hotjar")

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val requestUrl = request?.url
        if (requestUrl != null && whitelistUriService.isSchemeOrUrlBlockedForWebView(requestUrl)) {
            Log.e("WEBVIEW:TerminalMap: shouldInterceptRequest URL is not safe, request blocked: $requestUrl")
            // The null body ends the request without falling through to the default handling.
            return WebResourceResponse("text/plain", "UTF-8", null)
        }

        return super.shouldInterceptRequest(view, request)
    }

    fun onDestroy() {
        doOnErrorReceived = null
        doOnPageFinished = null
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    override fun onPageFinished(view: WebView?, url: String?) {
        doOnPageFinished?.invoke()
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        val url = request?.url?.path
        // A null request counts as main frame, so only subresource errors are skipped here.
        if (request?.isForMainFrame != false && !shouldIgnorePath(url)) {
            doOnErrorReceived?.invoke()
        }
    }

    override fun onReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
        // The older callback has no frame information, so only the path filter applies.
        if (!shouldIgnorePath(failingUrl)) {
            doOnErrorReceived?.invoke()
        }
    }

    private fun shouldIgnorePath(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // Matching is case-insensitive on the whole string, so "/js/HotJar.min.js" is ignored.
        return ignoredPaths.any { url.lowercase().contains(it) }
    }
}
