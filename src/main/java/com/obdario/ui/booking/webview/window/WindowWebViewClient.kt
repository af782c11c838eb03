/*
 * Guards a WebView window and sends its navigations elsewhere. Each resource request is checked
 * with WhitelistUriService, and a blocked one is answered locally instead of going to the network.
 * Each navigation the page tries to make opens in a Custom Tab with the app's toolbar colour. The
 * two overrides share no state, and the WebView calls each one on its own.
 */
package com.obdario.ui.booking.webview.window

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.obdario.R
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.logger.Log

class WindowWebViewClient(
    private val whitelistUriService: WhitelistUriService,
) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url: Uri? = request?.url

        // Blocked requests are answered with an empty response instead of being loaded
        return if(url != null && whitelistUriService.isSchemeOrUrlBlockedForWebView(url)) {
            Log.e("WEBVIEW:Window: shouldInterceptRequest URL is not safe, request blocked: $url")
            // The null data stream gives the page an empty body, so the blocked resource fails to
            // load without any network traffic.
            WebResourceResponse("text/plain", "UTF-8", null)
        } else {
            // Allowed requests, and requests without a URL, go to the default handling, which lets
            // the WebView load them normally.
            super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.let { webview ->
            val intent = CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams
                        .Builder()
                        .setToolbarColor(
                            ContextCompat.getColor(webview.context, R.color.nordicBlue900)
                        ).build()
                ).build()
            intent.launchUrl(webview.context, request.url)
        }

        // Returning true stops the WebView from loading the URL itself. So a link never opens in
        // this window, and every link goes to the Custom Tab.
        return true
    }

}
