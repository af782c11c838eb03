/*
 * Guards navigation and reports page state for the booking WebView. Every resource request is
 * checked against the whitelist service, and blocked ones get an empty response. Top-level
 * navigations go through shouldOverrideUrlLoading, which routes URLs by scheme and whitelist: some
 * to deep-link handling, some to the browser and some into the WebView. Known main-frame load
 * errors are logged, sent to analytics and reported to the callback with an offline flag. A 403
 * response is only sent to analytics.
 */
package com.obdario.ui.booking.webview

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.ktx.ui.views.knownWebViewErrorCode
import com.obdario.logger.Log
import com.obdario.ui.common.widgets.webview.IObdarioWebViewClient

class BookingWebViewClient(

    private var callback: BookingWebViewClientCallback?,
    private val whitelistUriService: WhitelistUriService
) : WebViewClient(), IObdarioWebViewClient {

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val url = request?.url

        if (url != null && whitelistUriService.isSchemeOrUrlBlockedForWebView(url)) {
            Log.e("WEBVIEW: shouldInterceptRequest URL is not safe, request blocked: $url")
            // A response with a null data stream gives the page an empty body instead of the real
            // resource.
            return WebResourceResponse("text/plain", "UTF-8", null)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        Log.e("WEBVIEW: ReceivedError on WebView. ERROR CODE is ${error?.errorCode}")
        Log.e("WEBVIEW: description is ${error?.description}")
        Log.e("WEBVIEW: failingUrl is ${request?.url}")

        FirebaseGA4Analytics.trackException(
            Throwable(
                "WEBVIEW: failingUrl is ${request?.url} ${error?.errorCode} - ${error?.description}"
            )
        )

        // A null request yields the string "null" here, but the main-frame check below already
        // rules that case out.
        val url = request?.url.toString()

        // Only main-frame failures with a code accepted by knownWebViewErrorCode reach the
        // callback, so a failed image or script never triggers the error handling.
        if (error != null && request?.isForMainFrame == true && error.errorCode.knownWebViewErrorCode()) {
            if (!isErrorUrlWhiteListed(url)) {
                callback?.onReceivedErrorInWebView(isDeviceOffline(error.errorCode))
            }
        }
    }

    /**
     * Older overload with no request object, so it cannot tell the main frame from a sub-resource
     * and reports any known error code.
     */
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        Log.e("WEBVIEW: ReceivedError on WebView. ERROR CODE is $errorCode")
        Log.e("WEBVIEW: description is $description")
        Log.e("WEBVIEW: failingUrl is $failingUrl")

        FirebaseGA4Analytics.trackException(Throwable("WEBVIEW: failingUrl is $failingUrl $errorCode -  $description"))

        if (errorCode.knownWebViewErrorCode()) {
            if (!isErrorUrlWhiteListed(failingUrl)) {
                callback?.onReceivedErrorInWebView(isDeviceOffline(errorCode))
            }
        }
    }

    /**
     * Reports 403 responses to Firebase analytics.
     */
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {

        if (errorResponse != null) {
            if (errorResponse.statusCode == 403) {
                FirebaseGA4Analytics.trackException(
                    Throwable(
                        "WEBVIEW: failingUrl is " +
                            "${request?.url} " +
                            "${errorResponse.statusCode} -  " +
                            "${errorResponse.data}"
                    )
                )
            }
        }
        // The default handling runs for every status, after the optional analytics report.
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.d("WEBVIEW: onPageStarted URL: $url")
        callback?.onPageStartedInWebView()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Log.d("WEBVIEW: onPageFinished URL: $url")
        callback?.onPageFinishedInWebView()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Log.v("WEBVIEW: shouldOverrideUrlLoading URL from request: ${request?.url} ")

        // With no URL or no view, the method falls through to true and cancels the load.
        if (request?.url != null && view != null) {
            val url = request.url.toString()

            // Order matters: scheme first, then block list, then the whitelist switch, then the
            // whitelist itself. A null scheme is checked as an empty string. A URL that
            // isSchemeNotHttps accepts is handed to deep-link handling and then cancelled.
            if (whitelistUriService.isSchemeNotHttps(request.url.scheme ?: "")) {
                // URL loaded with non-https scheme
                callback?.tryToOpenDeepLinkFromWebView(url)
            } else if (whitelistUriService.isUrlBlocked(url)) {
                // URL is blocked
                return true
            } else if (callback?.isWhiteListCheckEnabled() == false) {
                // If we don't want to check whiteList we are going to open url in webView.
                return false
            } else {
                if (whitelistUriService.canOpenUrlInsideWebView(url)) {
                    // return false to load it in WebView
                    return false
                } else {
                    // URL leads outside this app
                    callback?.openUrlInBrowser(url)
                }
            }
        }

        // Reached after a deep-link or browser hand-off, so the WebView itself never loads those
        // URLs.
        return true
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        Log.d("WEBVIEW: onReceivedHttpAuthRequest host: $host")
        handler?.proceed("", "")
    }

    fun setCallback(callback: BookingWebViewClientCallback?) {
        this.callback = callback
    }

    private fun isDeviceOffline(errorCode: Int): Boolean {
        // Only a failed host lookup counts as offline; timeouts and other known codes report
        // false.
        return errorCode == ERROR_HOST_LOOKUP
    }
}
