/*
 * Sorts WebView load errors by code, so callers can tell page-level failures from errors of single
 * resources.
 */
package com.obdario.ktx.ui.views

import android.webkit.WebResourceError
import android.webkit.WebViewClient

/**
 * The WebView error codes that mean the page could not load at all (no network, no host, a
 * failed connection or handshake), as against errors of single resources that the page survives.
 */
fun Int.knownWebViewErrorCode(): Boolean = this in setOf(
    WebViewClient.ERROR_HOST_LOOKUP,
    WebViewClient.ERROR_CONNECT,
    WebViewClient.ERROR_TIMEOUT,
    WebViewClient.ERROR_IO,
    WebViewClient.ERROR_FAILED_SSL_HANDSHAKE,
)

/**
 * The same test applied to a WebResourceError through its errorCode.
 */
fun WebResourceError.isKnownError(): Boolean = errorCode.knownWebViewErrorCode()
