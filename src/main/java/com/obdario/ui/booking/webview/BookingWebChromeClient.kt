/*
 * Handles browser-chrome requests from the booking WebView: pop-up windows, confirm dialogs,
 * camera permission and file pickers. Each request is offered to an optional
 * BookingWebChromeClientCallback, and falls back to default WebChromeClient handling when the
 * callback is absent or declines. Pop-ups get a fresh WebView guarded by WindowWebViewClient with
 * the same whitelist service. Answers that arrive later from the callback are posted to the UI
 * thread before they reach the WebView.
 */
package com.obdario.ui.booking.webview

import android.net.Uri
import android.os.Message
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.ktx.ui.kotlin.runOnUiThread
import com.obdario.logger.Log
import com.obdario.ui.booking.webview.window.WindowWebViewClient

class BookingWebChromeClient(
    private val whitelistUriService: WhitelistUriService,
    private var callback: BookingWebChromeClientCallback?
) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        Log.d("WEBVIEW: onCreateWindow(isDialog=$isDialog, isUserGesture=$isUserGesture)")

        // Only open new windows that were triggered by a user gesture.
        if (!isUserGesture) {
            // Returning false tells the WebView that no window was created.
            return false
        }

        callback?.onNewWindowCreated()

        // We will create a new WebView and send it back to the website to display
        // the content of new window url in our WebView.
        val destinationWebView = WebView(view.context)
        destinationWebView.webViewClient = WindowWebViewClient(whitelistUriService)
        (resultMsg.obj as WebView.WebViewTransport).webView = destinationWebView
        resultMsg.sendToTarget()
        return true
    }

    override fun onCloseWindow(window: WebView?) {
        Log.d("WEBVIEW: onCloseWindow()")
        super.onCloseWindow(window)
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        Log.d("WEBVIEW: onJsConfirm msg:$message")
        // Returning true claims the dialog, so the callback must later confirm or cancel the
        // result, or the page stays blocked.
        callback?.showJsAlertView(message, result)
        return true
    }

    fun setCallback(callback: BookingWebChromeClientCallback?) {
        this.callback = callback
    }

    // Called when web content requests access to a resource such as the camera.
    override fun onPermissionRequest(request: PermissionRequest?) {
        // Only a request for exactly the camera matches; a null request, or one that also asks for
        // audio, goes to the default handler.
        if (request?.resources.contentEquals(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))) {
            val handled = callback?.onCameraPermissionRequest { isPermissionGranted: Boolean ->
                runOnUiThread {
                    if (isPermissionGranted) {
                        request?.grant(request.resources)
                    } else {
                        request?.deny()
                    }
                }
            }
            // A null callback or a false return leaves the request to super, which denies it.
            if (handled != true) super.onPermissionRequest(request)
        } else super.onPermissionRequest(request)
    }

    // Called when the page opens a file input.
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        if (filePathCallback != null) {

            val result: Boolean? = callback?.onShowFileChooser(fileChooserParams) { uri ->
                runOnUiThread {
                    // A null uri is passed on as a null array, which the WebView treats as a
                    // cancelled pick.
                    if (uri == null) filePathCallback.onReceiveValue(null) else filePathCallback.onReceiveValue(arrayOf(uri))
                }
            }

            if (result == true) return true
        }

        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
